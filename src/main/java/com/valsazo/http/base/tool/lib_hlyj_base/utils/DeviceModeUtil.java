/*
 * Gathers device and app facts for request headers and checks: build fields, installed-package
 * lookups, battery state, an ASCII-only User-Agent, and IMEI, OAID and Android ID values. The
 * identifier getters cache their results in static fields of DeviceIdCache, using double-checked
 * locking on DeviceIdCache.class. Instance methods are reached through the singleton created
 * lazily by getInstance, while the package-name, package-check and User-Agent helpers are static.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils;

import app.ads.callbacks.DefaultCallbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import oaid.DeviceIdCache;

import java.util.ArrayList;
import java.util.List;

public class DeviceModeUtil {

    private static DeviceModeUtil instance;
    private String BRAND = "";

    /**
     * The instance is created on the first call. The synchronized second check stops two threads
     * that both pass the first null check from each creating an instance.
     */
    public static DeviceModeUtil getInstance() {
        if (instance == null) {
            synchronized (DeviceModeUtil.class) {
                if (instance == null) {
                    instance = new DeviceModeUtil();
                }
            }
        }
        return instance;
    }


    public String get_SDK_VERSION() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }


    public String appPackgeName() {
        return "";
    }

    public String getCPUName() {
        // SUPPORTED_ABIS lists ABIs in preference order, so index 0 is the device's preferred one.
        return Build.SUPPORTED_ABIS[0];
    }


    public String getDeviceModel() {
        return Build.MODEL;
    }


    public String getBuildBrand() {
        // Besides returning Build.BRAND, this also stores it in the BRAND field.
        return this.BRAND = Build.BRAND;
    }


    public static String getCurrentPackageName(Context context) {
        return context.getPackageName();
    }

    public String getCHANNEL() {
        return "";
    }


    /**
     * Returns true at the first package that resolves. An empty list, or one where every lookup
     * throws NameNotFoundException, returns false.
     */
    public static boolean isAnyAppInstalledOptimized(Context context, List<String> packageNames) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : packageNames) {
            try {
                pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {

            }

        }
        return false;
    }


    public List<String> checkAppsInstalled(Context context, List<String> packageNames) {
        List<String> installedApps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();

        for (String pkg : packageNames) {
            try {
                pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
                installedApps.add(pkg);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        return installedApps;
    }


    /**
     * Although it returns a List, the result holds at most one package: the first installed one in
     * input order, or none.
     */
    public List<String> getFirstInstalledApp(Context context, List<String> packageNames) {
        List<String> installedApps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();

        for (String pkg : packageNames) {
            try {
                pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
                installedApps.add(pkg);
                break;
            } catch (PackageManager.NameNotFoundException ignored) {
                // 套件未安裝
            }
        }

        return installedApps;
    }

    public boolean isMiuiLimit() {
        String buildBrand = getBuildBrand();

        // True only for the two listed brand strings, matched case-sensitively, on API 33
        // (TIRAMISU) or later. For example, the same brand on API 32 gives false.
        if (("Redmi".equals(buildBrand) || "Xiaomi".equals(buildBrand)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else {
            return false;
        }
    }


    @SuppressLint("MissingPermission")
    public String getIMEI(Context context) {
        // 双检锁：第一次检查
        if (DeviceIdCache.imei == null) {
            synchronized (DeviceIdCache.class) {
                // 第二次检查
                if (DeviceIdCache.imei == null) {
                    DeviceIdCache.imei = DeviceIdentifier.getIMEI(context);
                }
            }
        }
        // A null IMEI is replaced by "". The checks above test only for null, so that "" stays
        // cached and later calls skip the lookup.
        if (DeviceIdCache.imei == null) {
            DeviceIdCache.imei = "";
        }
        return DeviceIdCache.imei;
    }

    public String getOaid() {
        BaseApplication context = BaseApplication.instance;
        // 双检锁：第一次检查
        if (TextUtils.isEmpty(DeviceIdCache.oaid)) {
            // Unlike getIMEI, this tests for emptiness, so while the cached OAID is "" every call
            // enters the lock and tries again.
            synchronized (DeviceIdCache.class) {
                // 第二次检查
                if (TextUtils.isEmpty(DeviceIdCache.oaid)) {
                    // The value held in DeviceIdCache.oaidHolder is copied in first. Only when it
                    // is absent or empty is DeviceID.getOAID called with a DefaultCallbacks
                    // instance, and this call then returns whatever DeviceIdCache.oaid holds
                    // afterwards.
                    String cachedOaid = DeviceIdCache.oaidHolder.value;
                    DeviceIdCache.oaid = cachedOaid != null
                            ? cachedOaid : "";
                    // 本地没有缓存，则从系统库获取
                    if (DeviceIdCache.oaid == null || DeviceIdCache.oaid.length() == 0) {
                        DeviceID.getOAID(context, new DefaultCallbacks(21));
                    }
                }
            }
        }
        if (DeviceIdCache.oaid == null) {
            DeviceIdCache.oaid = "";
        }

        return DeviceIdCache.oaid;
    }


    public String getAndroidId(Context context) {

        // 双检锁：第一次检查（如果多个线程调用 getter，可以避免不必要的同步）
        if (DeviceIdCache.androidId == null) {
            synchronized (DeviceIdCache.class) {
                // 第二次检查，防止多个线程同步时重复计算
                if (DeviceIdCache.androidId == null) {
                    String id = "";
                    if (context != null) {
                        String secureId = Settings.Secure.getString(
                                context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        // A null context, a null secure ID, or an ID equal to the listed constant
                        // all leave id as "". That "" is then cached, so the setting is read at
                        // most once.
                        if (secureId != null && !"9774d56d682e549c".equals(secureId)) {
                            id = secureId;
                        }
                    }
                    DeviceIdCache.androidId = id;
                }
            }
        }
        if(DeviceIdCache.androidId==null){
            DeviceIdCache.androidId = "";
        }
        // Callers always get the MD5.digest result, never the raw ID, including when the cached ID
        // is empty.
        return MD5.digest(DeviceIdCache.androidId);
    }


    public String getAppVersionName(Context context) {

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    public String getBatteryLevel(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return String.valueOf(batteryLevel);

    }


    public String isCharging(Context context) {
        // Passing a null receiver only reads the last sticky ACTION_BATTERY_CHANGED broadcast.
        // Nothing is registered, so nothing needs unregistering.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        //boolean 0表示未充电，1表示充电
        String isCharging = "0";
        // A full battery also counts as charging and gives "1"; discharging, not charging and
        // unknown give "0".
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            isCharging = "1";
        } else {
            isCharging = "0";
        }
        return isCharging;
    }


    public String getChargingType(Context context) {

        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int chargePlug = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -1;
        //String单选，0表示未充电，1表示AC充电，2表示usb充电，4表示无线充电
        String isCharge = "-1";
        // The AC, USB and wireless plug types map to "1", "2" and "4", and 0 maps to "0". Any
        // other value, including -1 when there is no sticky intent, maps to "-1".
        switch (chargePlug) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                isCharge = "1";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                isCharge = "2";
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                isCharge = "4";
                break;
            case 0://未充电
                isCharge = "0";
                break;
            default:
                isCharge = "-1";
                break;
        }

        return isCharge;
    }

    public static String getUserAgent() {
        String ua = "";
        // If the WebView call throws, the system http.agent property is used instead. If that also
        // throws, the empty string is returned as is.
        try {
            // 1) 尝试使用 WebView 的方式
            ua = WebSettings.getDefaultUserAgent(BaseApplication.instance);
        } catch (Exception e) {
            try {
                // 2) 回退到系统属性
                ua = System.getProperty("http.agent");
            } catch (Exception ex) {
                ex.printStackTrace();
                return ua;
            }
        }

        try {
            //将非ASCII字符串编码成Unicode
            StringBuffer sb = new StringBuffer();
            int n = ua.length();
            for (int i = 0; i < n; i++) {
                char c = ua.charAt(i);

                if (c > 31 && c < 127) {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return ua;
    }
}
