/*
 * Binds R.layout.activity_logistics_detail to sixteen typed references: a fragment container, a
 * scroll view, a RecyclerView, status rows, text and image views, a Lottie view, the included
 * header and the ConstraintLayout root. bind resolves each child by id in a fixed sequence,
 * wrapping the header through HeadTitleBinding.bind and casting the root into main partway
 * through. bind either returns an instance with every field set or throws at the first missing
 * view, naming it. Callers obtain instances only through inflate or bind, since the constructor is
 * private.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldemex.kdcxzs.R;

public final class ActivityLogisticsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView icKuaidiType;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llType1Gengxin;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Typed as HeadTitleBinding rather than as a view, so the header's own children are reached
   * through this object and not through fields here.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * The same object as rootView. bind casts the root into both, so getRoot and main return one
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyLogisticDetail;

  @NonNull
  public final RelativeLayout rvQianshou;

  @NonNull
  public final RelativeLayout rvType1Gengxin;

  @NonNull
  public final RelativeLayout rvType2Gengxin;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtDanhao;

  @NonNull
  public final TextView txtKuaidiType;

  /**
   * Arguments are positional and many share a type (three RelativeLayouts, three TextViews, two
   * ImageViews). Swapping two of them still compiles, so a new view must be added to the fields,
   * this constructor and the call in bind in matching order.
   */
  private ActivityLogisticsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView icKuaidiType,
      @NonNull ImageView imgType, @NonNull LinearLayout llType1Gengxin,
      @NonNull LottieAnimationView lottieView, @NonNull HeadTitleBinding mIncludeTitle,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyLogisticDetail, @NonNull RelativeLayout rvQianshou,
      @NonNull RelativeLayout rvType1Gengxin, @NonNull RelativeLayout rvType2Gengxin,
      @NonNull TextView tvType, @NonNull TextView txtDanhao, @NonNull TextView txtKuaidiType) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.icKuaidiType = icKuaidiType;
    this.imgType = imgType;
    this.llType1Gengxin = llType1Gengxin;
    this.lottieView = lottieView;
    this.mIncludeTitle = mIncludeTitle;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyLogisticDetail = recyLogisticDetail;
    this.rvQianshou = rvQianshou;
    this.rvType1Gengxin = rvType1Gengxin;
    this.rvType2Gengxin = rvType2Gengxin;
    this.tvType = tvType;
    this.txtDanhao = txtDanhao;
    this.txtKuaidiType = txtKuaidiType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the explicit addView below so both
    // attach choices share one path.
    View root = inflater.inflate(R.layout.activity_logistics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so the block exits with id set to the view that was not
    // found. E.g. with rv_qianshou missing, the earlier nine lookups succeed, id equals
    // R.id.rv_qianshou, and the exception names that resource.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ic_kuaidi_type;
      ImageView icKuaidiType = ViewBindings.findChildViewById(rootView, id);
      if (icKuaidiType == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_type_1_gengxin;
      LinearLayout llType1Gengxin = ViewBindings.findChildViewById(rootView, id);
      if (llType1Gengxin == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.mIncludeTitle;
      // The header is located as a plain View first. Only after it is confirmed non-null is it
      // passed to HeadTitleBinding.bind.
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first six children were found and before
      // nestedScrollView is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recy_logistic_detail;
      RecyclerView recyLogisticDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyLogisticDetail == null) {
        break missingId;
      }

      id = R.id.rv_qianshou;
      RelativeLayout rvQianshou = ViewBindings.findChildViewById(rootView, id);
      if (rvQianshou == null) {
        break missingId;
      }

      id = R.id.rv_type_1_gengxin;
      RelativeLayout rvType1Gengxin = ViewBindings.findChildViewById(rootView, id);
      if (rvType1Gengxin == null) {
        break missingId;
      }

      id = R.id.rv_type_2_gengxin;
      RelativeLayout rvType2Gengxin = ViewBindings.findChildViewById(rootView, id);
      if (rvType2Gengxin == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txt_danhao;
      TextView txtDanhao = ViewBindings.findChildViewById(rootView, id);
      if (txtDanhao == null) {
        break missingId;
      }

      id = R.id.txt_kuaidi_type;
      TextView txtKuaidiType = ViewBindings.findChildViewById(rootView, id);
      if (txtKuaidiType == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. The same root is passed both as
      // rootView and as main.
      return new ActivityLogisticsDetailBinding((ConstraintLayout) rootView, fragmentContainer,
          icKuaidiType, imgType, llType1Gengxin, lottieView, binding_mIncludeTitle, main,
          nestedScrollView, recyLogisticDetail, rvQianshou, rvType1Gengxin, rvType2Gengxin, tvType,
          txtDanhao, txtKuaidiType);
    }
    // Only reached through a break. The resource name gives a readable identifier for the missing
    // view in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
