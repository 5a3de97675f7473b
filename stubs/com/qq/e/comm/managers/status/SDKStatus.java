// Stand-in for the GDT (Tencent) ad SDK's status class (the SDK can't be had here): only the
// member com.bytedance.mtesttools reads.
package com.qq.e.comm.managers.status;

public class SDKStatus {

    /** The stand-in's own version. */
    public static String getIntegrationSDKVersion() {
        return "1.0.0";
    }
}
