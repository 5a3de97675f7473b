/*
 * Binds R.layout.activity_search_list to typed references for a search field, cancel, search and
 * empty-state images, a container row, the included header, a result RecyclerView, a text view and
 * the ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind
 * resolves the children by id in a fixed order, wraps the header through HeadTitleBinding.bind and
 * casts the root into main. It either returns an instance whose fields are all set or throws at
 * the first missing view.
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

public final class ActivitySearchListBinding implements ViewBinding {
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
   * A nested binding rather than a view. Header children are accessed through it, not through
   * fields of this class.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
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
   * Ten views are passed by position, several of the same type (three ImageViews, two
   * RelativeLayout-based views). The order here must match the call at the end of bind, or views
   * land in the wrong fields without any compile error.
   */
  private ActivitySearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imgCancel, @NonNull ImageView imgEmptyView,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llYunanhao,
      @NonNull HeadTitleBinding mIncludeTitle, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rvSearch, @NonNull RecyclerView rvSearchList,
      @NonNull TextView tvDanhao) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgCancel = imgCancel;
    this.imgEmptyView = imgEmptyView;
    this.imgSearch = imgSearch;
    this.llYunanhao = llYunanhao;
    this.mIncludeTitle = mIncludeTitle;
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
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater derive layout params from it, while attaching is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves it naming the first absent view. E.g.
    // if ll_yunanhao is missing, editSearch and the three images were found, id is
    // R.id.ll_yunanhao, and that name ends up in the exception.
    missingId: {
      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgEmptyView;
      ImageView imgEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyView == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_yunanhao;
      LinearLayout llYunanhao = ViewBindings.findChildViewById(rootView, id);
      if (llYunanhao == null) {
        break missingId;
      }

      id = R.id.mIncludeTitle;
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      // Called only after the header view is confirmed non-null; its own child lookups happen
      // inside HeadTitleBinding.bind.
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // Positioned between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after six children were found and before rvSearch is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvSearch;
      RelativeLayout rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.tvDanhao;
      TextView tvDanhao = ViewBindings.findChildViewById(rootView, id);
      if (tvDanhao == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and main, in the order the constructor
      // expects.
      return new ActivitySearchListBinding((ConstraintLayout) rootView, editSearch, imgCancel,
          imgEmptyView, imgSearch, llYunanhao, binding_mIncludeTitle, main, rvSearch, rvSearchList,
          tvDanhao);
    }
    // Only reached through a break. The numeric id from the failed lookup becomes a resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
