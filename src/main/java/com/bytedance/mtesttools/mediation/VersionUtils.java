package com.bytedance.mtesttools.mediation;

import android.text.TextUtils;

/**
 * Whether the test tool can work with a network's reported versions: it needs a readable
 * version, digits separated by dots; an unknown (empty) version is not supported.
 */
public class VersionUtils {

    public static boolean isAdapterVersionSupported(String adnName, String adapterVersion) {
        return isReadable(adapterVersion);
    }

    public static boolean isSdkVersionSupported(String adnName, String sdkVersion) {
        return isReadable(sdkVersion);
    }

    private static boolean isReadable(String version) {
        // E.g. "4.5.1" and "12" pass; "4.5.1-beta", "v4", "4." and null fail.
        return !TextUtils.isEmpty(version) && version.matches("\\d+(\\.\\d+)*");
    }
}
