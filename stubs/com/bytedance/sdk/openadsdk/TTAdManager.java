// Stand-in for the Pangle ad SDK's ad manager (TTAdSdk.getAdManager()), which no registry here serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * A fixed version, not that of a real Pangle build.
     */
    public String getSDKVersion() {
        return TTAdSdk.SDK_VERSION;
    }
}
