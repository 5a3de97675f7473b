/*
 * Runs a four-box code entry screen tied to one order. initData keeps the order_no extra and loads
 * a feed ad into fragmentContainer. initListener gives each box an OtpTextWatcher and the verify
 * button a click listener. initObserver reacts to the view model's verifyResultView and
 * verifyStatus LiveData. Every watcher receives the same array of the four EditTexts plus its own
 * position in it.
 */
package com.soldemex.kdcxzs.ui.activity;

import app.logistics.detail.LogisticsQueryClickListener;
import app.logistics.detail.LambdaDispatcher;
import app.logistics.detail.ObserverAdapter;
import app.logistics.detail.OtpTextWatcher;
import app.util.ActivityNavigator;

import android.content.Intent;
import android.widget.EditText;

import androidx.compose.runtime.internal.StabilityInferred;

import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.soldemex.kdcxzs.databinding.ActivityCodeVerifyBinding;
import com.soldemex.kdcxzs.viewmodel.CodeVerifyViewModel;
import com.ok.common.base.BaseVMActivity;

@StabilityInferred(parameters = 0)
public final class CodeVerifyActivity extends BaseVMActivity<CodeVerifyViewModel, ActivityCodeVerifyBinding> {
    /**
     * Stays null when the intent has no order_no extra.
     */
    public String orderNo;

    @Override
    public final void initData() {
        Intent intent = getIntent();
        String stringExtra = null;
        if (intent != null) {
            stringExtra = intent.getStringExtra("order_no");
        }
        // An absent extra leaves orderNo unchanged instead of overwriting it with null.
        if (stringExtra != null) {
            this.orderNo = stringExtra;
        }
        new NewGroMoreFeedAdManager(this, "YOUR_FEED_AD_SLOT_ID", getBinding().fragmentContainer, 16).loadAd();
    }
    @Override
    public final void initListener() {
        getBinding().mIncludeTitle.headBack.setOnClickListener(new LogisticsQueryClickListener(this, 0));
        // Array order fixes the index each watcher gets: edit1 is 0 and edit4 is 3.
        EditText[] editTexts = new EditText[]{getBinding().edit1, getBinding().edit2, getBinding().edit3, getBinding().edit4};
        int index = 0;
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new OtpTextWatcher(index, editTexts, this));
            index++;
        }
        getBinding().btnCodeVerify.setOnClickListener(new LogisticsQueryClickListener(this, 1));
    }
    @Override
    public final void initObserver() {
        getViewModel().verifyResultView.observe(this, new ObserverAdapter(new LambdaDispatcher(this, 0), 0));
        // Each verifyStatus value is appended to the fixed failure text and shown as a toast. Java
        // string concatenation turns a null message into the text null.
        getViewModel().verifyStatus.observe(this, message -> ActivityNavigator.INSTANCE.showToast(this, "查询失败，请稍后再试" + message));
    }

    @Override
    public final void initTitle() {
        getBinding().mIncludeTitle.headCenterTitle.setText("手机号验证");
    }
}
