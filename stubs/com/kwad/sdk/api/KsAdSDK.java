// Stand-in for the Kuaishou ad SDK's entry class (the SDK can't be had here): only the members
// com.bytedance.mtesttools reads.
package com.kwad.sdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

public class KsAdSDK {

    /** Set once the SDK has started; the stand-in never starts. */
    public static final AtomicBoolean sHasInit = new AtomicBoolean();

    /** The stand-in's own version. */
    public static String getSDKVersion() {
        return "1.0.0";
    }
}
