// Stand-in for the Pangle ad SDK's mediation value set (what MediationValueSetBuilder builds), which
// no registry here serves: values by int key.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

public final class MediationValueSet {
    private final SparseArray<Object> values;

    MediationValueSet(SparseArray<Object> values) {
        this.values = values;
    }

    public Object get(int key) {
        return values.get(key);
    }
}
