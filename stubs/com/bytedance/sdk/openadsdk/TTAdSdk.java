// Stand-in for the Pangle ad SDK's entry class (the SDK can't be had here): only the members
// com.bytedance.mtesttools calls.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;

public class TTAdSdk {

    /** The SDK build's branch name. */
    public static final String BRANCH = "stand-in";

    /**
     * The stand-in has no mediation layer (it bundles no network adapters), so there is no
     * manager; callers then look the networks up themselves.
     */
    public static IMediationManager getMediationManager() {
        return null;
    }
}
