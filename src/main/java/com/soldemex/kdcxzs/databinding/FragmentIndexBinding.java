/*
 * Holds typed, final references to the views of the fragment_index layout under a ConstraintLayout
 * root: a search field, a container, six image views, a RecyclerView, five relative-layout rows
 * and four text views. Instances come only from the static factories. Either inflate variant
 * inflates the layout and passes its root to bind, which finds each of the eighteen children by id
 * in declaration order. A binding is built only when every child is present. The references are
 * fixed at construction, so views swapped into the layout later are not reflected here.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed only through getRoot; bind fills it by casting the
   * view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind returns nothing
   * until each lookup has succeeded.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgKecha;

  @NonNull
  public final ImageView imgSaomiao;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgShishi;

  @NonNull
  public final ImageView imgTiaoma;

  @NonNull
  public final ImageView imgXinxin;

  @NonNull
  public final RecyclerView recyIdnexList;

  @NonNull
  public final RelativeLayout rvHezuo;

  @NonNull
  public final RelativeLayout rvLocalCode;

  @NonNull
  public final RelativeLayout rvScanCode;

  @NonNull
  public final RelativeLayout rvSearch;

  @NonNull
  public final RelativeLayout rvTongzhi;

  @NonNull
  public final TextView tvHezuoTitle;

  @NonNull
  public final TextView tvSaomiao;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTiaomiao;

  /**
   * Private so that only bind, after all lookups pass, can build an instance; it stores each
   * reference as given without further checks.
   */
  private FragmentIndexBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editSearch,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgKecha,
      @NonNull ImageView imgSaomiao, @NonNull ImageView imgSearch, @NonNull ImageView imgShishi,
      @NonNull ImageView imgTiaoma, @NonNull ImageView imgXinxin, @NonNull RecyclerView recyIdnexList,
      @NonNull RelativeLayout rvHezuo, @NonNull RelativeLayout rvLocalCode,
      @NonNull RelativeLayout rvScanCode, @NonNull RelativeLayout rvSearch,
      @NonNull RelativeLayout rvTongzhi, @NonNull TextView tvHezuoTitle,
      @NonNull TextView tvSaomiao, @NonNull TextView tvSearch, @NonNull TextView tvTiaomiao) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.fragmentContainer = fragmentContainer;
    this.imgKecha = imgKecha;
    this.imgSaomiao = imgSaomiao;
    this.imgSearch = imgSearch;
    this.imgShishi = imgShishi;
    this.imgTiaoma = imgTiaoma;
    this.imgXinxin = imgXinxin;
    this.recyIdnexList = recyIdnexList;
    this.rvHezuo = rvHezuo;
    this.rvLocalCode = rvLocalCode;
    this.rvScanCode = rvScanCode;
    this.rvSearch = rvSearch;
    this.rvTongzhi = rvTongzhi;
    this.tvHezuoTitle = tvHezuoTitle;
    this.tvSaomiao = tvSaomiao;
    this.tvSearch = tvSearch;
    this.tvTiaomiao = tvTiaomiao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, so the layout
   * root's own width and height attributes are not applied yet.
   */
  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; a null
   * parent with false is allowed.
   */
  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; passing parent still lets the inflater build matching
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the eighteen required ids; the root must be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException once all lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the failing
    // resource, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.edit_search;
      // The result is cast to the declared type at assignment, so a view with the right id but
      // another class throws ClassCastException instead of being reported missing.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_kecha;
      ImageView imgKecha = ViewBindings.findChildViewById(rootView, id);
      if (imgKecha == null) {
        break missingId;
      }

      id = R.id.img_saomiao;
      ImageView imgSaomiao = ViewBindings.findChildViewById(rootView, id);
      if (imgSaomiao == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_shishi;
      ImageView imgShishi = ViewBindings.findChildViewById(rootView, id);
      if (imgShishi == null) {
        break missingId;
      }

      id = R.id.img_tiaoma;
      ImageView imgTiaoma = ViewBindings.findChildViewById(rootView, id);
      if (imgTiaoma == null) {
        break missingId;
      }

      id = R.id.img_xinxin;
      ImageView imgXinxin = ViewBindings.findChildViewById(rootView, id);
      if (imgXinxin == null) {
        break missingId;
      }

      id = R.id.recy_idnex_list;
      RecyclerView recyIdnexList = ViewBindings.findChildViewById(rootView, id);
      if (recyIdnexList == null) {
        break missingId;
      }

      id = R.id.rv_hezuo;
      RelativeLayout rvHezuo = ViewBindings.findChildViewById(rootView, id);
      if (rvHezuo == null) {
        break missingId;
      }

      id = R.id.rv_local_code;
      RelativeLayout rvLocalCode = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalCode == null) {
        break missingId;
      }

      id = R.id.rv_scan_code;
      RelativeLayout rvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (rvScanCode == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RelativeLayout rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_tongzhi;
      RelativeLayout rvTongzhi = ViewBindings.findChildViewById(rootView, id);
      if (rvTongzhi == null) {
        break missingId;
      }

      id = R.id.tv_hezuo_title;
      TextView tvHezuoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHezuoTitle == null) {
        break missingId;
      }

      id = R.id.tv_saomiao;
      TextView tvSaomiao = ViewBindings.findChildViewById(rootView, id);
      if (tvSaomiao == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_tiaomiao;
      TextView tvTiaomiao = ViewBindings.findChildViewById(rootView, id);
      if (tvTiaomiao == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the arguments follow the
      // constructor's parameter order.
      return new FragmentIndexBinding((ConstraintLayout) rootView, editSearch, fragmentContainer,
          imgKecha, imgSaomiao, imgSearch, imgShishi, imgTiaoma, imgXinxin, recyIdnexList, rvHezuo,
          rvLocalCode, rvScanCode, rvSearch, rvTongzhi, tvHezuoTitle, tvSaomiao, tvSearch,
          tvTiaomiao);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry; for
    // example, if img_kecha is absent, edit_search and fragment_container are found first and the
    // message ends with id/img_kecha.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one never run, so only the first missing id is reported even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
