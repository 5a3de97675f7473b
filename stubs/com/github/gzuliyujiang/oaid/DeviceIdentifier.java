// Stand-in for Android_CN_OAID's com.github.gzuliyujiang.oaid.DeviceIdentifier, which no registry here
// serves. As on a device without an OAID provider, register() obtains no OAID, so getOAID gives "".
// getIMEI reads the IMEI where Android still lets an app do so (below Android 10, with
// READ_PHONE_STATE granted), else "".
package com.github.gzuliyujiang.oaid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public final class DeviceIdentifier {
    private static volatile String oaid;

    private DeviceIdentifier() {
    }

    /** Asks for the OAID once and keeps what it gets for getOAID. */
    public static void register(Application application) {
        DeviceID.getOAID(application, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                oaid = result;
            }

            @Override
            public void onOAIDGetError(Exception error) {
                oaid = "";
            }
        });
    }

    public static String getOAID(Context context) {
        String value = oaid;
        return value != null ? value : "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null
                    : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony.getImei() : telephony.getDeviceId();
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
