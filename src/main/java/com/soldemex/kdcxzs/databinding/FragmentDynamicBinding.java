/*
 * Binds the fragment_dynamic layout, whose ConstraintLayout root must contain one RecyclerView
 * with the recy_all_list id; inflate creates the tree and bind checks that single child before
 * building the binding.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyAllList;

  private FragmentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyAllList) {
    this.rootView = rootView;
    this.recyAllList = recyAllList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the layout root is returned for bind even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    missingId: {
      // If the root is not a ViewGroup it has no children to search, so this lookup returns null
      // and the error names recy_all_list.
      id = R.id.recy_all_list;
      RecyclerView recyAllList = ViewBindings.findChildViewById(rootView, id);
      if (recyAllList == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found; the cast then requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException replaces the missing-id error.
      return new FragmentDynamicBinding((ConstraintLayout) rootView, recyAllList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
