/*
 * Gives typed, final references to the item_tongzhi_list layout: a ConstraintLayout root holding
 * the company_and_no, tv_index_chakan and tv_status_desc texts and the img_company image. The
 * inflate overloads create the layout and pass its root to bind. bind finds the four children by
 * ID in that order before the private constructor stores them, and it can also be used on an
 * existing view.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class ItemTongzhiListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyAndNo;

  @NonNull
  public final ImageView imgCompany;

  @NonNull
  public final TextView tvIndexChakan;

  @NonNull
  public final TextView tvStatusDesc;

  private ItemTongzhiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyAndNo, @NonNull ImageView imgCompany,
      @NonNull TextView tvIndexChakan, @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.companyAndNo = companyAndNo;
    this.imgCompany = imgCompany;
    this.tvIndexChakan = tvIndexChakan;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTongzhiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTongzhiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent while still using
    // the parent's layout params. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tongzhi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTongzhiListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The first null lookup ends the block with id still set to that view's ID. For example, a
    // missing img_company is reported even when tv_status_desc is also absent.
    missingId: {
      id = R.id.company_and_no;
      TextView companyAndNo = ViewBindings.findChildViewById(rootView, id);
      if (companyAndNo == null) {
        break missingId;
      }

      id = R.id.img_company;
      ImageView imgCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.tv_index_chakan;
      TextView tvIndexChakan = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexChakan == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      return new ItemTongzhiListBinding((ConstraintLayout) rootView, companyAndNo, imgCompany,
          tvIndexChakan, tvStatusDesc);
    }
    // getResourceName gives the failed ID in its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
