/*
 * Gives typed, final references to the root and five child views of the item_logistics_details
 * layout. Both inflate overloads create the layout and pass the new root to bind. bind looks up
 * every child by ID in a fixed order and builds the binding only if all of them are present. bind
 * also works on a view inflated elsewhere, and callers then read the public fields instead of
 * searching the tree again.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class ItemLogisticsDetailsBinding implements ViewBinding {
  /**
   * Private so that callers get it through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final TextView tvDetailTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final View viewDetal;

  private ItemLogisticsDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDot,
      @NonNull LinearLayout llDot, @NonNull TextView tvDetailTime, @NonNull TextView tvRemark,
      @NonNull View viewDetal) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.llDot = llDot;
    this.tvDetailTime = tvDetailTime;
    this.tvRemark = tvRemark;
    this.viewDetal = viewDetal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // call returns the inflated root itself. Attaching by hand then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_logistics_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id holds the last ID tried, so the lookup order decides which one is reported: if ll_dot and
    // tv_remark are both absent, only ll_dot is named.
    missingId: {
      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.tv_detail_time;
      TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view_detal;
      View viewDetal = ViewBindings.findChildViewById(rootView, id);
      if (viewDetal == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemLogisticsDetailsBinding((LinearLayout) rootView, imgDot, llDot, tvDetailTime,
          tvRemark, viewDetal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
