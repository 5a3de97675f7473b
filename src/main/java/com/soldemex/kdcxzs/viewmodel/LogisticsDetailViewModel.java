/*
 * Holds query, detail and status results in LiveData and sends a logistics query through GlobalApi
 * with a callback built from this view model and the constant 0.
 */
package com.soldemex.kdcxzs.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.callbacks.LogisticsDetailViewModelCallback;

import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean;
import com.ok.common.api.GlobalApi;
import com.ok.common.base.BaseViewModel;

@StabilityInferred(parameters = 0)
public final class LogisticsDetailViewModel extends BaseViewModel {

    public final MutableLiveData queryResult = new MutableLiveData<>();

    public final MutableLiveData queryResultView = this.queryResult;

    public final MutableLiveData detailResult = new MutableLiveData<>();

    public final MutableLiveData detailResultView = this.detailResult;

    /**
     * Unlike the other two results it has no View alias, so observers read this field directly.
     */
    public final MutableLiveData statusResult = new MutableLiveData<>();

    public final void queryLogistics(QueryLogisticsBean queryLogistics) {
        GlobalApi.INSTANCE.queryLogistics(queryLogistics, new LogisticsDetailViewModelCallback(this, 0));
    }
}
