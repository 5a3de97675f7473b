/*
 * Exposes three results as LiveData pairs where each View field is the same object as its source,
 * and starts a logistics query whose callback receives this view model.
 */
package com.soldemex.kdcxzs.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.callbacks.IndexViewModelCallback;

import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean;
import com.ok.common.api.GlobalApi;
import com.ok.common.base.BaseViewModel;

@StabilityInferred(parameters = 0)
public final class IndexViewModel extends BaseViewModel {

    public final MutableLiveData queryResult = new MutableLiveData<>();

    public final MutableLiveData queryResultView = this.queryResult;

    public final MutableLiveData detailResult = new MutableLiveData<>();

    public final MutableLiveData detailResultView = this.detailResult;

    public final MutableLiveData signResult = new MutableLiveData<>();

    public final MutableLiveData signResultView = this.signResult;

    public final void queryLogistics(QueryLogisticsBean queryLogistics) {
        // The callback gets this instance and the constant 0; which LiveData it posts to is
        // decided there.
        GlobalApi.INSTANCE.queryLogistics(queryLogistics, new IndexViewModelCallback(this, 0));
    }
}
