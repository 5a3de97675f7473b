/*
 * Gives typed, final references to the layout_empty_view layout: its ConstraintLayout root, the
 * frame_layout_empty FrameLayout, the img_no image and the tv_empty text. Inflation passes the new
 * root to bind, which needs all three children, looked up by ID in that order, before it builds
 * the binding.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutEmpty;

  @NonNull
  public final ImageView imgNo;

  @NonNull
  public final TextView tvEmpty;

  private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutEmpty, @NonNull ImageView imgNo, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.frameLayoutEmpty = frameLayoutEmpty;
    this.imgNo = imgNo;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the method returns the inflated root, not the parent;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If frame_layout_empty is present but img_no is absent, id is R.id.img_no at the break and
    // tv_empty is never looked up.
    missingId: {
      id = R.id.frame_layout_empty;
      FrameLayout frameLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.img_no;
      ImageView imgNo = ViewBindings.findChildViewById(rootView, id);
      if (imgNo == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutEmptyViewBinding((ConstraintLayout) rootView, frameLayoutEmpty, imgNo,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
