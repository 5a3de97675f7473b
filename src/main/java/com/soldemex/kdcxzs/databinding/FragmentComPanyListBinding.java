/*
 * Binds the fragment_com_pany_list layout, whose ConstraintLayout root holds an EditText, three
 * ImageViews, a RecyclerView, a TextView and two layouts, so a fragment can reach them as typed
 * fields. inflate creates the view tree and passes its root to bind. bind looks up eight children
 * by id in order and throws on the first one absent, while the main field is filled from the root
 * itself and cannot fail.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class FragmentComPanyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgEmptyView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llYunanhao;

  /**
   * Same object as rootView, so main and getRoot() always return one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rvSearch;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TextView tvDanhao;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as main.
   */
  private FragmentComPanyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imgCancel, @NonNull ImageView imgEmptyView,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llYunanhao,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rvSearch,
      @NonNull RecyclerView rvSearchList, @NonNull TextView tvDanhao) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgCancel = imgCancel;
    this.imgEmptyView = imgEmptyView;
    this.imgSearch = imgSearch;
    this.llYunanhao = llYunanhao;
    this.main = main;
    this.rvSearch = rvSearch;
    this.rvSearchList = rvSearchList;
    this.tvDanhao = tvDanhao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComPanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComPanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root, not the parent, comes back; the parent only supplies
    // LayoutParams. addView attaches the root below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_com_pany_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComPanyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_empty_view;
      ImageView imgEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyView == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_yunanhao;
      LinearLayout llYunanhao = ViewBindings.findChildViewById(rootView, id);
      if (llYunanhao == null) {
        break missingId;
      }

      // main is taken from the root by cast, not by lookup, so this step has no id and never
      // breaks. A root of the wrong type throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_search;
      RelativeLayout rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.tv_danhao;
      TextView tvDanhao = ViewBindings.findChildViewById(rootView, id);
      if (tvDanhao == null) {
        break missingId;
      }

      return new FragmentComPanyListBinding((ConstraintLayout) rootView, editSearch, imgCancel,
          imgEmptyView, imgSearch, llYunanhao, main, rvSearch, rvSearchList, tvDanhao);
    }
    // Example: if tv_danhao alone is missing, the first seven lookups and the main cast succeed
    // and id stays R.id.tv_danhao. The NullPointerException message then ends in id/tv_danhao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
