// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.AdSettings, which no registry here serves:
// the version of the (stand-in) SDK on the classpath.
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    private AdSettings() {
    }

    /**
     * This stub gives a fixed value, whereas the Baidu SDK reports its own version.
     */
    public static String getSDKVersion() {
        return "1.0.0";
    }
}
