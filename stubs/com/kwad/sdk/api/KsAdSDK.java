// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsAdSDK, which no registry here serves: its init
// flag and the version of the (stand-in) SDK on the classpath. Nothing here starts it.
package com.kwad.sdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KsAdSDK {
    public static AtomicBoolean sHasInit = new AtomicBoolean(false);

    private KsAdSDK() {
    }

    /**
     * Fixed here; the real SDK reports its own build's version.
     */
    public static String getSDKVersion() {
        return "1.0.0";
    }
}
