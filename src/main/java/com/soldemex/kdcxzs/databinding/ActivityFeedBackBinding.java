/*
 * Wraps the view tree built from R.layout.activity_feed_back in an object whose final fields hold
 * the submit button, the two text fields, the included header and the root, so callers look each
 * view up once. Both inflate overloads end in bind, which finds every required child by id and
 * either returns a fully populated instance or throws. The constructor is private, so bind is the
 * only way to obtain an instance.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBoxBtn;

  @NonNull
  public final HeadTitleBinding mBoxHead;

  @NonNull
  public final EditText mConnectionEdit;

  @NonNull
  public final EditText mSuggestionEdit;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the root itself into this
   * field.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button mBoxBtn,
      @NonNull HeadTitleBinding mBoxHead, @NonNull EditText mConnectionEdit,
      @NonNull EditText mSuggestionEdit, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.mBoxBtn = mBoxBtn;
    this.mBoxHead = mBoxHead;
    this.mConnectionEdit = mConnectionEdit;
    this.mSuggestionEdit = mSuggestionEdit;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; e.g. if mConnectionEdit is absent, the block exits with id equal to
    // R.id.mConnectionEdit and the message reports that resource.
    missingId: {
      id = R.id.mBoxBtn;
      Button mBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (mBoxBtn == null) {
        break missingId;
      }

      id = R.id.mBoxHead;
      View mBoxHead = ViewBindings.findChildViewById(rootView, id);
      if (mBoxHead == null) {
        break missingId;
      }
      // The header is found as a plain View and wrapped by HeadTitleBinding.bind, giving typed
      // access to the included layout's children.
      HeadTitleBinding binding_mBoxHead = HeadTitleBinding.bind(mBoxHead);

      id = R.id.mConnectionEdit;
      EditText mConnectionEdit = ViewBindings.findChildViewById(rootView, id);
      if (mConnectionEdit == null) {
        break missingId;
      }

      id = R.id.mSuggestionEdit;
      EditText mSuggestionEdit = ViewBindings.findChildViewById(rootView, id);
      if (mSuggestionEdit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityFeedBackBinding((LinearLayout) rootView, mBoxBtn, binding_mBoxHead,
          mConnectionEdit, mSuggestionEdit, main);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
