/*
 * Holds typed, final references to the views of the fragment_mine layout under a ConstraintLayout
 * root: a container, four image views, a linear layout and six relative-layout rows. The inflate
 * methods create the layout and pass its root to bind. bind looks up all twelve children by id in
 * declaration order, and either builds the binding or throws for the first id it cannot find.
 * Nothing here sets listeners or content on the views.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the tree, private behind getRoot; bind supplies it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgFankui;

  @NonNull
  public final ImageView imgGuanyu;

  @NonNull
  public final ImageView imgXieyi;

  @NonNull
  public final ImageView imgYinsi;

  @NonNull
  public final LinearLayout llWode1;

  @NonNull
  public final RelativeLayout rvAbout;

  @NonNull
  public final RelativeLayout rvFankui;

  @NonNull
  public final RelativeLayout rvGeren;

  @NonNull
  public final RelativeLayout rvSdk;

  @NonNull
  public final RelativeLayout rvXieyi;

  @NonNull
  public final RelativeLayout rvYinsi;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgFankui,
      @NonNull ImageView imgGuanyu, @NonNull ImageView imgXieyi, @NonNull ImageView imgYinsi,
      @NonNull LinearLayout llWode1, @NonNull RelativeLayout rvAbout,
      @NonNull RelativeLayout rvFankui, @NonNull RelativeLayout rvGeren,
      @NonNull RelativeLayout rvSdk, @NonNull RelativeLayout rvXieyi,
      @NonNull RelativeLayout rvYinsi) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imgFankui = imgFankui;
    this.imgGuanyu = imgGuanyu;
    this.imgXieyi = imgXieyi;
    this.imgYinsi = imgYinsi;
    this.llWode1 = llWode1;
    this.rvAbout = rvAbout;
    this.rvFankui = rvFankui;
    this.rvGeren = rvGeren;
    this.rvSdk = rvSdk;
    this.rvXieyi = rvXieyi;
    this.rvYinsi = rvYinsi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own size attributes are not turned into layout
   * parameters yet.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with parent.addView
   * rather than by the inflater.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself for bind; parent is passed
    // only so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the twelve ids. The final cast to ConstraintLayout throws
   * ClassCastException if the root is of another type. A child of the wrong type fails its
   * assignment the same way rather than being reported missing.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_fankui;
      ImageView imgFankui = ViewBindings.findChildViewById(rootView, id);
      if (imgFankui == null) {
        break missingId;
      }

      id = R.id.img_guanyu;
      ImageView imgGuanyu = ViewBindings.findChildViewById(rootView, id);
      if (imgGuanyu == null) {
        break missingId;
      }

      id = R.id.img_xieyi;
      ImageView imgXieyi = ViewBindings.findChildViewById(rootView, id);
      if (imgXieyi == null) {
        break missingId;
      }

      id = R.id.img_yinsi;
      ImageView imgYinsi = ViewBindings.findChildViewById(rootView, id);
      if (imgYinsi == null) {
        break missingId;
      }

      id = R.id.ll_wode1;
      LinearLayout llWode1 = ViewBindings.findChildViewById(rootView, id);
      if (llWode1 == null) {
        break missingId;
      }

      id = R.id.rv_about;
      RelativeLayout rvAbout = ViewBindings.findChildViewById(rootView, id);
      if (rvAbout == null) {
        break missingId;
      }

      id = R.id.rv_fankui;
      RelativeLayout rvFankui = ViewBindings.findChildViewById(rootView, id);
      if (rvFankui == null) {
        break missingId;
      }

      id = R.id.rv_geren;
      RelativeLayout rvGeren = ViewBindings.findChildViewById(rootView, id);
      if (rvGeren == null) {
        break missingId;
      }

      id = R.id.rv_sdk;
      RelativeLayout rvSdk = ViewBindings.findChildViewById(rootView, id);
      if (rvSdk == null) {
        break missingId;
      }

      id = R.id.rv_xieyi;
      RelativeLayout rvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (rvXieyi == null) {
        break missingId;
      }

      id = R.id.rv_yinsi;
      RelativeLayout rvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (rvYinsi == null) {
        break missingId;
      }

      // Reached only with all twelve views in hand.
      return new FragmentMineBinding((ConstraintLayout) rootView, fragmentContainer, imgFankui,
          imgGuanyu, imgXieyi, imgYinsi, llWode1, rvAbout, rvFankui, rvGeren, rvSdk, rvXieyi,
          rvYinsi);
    }
    // For example, if rv_sdk is absent, the nine lookups before it succeed, id holds R.id.rv_sdk,
    // and the message ends with id/rv_sdk; rv_xieyi and rv_yinsi are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
