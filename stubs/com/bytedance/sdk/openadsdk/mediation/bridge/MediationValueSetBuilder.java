// Stand-in for the Pangle ad SDK's value-set builder (the SDK can't be had here): only the members
// the app calls. A value set is a map from key to value.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MediationValueSetBuilder {

    private final Map<Integer, Object> values = new HashMap<>();

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public Map<Integer, Object> build() {
        return Collections.unmodifiableMap(new HashMap<>(values));
    }
}
