/*
 * Sets up a feedback form entirely inside initTitle: header text and colour, listeners on the
 * submit and back buttons, and watchers on the suggestion and contact fields. The listener and
 * watcher classes are built with this activity and an index, and the public contactFilled and
 * suggestionFilled flags sit on the activity where those objects can reach them.
 */
package com.soldemex.kdcxzs.ui.activity;

import app.logistics.detail.FeedBackClickListener;
import app.logistics.detail.FeedBackTextWatcher;

import androidx.compose.runtime.internal.StabilityInferred;

import com.soldemex.kdcxzs.R;
import com.soldemex.kdcxzs.databinding.ActivityFeedBackBinding;
import com.soldemex.kdcxzs.viewmodel.MainViewModel;
import com.ok.common.base.BaseVMActivity;

@StabilityInferred(parameters = 0)
public final class FeedBackActivity extends BaseVMActivity<MainViewModel, ActivityFeedBackBinding> {
    public boolean contactFilled;
    public boolean suggestionFilled;
    @Override
    public final void initTitle() {
        getBinding().mBoxHead.headTitles.setText("意见箱");
        getBinding().mBoxHead.headTitles.setTextColor(getResources().getColor(R.color.black));
        getBinding().mBoxBtn.setOnClickListener(new FeedBackClickListener(this, 0));
        // Index 0 goes to the suggestion field and 1 to the contact field.
        getBinding().mSuggestionEdit.addTextChangedListener(new FeedBackTextWatcher(this, 0));
        getBinding().mConnectionEdit.addTextChangedListener(new FeedBackTextWatcher(this, 1));
        getBinding().mBoxHead.headBack.setOnClickListener(new FeedBackClickListener(this, 1));
    }
}
