/*
 * Binds the dialog_clipboard layout to six typed final fields under a RelativeLayout root. Both
 * inflate methods inflate the layout and pass its root to bind, and callers with an already
 * inflated view can call bind directly. bind checks the children in a fixed order: frame_content,
 * img_close, ll_guide, rv_guide, tv_clipboard, tv_guide_text. If both frame_content and
 * tv_clipboard are missing, the exception names only frame_content, because the first gap stops
 * the search.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class DialogClipboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final RelativeLayout rvGuide;

  @NonNull
  public final TextView tvClipboard;

  @NonNull
  public final TextView tvGuideText;

  /**
   * Reached only from bind, after every child has been found, so none of the stored references is
   * null.
   */
  private DialogClipboardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgClose,
      @NonNull LinearLayout llGuide, @NonNull RelativeLayout rvGuide, @NonNull TextView tvClipboard,
      @NonNull TextView tvGuideText) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.imgClose = imgClose;
    this.llGuide = llGuide;
    this.rvGuide = rvGuide;
    this.tvClipboard = tvClipboard;
    this.tvGuideText = tvGuideText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_clipboard, parent, false);
    if (attachToParent) {
      // Callers must supply a parent whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClipboardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one not found ends the block with its id.
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.rv_guide;
      RelativeLayout rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        break missingId;
      }

      id = R.id.tv_clipboard;
      TextView tvClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboard == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a RelativeLayout.
      return new DialogClipboardBinding((RelativeLayout) rootView, frameContent, imgClose, llGuide,
          rvGuide, tvClipboard, tvGuideText);
    }
    // Reached only by a break, so id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
