// Stand-in for the Baidu ad SDK's settings class (the SDK can't be had here): only the member
// com.bytedance.mtesttools reads.
package com.baidu.mobads.sdk.api;

public class AdSettings {

    /** The stand-in's own version. */
    public static String getSDKVersion() {
        return "1.0.0";
    }
}
