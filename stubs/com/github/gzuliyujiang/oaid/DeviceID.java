// Stand-in for Android_CN_OAID's com.github.gzuliyujiang.oaid.DeviceID, which no registry here serves.
// It behaves as on a device without an OAID provider: OAID is unsupported, and every request ends in
// onOAIDGetError, on the calling thread.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new OAIDException("OAID is not supported on this device"));
    }
}
