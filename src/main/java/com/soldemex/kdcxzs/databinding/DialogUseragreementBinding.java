/*
 * Wraps the views of the dialog_useragreement layout in one object so callers reach them as typed
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and hands the
 * root to bind, or a caller passes an already inflated root to bind directly. bind checks every
 * required child in a fixed order. It either returns a binding whose fields are all non-null or
 * throws naming the first id it could not find.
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

/**
 * Every field is final and set once by the private constructor, so a binding never changes which
 * views it points to.
 */
public final class DialogUseragreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final LinearLayout llYuedu;

  @NonNull
  public final RelativeLayout mAgreeAgreement;

  @NonNull
  public final CheckBox mAgreeCheck;

  @NonNull
  public final CheckBox mAgreeCheckHegui;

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
  public final TextView txtWenan;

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
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * that is what keeps the NonNull fields true.
   */
  private DialogUseragreementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull LinearLayout llXieyi,
      @NonNull LinearLayout llYuedu, @NonNull RelativeLayout mAgreeAgreement,
      @NonNull CheckBox mAgreeCheck, @NonNull CheckBox mAgreeCheckHegui, @NonNull TextView txtAgree,
      @NonNull TextView txtAgree1, @NonNull TextView txtNoAgree, @NonNull TextView txtPrivate,
      @NonNull TextView txtPrivateContent, @NonNull TextView txtWenan, @NonNull TextView txtXieyi,
      @NonNull TextView txtXieyi1, @NonNull TextView txtYinsi, @NonNull TextView txtYinsi1,
      @NonNull TextView xieyiTitle) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.llXieyi = llXieyi;
    this.llYuedu = llYuedu;
    this.mAgreeAgreement = mAgreeAgreement;
    this.mAgreeCheck = mAgreeCheck;
    this.mAgreeCheckHegui = mAgreeCheckHegui;
    this.txtAgree = txtAgree;
    this.txtAgree1 = txtAgree1;
    this.txtNoAgree = txtNoAgree;
    this.txtPrivate = txtPrivate;
    this.txtPrivateContent = txtPrivateContent;
    this.txtWenan = txtWenan;
    this.txtXieyi = txtXieyi;
    this.txtXieyi1 = txtXieyi1;
    this.txtYinsi = txtYinsi;
    this.txtYinsi1 = txtYinsi1;
    this.xieyiTitle = xieyiTitle;
  }

  /**
   * Returns the exact LinearLayout given to bind, the view a caller displays or adds to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseragreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for that container from the root's
    // layout attributes, while attach stays false. Attaching inside inflate would return the
    // parent instead of the layout root, so the root is added by addView below and bind still
    // receives it.
    View root = inflater.inflate(R.layout.dialog_useragreement, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseragreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: any failed lookup breaks to the code after it with id still holding that
    // lookup's id; reaching the return inside means all seventeen lookups succeeded.
    missingId: {
      id = R.id.frame_content;
      // findChildViewById searches the root's descendants at any depth, but not the root itself,
      // so the root's own id never matches.
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ll_yuedu;
      LinearLayout llYuedu = ViewBindings.findChildViewById(rootView, id);
      if (llYuedu == null) {
        break missingId;
      }

      id = R.id.mAgreeAgreement;
      RelativeLayout mAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeAgreement == null) {
        break missingId;
      }

      id = R.id.mAgreeCheck;
      CheckBox mAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeCheck == null) {
        break missingId;
      }

      id = R.id.mAgreeCheck_hegui;
      CheckBox mAgreeCheckHegui = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeCheckHegui == null) {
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

      id = R.id.txt_wenan;
      TextView txtWenan = ViewBindings.findChildViewById(rootView, id);
      if (txtWenan == null) {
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

      // The cast runs only after all lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException rather than the missing-id message.
      return new DialogUseragreementBinding((LinearLayout) rootView, frameContent, llXieyi, llYuedu,
          mAgreeAgreement, mAgreeCheck, mAgreeCheckHegui, txtAgree, txtAgree1, txtNoAgree,
          txtPrivate, txtPrivateContent, txtWenan, txtXieyi, txtXieyi1, txtYinsi, txtYinsi1,
          xieyiTitle);
    }
    // Example: if every view up to txt_agree is found but txt_agree1 is not, id is left as
    // R.id.txt_agree1 and getResourceName gives its full resource name, ending in id/txt_agree1,
    // which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are not tried, so when several views are absent only the earliest in this
    // order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
