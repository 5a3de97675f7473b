/*
 * Holds verification state in LiveData for observers; verifyResultView is the same object as
 * verifyResult, so a value set on one is seen through the other.
 */
package com.soldemex.kdcxzs.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.ok.common.base.BaseViewModel;

@StabilityInferred(parameters = 0)
public final class CodeVerifyViewModel extends BaseViewModel {
    public final MutableLiveData verifyResult = new MutableLiveData<>();

    public final MutableLiveData verifyResultView = this.verifyResult;

    public final MutableLiveData verifyStatus = new MutableLiveData<>();
}
