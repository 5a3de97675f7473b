/*
 * Shows one express company passed in the intent as a parcelable under company_detail. Its image
 * is loaded through Glide, and its name, website and phone fill text views. A feed ad goes into
 * frameContent. A missing intent or extra leaves expressCompany null, and every view then gets
 * null instead of the code failing.
 */
package com.soldemex.kdcxzs.ui.activity;

import app.logistics.detail.ClickDispatcher;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.bumptech.glide.Glide;
import com.soldemex.kdcxzs.R;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.soldemex.kdcxzs.bean.ExpressCompany;
import com.soldemex.kdcxzs.databinding.ActivityCompanyDetailBinding;
import com.soldemex.kdcxzs.viewmodel.MainViewModel;
import com.ok.common.base.BaseVMActivity;

@StabilityInferred(parameters = 0)
public final class CompanyDetailActivity extends BaseVMActivity<MainViewModel, ActivityCompanyDetailBinding> {
    @Override
    public final void initData() {
        // The ad is requested before the company is read, so it loads even when the extra is
        // missing.
        new NewGroMoreFeedAdManager(this, "YOUR_FEED_AD_SLOT_ID", getBinding().frameContent, 88).loadAd();
        Intent intent = getIntent();
        ExpressCompany expressCompany = null;
        if (intent != null) {
            // Returns null when no extra is stored under this key, which each binding below checks
            // for.
            expressCompany = intent.getParcelableExtra("company_detail");
        }
        // logo_placeholder is shown while the image loads; a null company hands Glide a null model
        // instead of a URL.
        Glide.with(this).load((expressCompany != null) ? expressCompany.getImg_url() : null)
                .placeholder(R.drawable.logo_placeholder).into(getBinding().imgCompany);
        // A null company sets null text, which a TextView shows as empty.
        getBinding().tvCompany.setText(expressCompany != null ? expressCompany.getCompany() : null);
        getBinding().tvWangzhi.setText(expressCompany != null ? expressCompany.getUrl() : null);
        getBinding().tvTel.setText(expressCompany != null ? expressCompany.getPhone() : null);
    }
    @Override
    public final void initListener() {
        getBinding().mIncludeTitle.headBack.setOnClickListener(new ClickDispatcher(this, 1));
    }

    @Override
    public final void initTitle() {
        getBinding().mIncludeTitle.headCenterTitle.setText("公司详情");
    }
}
