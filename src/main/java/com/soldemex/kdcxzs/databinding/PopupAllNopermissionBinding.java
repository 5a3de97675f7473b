/*
 * Gives typed, final references to the popup_all_nopermission layout: a LinearLayout root with the
 * mAccredit and mCancel buttons, the mImg image and the mTitle and mTextContent texts. The inflate
 * overloads create the layout and pass its root to bind. bind looks up all five children by ID, in
 * a fixed order, before the private constructor stores them, and it also serves views inflated
 * elsewhere.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class PopupAllNopermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mAccredit;

  @NonNull
  public final Button mCancel;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView mTextContent;

  @NonNull
  public final TextView mTitle;

  private PopupAllNopermissionBinding(@NonNull LinearLayout rootView, @NonNull Button mAccredit,
      @NonNull Button mCancel, @NonNull ImageView mImg, @NonNull TextView mTextContent,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mAccredit = mAccredit;
    this.mCancel = mCancel;
    this.mImg = mImg;
    this.mTextContent = mTextContent;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAllNopermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAllNopermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the new root instead of the parent. A
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_all_nopermission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAllNopermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order decides the reported ID: if mCancel and mTitle are both absent, the break after
    // mCancel leaves id at R.id.mCancel and mTitle is never checked.
    missingId: {
      id = R.id.mAccredit;
      Button mAccredit = ViewBindings.findChildViewById(rootView, id);
      if (mAccredit == null) {
        break missingId;
      }

      id = R.id.mCancel;
      Button mCancel = ViewBindings.findChildViewById(rootView, id);
      if (mCancel == null) {
        break missingId;
      }

      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.mTextContent;
      TextView mTextContent = ViewBindings.findChildViewById(rootView, id);
      if (mTextContent == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new PopupAllNopermissionBinding((LinearLayout) rootView, mAccredit, mCancel, mImg,
          mTextContent, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
