/*
 * Holds typed references to the views of the item_all_list layout: five text views and one image
 * view under a ConstraintLayout root. inflate creates the layout, and bind fetches the six
 * children by id in declaration order. bind returns a binding only when all six are present, and
 * otherwise throws with the first missing id.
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

public final class ItemAllListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyAndNo;

  @NonNull
  public final ImageView imgCompany;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvIndexQianshou;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so each instance comes from bind with all six children found.
   */
  private ItemAllListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView companyAndNo,
      @NonNull ImageView imgCompany, @NonNull TextView tvDateTime,
      @NonNull TextView tvIndexQianshou, @NonNull TextView tvStatusDesc,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.companyAndNo = companyAndNo;
    this.imgCompany = imgCompany;
    this.tvDateTime = tvDateTime;
    this.tvIndexQianshou = tvIndexQianshou;
    this.tvStatusDesc = tvStatusDesc;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout size attributes do not become layout
   * parameters until it is added to a container.
   */
  @NonNull
  public static ItemAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater always inflates detached
   * and the root is added afterwards, so bind gets the layout root either way.
   */
  @NonNull
  public static ItemAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child with a matching id but a different class fails its assignment with ClassCastException
   * rather than being reported missing.
   */
  @NonNull
  public static ItemAllListBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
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

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_index_qianshou;
      TextView tvIndexQianshou = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexQianshou == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all six lookups succeed.
      return new ItemAllListBinding((ConstraintLayout) rootView, companyAndNo, imgCompany,
          tvDateTime, tvIndexQianshou, tvStatusDesc, tvUpdate);
    }
    // For example, if tv_status_desc is absent, the four lookups before it succeed and the message
    // ends with id/tv_status_desc; tv_update is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
