/*
 * Binds the dialog_useragreement_hegui layout, giving callers typed, non-null fields for its
 * checkboxes, text views and containers. The flow matches the other agreement dialog binding:
 * inflate builds the layout and delegates to bind. bind walks the required ids in order, starting
 * with chexBox, and either constructs the binding or throws with the first missing id. Its
 * required set differs, with mAgreeAgreement_hegui in place of mAgreeAgreement and no ll_xieyi,
 * ll_yuedu, txt_wenan or mAgreeCheck_hegui, so a view tree that satisfies one bind does not
 * necessarily satisfy the other.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class DialogUseragreementHeguiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chexBox;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RelativeLayout mAgreeAgreementHegui;

  @NonNull
  public final CheckBox mAgreeCheck;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtAgree1;

  @NonNull
  public final TextView txtNoAgree;

  @NonNull
  public final TextView txtPrivate;

  @NonNull
  public final TextView txtPrivateContent;

  @NonNull
  public final TextView txtXieyi;

  @NonNull
  public final TextView txtXieyi1;

  @NonNull
  public final TextView txtYinsi;

  @NonNull
  public final TextView txtYinsi1;

  @NonNull
  public final TextView xieyiTitle;

  /**
   * Only bind calls this private constructor, after every view has passed its null check, so no
   * field is ever null.
   */
  private DialogUseragreementHeguiBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chexBox,
      @NonNull FrameLayout frameContent, @NonNull RelativeLayout mAgreeAgreementHegui,
      @NonNull CheckBox mAgreeCheck, @NonNull TextView txtAgree, @NonNull TextView txtAgree1,
      @NonNull TextView txtNoAgree, @NonNull TextView txtPrivate,
      @NonNull TextView txtPrivateContent, @NonNull TextView txtXieyi, @NonNull TextView txtXieyi1,
      @NonNull TextView txtYinsi, @NonNull TextView txtYinsi1, @NonNull TextView xieyiTitle) {
    this.rootView = rootView;
    this.chexBox = chexBox;
    this.frameContent = frameContent;
    this.mAgreeAgreementHegui = mAgreeAgreementHegui;
    this.mAgreeCheck = mAgreeCheck;
    this.txtAgree = txtAgree;
    this.txtAgree1 = txtAgree1;
    this.txtNoAgree = txtNoAgree;
    this.txtPrivate = txtPrivate;
    this.txtPrivateContent = txtPrivateContent;
    this.txtXieyi = txtXieyi;
    this.txtXieyi1 = txtXieyi1;
    this.txtYinsi = txtYinsi;
    this.txtYinsi1 = txtYinsi1;
    this.xieyiTitle = xieyiTitle;
  }

  /**
   * The LinearLayout root that bind received; it is the view to show, while the public fields
   * point into its subtree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseragreementHeguiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseragreementHeguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the returned view is the layout
    // root and gets LayoutParams for that parent; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_useragreement_hegui, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseragreementHeguiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this block skips the constructor call and lands on the throw, with id naming
    // the lookup that returned null.
    missingId: {
      id = R.id.chexBox;
      CheckBox chexBox = ViewBindings.findChildViewById(rootView, id);
      if (chexBox == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.mAgreeAgreement_hegui;
      RelativeLayout mAgreeAgreementHegui = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeAgreementHegui == null) {
        break missingId;
      }

      // R.id constants are app-wide, so this is the same mAgreeCheck id the other dialog binding
      // looks up; which CheckBox is found depends only on the view tree passed in.
      id = R.id.mAgreeCheck;
      CheckBox mAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeCheck == null) {
        break missingId;
      }

      id = R.id.txt_agree;
      TextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txt_agree1;
      TextView txtAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree1 == null) {
        break missingId;
      }

      id = R.id.txt_no_agree;
      TextView txtNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAgree == null) {
        break missingId;
      }

      id = R.id.txt_private;
      TextView txtPrivate = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivate == null) {
        break missingId;
      }

      id = R.id.txt_private_content;
      TextView txtPrivateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivateContent == null) {
        break missingId;
      }

      id = R.id.txt_xieyi;
      TextView txtXieyi = ViewBindings.findChildViewById(rootView, id);
      if (txtXieyi == null) {
        break missingId;
      }

      id = R.id.txt_xieyi1;
      TextView txtXieyi1 = ViewBindings.findChildViewById(rootView, id);
      if (txtXieyi1 == null) {
        break missingId;
      }

      id = R.id.txt_yinsi;
      TextView txtYinsi = ViewBindings.findChildViewById(rootView, id);
      if (txtYinsi == null) {
        break missingId;
      }

      id = R.id.txt_yinsi1;
      TextView txtYinsi1 = ViewBindings.findChildViewById(rootView, id);
      if (txtYinsi1 == null) {
        break missingId;
      }

      id = R.id.xieyi_title;
      TextView xieyiTitle = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root cast can still fail with
      // ClassCastException if the root is not a LinearLayout.
      return new DialogUseragreementHeguiBinding((LinearLayout) rootView, chexBox, frameContent,
          mAgreeAgreementHegui, mAgreeCheck, txtAgree, txtAgree1, txtNoAgree, txtPrivate,
          txtPrivateContent, txtXieyi, txtXieyi1, txtYinsi, txtYinsi1, xieyiTitle);
    }
    // Example: a root lacking only xieyi_title passes the first thirteen checks and breaks on the
    // last. The message then ends with that id's full resource name, ending in id/xieyi_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
