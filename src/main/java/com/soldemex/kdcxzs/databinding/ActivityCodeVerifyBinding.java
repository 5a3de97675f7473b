/*
 * Exposes the views of the activity_code_verify layout as typed fields, including a nested binding
 * for the included title. inflate builds the view tree and passes it to bind. bind checks each
 * required child in turn and creates the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing resource. The root is cast to ConstraintLayout and
 * stored twice, as rootView for getRoot and as the public main field.
 */
package com.soldemex.kdcxzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.kdcxzs.R;

public final class ActivityCodeVerifyBinding implements ViewBinding {
    @NonNull
    public final Button btnCodeVerify;
    /**
     * The four EditText fields map to edit_1 through edit_4, and bind checks them in that numeric
     * order, so the lowest-numbered missing one is the one reported.
     */
    @NonNull
    public final EditText edit1;
    @NonNull
    public final EditText edit2;
    @NonNull
    public final EditText edit3;
    @NonNull
    public final EditText edit4;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout llVerify;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the binding of the included title layout, not the included view itself.
     */
    @NonNull
    public final HeadTitleBinding mIncludeTitle;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextView tvVerify;

    /**
     * Reached only from bind; constraintLayout and constraintLayout2 are the same root object,
     * stored once as rootView and once as main.
     */
    private ActivityCodeVerifyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button,
            @NonNull EditText editText, @NonNull EditText editText2, @NonNull EditText editText3,
            @NonNull EditText editText4, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
            @NonNull HeadTitleBinding headTitleBinding, @NonNull ConstraintLayout constraintLayout2,
            @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.btnCodeVerify = button;
        this.edit1 = editText;
        this.edit2 = editText2;
        this.edit3 = editText3;
        this.edit4 = editText4;
        this.fragmentContainer = frameLayout;
        this.llVerify = linearLayout;
        this.mIncludeTitle = headTitleBinding;
        this.main = constraintLayout2;
        this.tvVerify = textView;
    }

    @NonNull
    public static ActivityCodeVerifyBinding bind(@NonNull View view) {
        // Each lookup sets viewId before it runs, so the exception below reports the first missing
        // view. The included title id is only set on its else branch, which has the same effect.
        int viewId = R.id.btn_code_verify;
        // Example of a failure: if edit_3 is absent, button, edit_1 and edit_2 are found, viewId
        // is set to edit_3 just before the failed lookup, and the nested ifs fall straight through
        // to the throw with that id.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_code_verify);
        if (button != null) {
            viewId = R.id.edit_1;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edit_1);
            if (editText != null) {
                viewId = R.id.edit_2;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edit_2);
                if (editText2 != null) {
                    viewId = R.id.edit_3;
                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.edit_3);
                    if (editText3 != null) {
                        viewId = R.id.edit_4;
                        EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.edit_4);
                        if (editText4 != null) {
                            viewId = R.id.fragment_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container);
                            if (frameLayout != null) {
                                viewId = R.id.ll_verify;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_verify);
                                if (linearLayout != null) {
                                    // No viewId assignment precedes this lookup, so viewId still
                                    // holds ll_verify here. The else branch below replaces it with
                                    // mIncludeTitle, so a missing title is still reported under
                                    // its own id.
                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.mIncludeTitle);
                                    if (findChildViewById != null) {
                                        // The title is wrapped before tv_verify is checked, so
                                        // this wrapping happens even when tv_verify then turns out
                                        // to be missing.
                                        HeadTitleBinding headTitleBinding = HeadTitleBinding.bind(findChildViewById);
                                        // The root is cast, not found by id; a root that is not a
                                        // ConstraintLayout throws ClassCastException rather than
                                        // the missing-view exception.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        viewId = R.id.tv_verify;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_verify);
                                        if (textView != null) {
                                            // Reached only when every check above has passed; the
                                            // root is passed twice, once for each root field.
                                            return new ActivityCodeVerifyBinding(constraintLayout, button, editText, editText2, editText3, editText4, frameLayout, linearLayout, headTitleBinding, constraintLayout, textView);
                                        }
                                    } else {
                                        viewId = R.id.mIncludeTitle;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a required view is missing. The message names the resource of
        // id viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
        // view is placed somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching. It is added only when attachToParent is true, so attachToParent must be
        // false whenever parent is null.
        View inflate = inflater.inflate(R.layout.activity_code_verify, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after any attach, so when a child is missing the exception is thrown with the
        // view already added to parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
