/*
 * Exposes the views of the activity_about_we layout as typed fields, so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes its root to bind. bind checks
 * each required child by id in a fixed, nested order, and builds the binding only when every check
 * passes. The root itself is never looked up: it is cast to ConstraintLayout and kept both as the
 * private rootView, which getRoot returns, and as the public main field.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class ActivityAboutWeBinding implements ViewBinding {
    @NonNull
    public final ImageView imgWodeIcon;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the binding of the included title layout, built from the child with id mIncludeTitle
     * rather than stored as a plain view.
     */
    @NonNull
    public final HeadTitleBinding mIncludeTitle;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextView tvBeiancode;
    @NonNull
    public final TextView tvChannl;
    @NonNull
    public final TextView tvVersionName;

    /**
     * Only bind calls this constructor; its first and fourth arguments receive the same root
     * object, which ends up in both rootView and main.
     */
    private ActivityAboutWeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
            @NonNull HeadTitleBinding headTitleBinding, @NonNull ConstraintLayout constraintLayout2,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.imgWodeIcon = imageView;
        this.mIncludeTitle = headTitleBinding;
        this.main = constraintLayout2;
        this.tvBeiancode = textView;
        this.tvChannl = textView2;
        this.tvVersionName = textView3;
    }

    @NonNull
    public static ActivityAboutWeBinding bind(@NonNull View view) {
        // viewId always holds the id of the view currently being looked up. When a lookup fails, the
        // exception message names the first missing view.
        int viewId = R.id.img_wode_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_wode_icon);
        if (imageView != null) {
            viewId = R.id.mIncludeTitle;
            // The included title is fetched as a plain View and then wrapped by
            // HeadTitleBinding.bind.
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.mIncludeTitle);
            if (findChildViewById != null) {
                HeadTitleBinding headTitleBinding = HeadTitleBinding.bind(findChildViewById);
                // The root is cast rather than found by id, so a root of another type throws
                // ClassCastException here instead of the missing-view exception.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                viewId = R.id.tv_beiancode;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_beiancode);
                if (textView != null) {
                    // Neither this lookup nor the next sets viewId beforehand; their else branches
                    // set it after a miss, which reports the same id. Example: with tv_channl
                    // absent, viewId moves from tv_beiancode to tv_channl and the throw names it.
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_channl);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version_name);
                        if (textView3 != null) {
                            return new ActivityAboutWeBinding(constraintLayout, imageView, headTitleBinding,
                                    constraintLayout, textView, textView2, textView3);
                        }
                        viewId = R.id.tv_version_name;
                    } else {
                        viewId = R.id.tv_channl;
                    }
                }
            }
        }
        // This is reached only when a required child view is missing. The resource name of id viewId is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes get no LayoutParams; the
        // three-argument form with a real parent keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. It is added to parent afterwards only when
        // attachToParent is true, and attachToParent true with a null parent throws.
        View inflate = inflater.inflate(R.layout.activity_about_we, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws while the view is already added to
        // parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
