/*
 * Gives typed access to the four required views of the dialog_danhao_erro layout: a Button, an
 * ImageView, a LinearLayout and a TextView, all under a RelativeLayout root. The inflate overloads
 * build the layout and pass its root to bind. bind then either finds every child or throws with
 * the name of the first missing one.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class DialogDanhaoErroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDanhaoError;

  @NonNull
  public final ImageView imgDanhaoClose;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvDanhao;

  /**
   * Private; bind is the single path that creates an instance, and only after all four lookups
   * succeed.
   */
  private DialogDanhaoErroBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDanhaoError, @NonNull ImageView imgDanhaoClose,
      @NonNull LinearLayout ll1, @NonNull TextView tvDanhao) {
    this.rootView = rootView;
    this.btnDanhaoError = btnDanhaoError;
    this.imgDanhaoClose = imgDanhaoClose;
    this.ll1 = ll1;
    this.tvDanhao = tvDanhao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDanhaoErroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDanhaoErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so it returns the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_danhao_erro, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDanhaoErroBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one not found ends the block with its id.
    int id;
    missingId: {
      id = R.id.btn_danhaoError;
      Button btnDanhaoError = ViewBindings.findChildViewById(rootView, id);
      if (btnDanhaoError == null) {
        break missingId;
      }

      id = R.id.img_danhaoClose;
      ImageView imgDanhaoClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDanhaoClose == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_danhao;
      TextView tvDanhao = ViewBindings.findChildViewById(rootView, id);
      if (tvDanhao == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new DialogDanhaoErroBinding((RelativeLayout) rootView, btnDanhaoError, imgDanhaoClose,
          ll1, tvDanhao);
    }
    // getResourceName gives a readable id name in place of the bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
