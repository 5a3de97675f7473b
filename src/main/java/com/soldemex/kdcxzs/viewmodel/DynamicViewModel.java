package com.soldemex.kdcxzs.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.callbacks.DynamicOrderCallback;

import com.ok.common.api.GlobalApi;
import com.ok.common.base.BaseViewModel;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class DynamicViewModel extends BaseViewModel {

    public final MutableLiveData logisticsResult = new MutableLiveData<>();

    /**
     * This is a separate LiveData, not an alias of logisticsResult. Values set on one never reach
     * the other.
     */
    public final MutableLiveData logisticsResultView = new MutableLiveData<>();

    /**
     * The result arrives through DynamicOrderCallback, which is given this view model.
     */
    public final void loadLogisticsList(ArrayList nos) {
        GlobalApi.INSTANCE.queryLogisticsList(nos, new DynamicOrderCallback(this));
    }
}
