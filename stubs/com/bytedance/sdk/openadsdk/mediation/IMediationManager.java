// Stand-in for the Pangle ad SDK's mediation manager (the SDK can't be had here): only the
// member com.bytedance.mtesttools calls.
package com.bytedance.sdk.openadsdk.mediation;

import java.util.Map;

public interface IMediationManager {

    /** Answers the test tool's query `code` with the values built by MediationValueSetBuilder. */
    Object mtool(int code, Map<Integer, Object> values);
}
