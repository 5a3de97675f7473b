// Stand-in for the GDT ad SDK's com.qq.e.comm.managers.status.SDKStatus, which no registry here serves:
// the version of the (stand-in) SDK on the classpath.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    /**
     * Fixed here; the real SDK reports its own build's version.
     */
    public static String getIntegrationSDKVersion() {
        return "1.0.0";
    }
}
