/*
 * Gives typed references to the permission_explanation_banner layout and to its
 * tv_permission_message text; the LinearLayout root is also exposed as permissionBanner. The
 * inflate overloads build the layout and pass its root to bind, which needs only the message view
 * to be found by ID.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class PermissionExplanationBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout permissionBanner;

  @NonNull
  public final TextView tvPermissionMessage;

  private PermissionExplanationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout permissionBanner, @NonNull TextView tvPermissionMessage) {
    this.rootView = rootView;
    this.permissionBanner = permissionBanner;
    this.tvPermissionMessage = tvPermissionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionExplanationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionExplanationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and the root is attached afterwards by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_explanation_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionExplanationBannerBinding bind(@NonNull View rootView) {
    // The root layout itself is the banner; only the message view is looked up.
    LinearLayout permissionBanner = (LinearLayout) rootView;

    // The cast above runs first, so a root that is not a LinearLayout throws ClassCastException
    // before the message view is searched.
    int id;
    missingId: {
      id = R.id.tv_permission_message;
      TextView tvPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMessage == null) {
        break missingId;
      }

      return new PermissionExplanationBannerBinding((LinearLayout) rootView, permissionBanner,
          tvPermissionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
