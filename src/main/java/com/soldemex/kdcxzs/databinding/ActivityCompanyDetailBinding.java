/*
 * Exposes the views of the activity_company_detail layout as typed fields, with the included title
 * held as its own nested binding. inflate builds the view tree and passes the root to bind. bind
 * looks up each required child in one nested chain of null checks, so the binding exists only when
 * every view is present. The root is cast to ConstraintLayout and kept as both rootView, which
 * getRoot returns, and main.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class ActivityCompanyDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final ImageView icCompany;
    @NonNull
    public final ImageView imgCompany;
    @NonNull
    public final ImageView imgTel;
    @NonNull
    public final ImageView imgWangzhi;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the binding of the included title layout, built from the child with id mIncludeTitle.
     */
    @NonNull
    public final HeadTitleBinding mIncludeTitle;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvTel;
    @NonNull
    public final TextView tvWangzhi;

    /**
     * Only bind calls this constructor; constraintLayout and constraintLayout2 receive the same
     * root, so rootView and main are one object.
     */
    private ActivityCompanyDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull HeadTitleBinding headTitleBinding,
            @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.frameContent = frameLayout;
        this.icCompany = imageView;
        this.imgCompany = imageView2;
        this.imgTel = imageView3;
        this.imgWangzhi = imageView4;
        this.mIncludeTitle = headTitleBinding;
        this.main = constraintLayout2;
        this.tvCompany = textView;
        this.tvCompanyName = textView2;
        this.tvTel = textView3;
        this.tvWangzhi = textView4;
    }

    @NonNull
    public static ActivityCompanyDetailBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, and viewId tracks the current id. The first missing view stops
        // the chain and is the one reported.
        int viewId = R.id.frame_content;
        // The first five lookups each set viewId just before running. Example: with img_tel
        // absent, viewId is img_tel when the chain falls through, and the throw names img_tel.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_content);
        if (frameLayout != null) {
            viewId = R.id.ic_company;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_company);
            if (imageView != null) {
                viewId = R.id.img_company;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_company);
                if (imageView2 != null) {
                    viewId = R.id.img_tel;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_tel);
                    if (imageView3 != null) {
                        viewId = R.id.img_wangzhi;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_wangzhi);
                        if (imageView4 != null) {
                            // viewId is not updated before this lookup, so it still holds
                            // img_wangzhi; the else branch at the bottom of this if replaces it
                            // with mIncludeTitle when the title is missing.
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.mIncludeTitle);
                            if (findChildViewById != null) {
                                HeadTitleBinding headTitleBinding = HeadTitleBinding.bind(findChildViewById);
                                // The root is cast rather than looked up, so a root of another
                                // type throws ClassCastException instead of the missing-view
                                // exception.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                viewId = R.id.tv_company;
                                // Only tv_company sets viewId in advance; the three TextView
                                // lookups after it set viewId in their else branches instead,
                                // overwriting the tv_company value left here.
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_company);
                                if (textView != null) {
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_company_name);
                                    if (textView2 != null) {
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tel);
                                        if (textView3 != null) {
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_wangzhi);
                                            if (textView4 != null) {
                                                // Reached only when all required views were found;
                                                // the root goes in twice, once for each root field.
                                                return new ActivityCompanyDetailBinding(constraintLayout, frameLayout, imageView, imageView2, imageView3, imageView4, headTitleBinding, constraintLayout, textView, textView2, textView3, textView4);
                                            }
                                            // Set after the miss instead of before the lookup.
                                            // Example: if only tv_wangzhi is absent, viewId goes
                                            // from tv_company to tv_wangzhi.
                                            viewId = R.id.tv_wangzhi;
                                        } else {
                                            // A missing tv_tel is reported by this assignment,
                                            // which replaces the tv_company id still held in
                                            // viewId.
                                            viewId = R.id.tv_tel;
                                        }
                                    } else {
                                        // A missing tv_company_name is reported by this
                                        // assignment, which replaces the tv_company id still held
                                        // in viewId.
                                        viewId = R.id.tv_company_name;
                                    }
                                }
                            } else {
                                // A missing title replaces the img_wangzhi id still held in
                                // viewId, so the message names mIncludeTitle.
                                viewId = R.id.mIncludeTitle;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some required view was not found. The message names the
        // resource of id viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams until it is placed
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and is attached only when attachToParent is true. Passing attachToParent true with
        // a null parent throws.
        View inflate = inflater.inflate(R.layout.activity_company_detail, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws with the view already in parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
