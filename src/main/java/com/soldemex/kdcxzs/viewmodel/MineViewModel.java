/*
 * Adds nothing to BaseViewModel; all of its state and behaviour is inherited.
 */
package com.soldemex.kdcxzs.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.ok.common.base.BaseViewModel;

@StabilityInferred(parameters = 1)
public final class MineViewModel extends BaseViewModel {
}
