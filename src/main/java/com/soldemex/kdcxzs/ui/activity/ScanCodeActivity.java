/*
 * Binds a scan screen to ScanCodeViewModel and its view binding through BaseVMActivity. The empty
 * initTitle leaves the header text unset.
 */
package com.soldemex.kdcxzs.ui.activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.soldemex.kdcxzs.databinding.ActivityScanCodeBinding;
import com.soldemex.kdcxzs.viewmodel.ScanCodeViewModel;
import com.ok.common.base.BaseVMActivity;

@StabilityInferred(parameters = 1)
public final class ScanCodeActivity extends BaseVMActivity<ScanCodeViewModel, ActivityScanCodeBinding> {
    @Override
    public final void initTitle() {
    }

}
