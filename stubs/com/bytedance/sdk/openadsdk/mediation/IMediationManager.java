// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.mediation.IMediationManager, which no
// registry here serves: the mediation layer's tool call (TTAdSdk.getMediationManager()).
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSet;

public interface IMediationManager {
    Object mtool(int code, MediationValueSet params);
}
