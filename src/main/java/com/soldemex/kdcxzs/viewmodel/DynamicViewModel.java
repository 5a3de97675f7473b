/*
 * Keeps order entries in LiveData and starts a list query through GlobalApi with a callback bound
 * to this view model.
 */
package com.soldemex.kdcxzs.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.callbacks.DynamicOrderCallback;

import com.ok.common.api.GlobalApi;
import com.ok.common.base.BaseViewModel;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class DynamicViewModel extends BaseViewModel {

    public final MutableLiveData<List<OrderListBean.DataDTO>> logisticsResult = new MutableLiveData<>();

    /**
     * A separate instance, not an alias of logisticsResult, so values set on one do not reach the
     * other's observers.
     */
    public final MutableLiveData logisticsResultView = new MutableLiveData<>();

    /** Taps on a reward-gated 更新 since its last reward video (DynamicFragment). */
    public int rc = 0;

    public final void loadOrders(List<String> nos) {
        // The whole list of numbers goes out in one call.
        GlobalApi.INSTANCE.queryLogisticsList(nos, new DynamicOrderCallback(this));
    }
}
