// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder,
// which no registry here serves: collects values by int key into a MediationValueSet.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

public final class MediationValueSetBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    private MediationValueSetBuilder() {
    }

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public MediationValueSet build() {
        return new MediationValueSet(values.clone());
    }
}
