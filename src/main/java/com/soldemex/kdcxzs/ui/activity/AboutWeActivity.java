/*
 * Shows an about screen with three values: a string resource in the record-number view, the app
 * version name read from the application instance, and a fixed channel label. It also wires the
 * title bar's back button and sets the header text. Each piece sits in one of the initData,
 * initListener and initTitle hooks that this class overrides from BaseVMActivity.
 */
package com.soldemex.kdcxzs.ui.activity;

import app.logistics.detail.ClickDispatcher;

import androidx.compose.runtime.internal.StabilityInferred;

import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication;
import com.valsazo.http.base.tool.lib_hlyj_base.utils.DeviceModeUtil;
import com.soldemex.kdcxzs.R;
import com.soldemex.kdcxzs.databinding.ActivityAboutWeBinding;
import com.soldemex.kdcxzs.viewmodel.MainViewModel;
import com.ok.common.base.BaseVMActivity;

@StabilityInferred(parameters = 1)
public final class AboutWeActivity extends BaseVMActivity<MainViewModel, ActivityAboutWeBinding> {
    @Override
    public final void initData() {
        getBinding().tvBeiancode.setText(getResources().getString(R.string.chanel_number));
        // The version name is looked up against the application-wide instance rather than this
        // activity.
        getBinding().tvVersionName.setText(DeviceModeUtil.getInstance().getAppVersionName(BaseApplication.Companion.getInstance()));
        getBinding().tvChannl.setText("vivo");
    }
    @Override
    public final void initListener() {
        // The same ClickDispatcher class is used on other screens; the index 0 passed here is its
        // only argument besides the activity.
        getBinding().mIncludeTitle.headBack.setOnClickListener(new ClickDispatcher(this, 0));
    }
    @Override
    public final void initTitle() {
        getBinding().mIncludeTitle.headCenterTitle.setText("关于我们");
    }
}
