/*
 * Reports device and network conditions, each from a separate static check that reads only the
 * system or JVM state it needs; no fields are shared, so calls may run in any order. The checks
 * that return String give "1" or "0", and the others give a boolean. isRooted is the one composite
 * check: it combines five private probes with short-circuit OR.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * <pre>
 *     desc   : 防hook抓包辅助工具
 * </pre>
 */
public class RiskManagementUtil {

    /**
     * 判断手机是否插入SIM卡
     *
     * @param context 上下文
     * @return 1：有SIM卡 0：无SIM卡
     */
    public static String isSimCardInserted(Context context) {
        // Any SIM state other than SIM_STATE_READY yields "0", including absent, locked or
        // unknown.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return (tm.getSimState() == TelephonyManager.SIM_STATE_READY) ? "1" : "0";
    }

    /**
     * 判断是否处于代理网络
     *
     * @return 1：处于代理网络 0：处于正常网络
     */
    public static String isWifiProxy() {
        String proxyHost = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // A missing or empty port becomes 0; a non-numeric port makes Integer.parseInt throw
        // NumberFormatException to the caller. Example: a host with port "8888" returns "1", while
        // the same host with no port returns "0" because port stays 0.
        int port = !TextUtils.isEmpty(portStr) ? Integer.parseInt(portStr) : 0;
        boolean isProxy = !TextUtils.isEmpty(proxyHost) && port != 0;
        return isProxy ? "1" : "0";
    }

    /**
     * 判断设备是否已经被 Root
     *
     * @return 1：已被 Root 0：未被 Root
     */
    public static String isRooted() {
        // The probes run left to right, and || skips the rest once one returns true, so the su
        // launch only happens when no su file was found.
        boolean isRooted = checkSuFile() || checkSuCommand() || checkBuildTags() || checkSystemProperties() || checkMagisk();
        return isRooted ? "1" : "0";
    }

    /**
     * 检查 su 文件
     *
     * @return 是否存在
     */
    private static boolean checkSuFile() {
        // 典型的存在 su 的目录
        String[] pathArr = {"/system/bin/su",
                "/system/xbin/su",
                "/sbin/su",
                "/system/su",
                "/system/bin/.ext/su",
                "/system/usr/we-need-root/su"
        };
        // Paths are tried in array order, and the first one that exists ends the
        // scan.
        for (String path : pathArr) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /**
     * 尝试执行 su
     *
     * @return 是否有执行结果
     */
    private static boolean checkSuCommand() {
        try {
            // Starting the process is enough to return true; its output and exit code are not
            // read. Any exception from exec, such as an IOException when no su can be started,
            // gives false.
            Runtime.getRuntime().exec("su");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查 build tag
     *
     * @return 是否存在 test-key
     */
    private static boolean checkBuildTags() {
        String tags = Build.TAGS;
        // Matching is by substring, so a comma-separated tag list that contains test-keys anywhere
        // also matches.
        return tags != null && tags.contains("test-keys");
    }

    /**
     * 检查系统属性
     *
     * @return 检测结果
     */
    private static boolean checkSystemProperties() {
        // Both reads default to "" when unset, so the contains call below never sees null and an
        // unset property never matches.
        String buildTags = System.getProperty("ro.build.tags", "");
        String buildType = System.getProperty("ro.build.type", "");

        return buildTags.contains("test-keys") || "userdebug".equals(buildType);

    }

    /**
     * 检测 Magisk
     *
     * @return 检测结果
     */
    private static boolean checkMagisk() {
        String[] pathArr = {"/data/adb/magisk",
                "/sbin/.magisk",
                "/data/adb/ksu"
        };
        // This is the same first-hit scan as checkSuFile over its own list; File.exists() is true
        // for directories as well as files.
        for (String path : pathArr) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /**
     * 检测设备是否开启VPN
     *
     * @param context 上下文
     * @return 1：开启 0：未开启
     */
    public static String isVpnActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager, or a null NetworkCapabilities for the active network, yields
        // "0".
        if (null != connectivityManager) {
            NetworkCapabilities networkCapabilities = connectivityManager.
                    getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Only the active network is examined; a VPN transport on any other network is not
            // counted.
            return null != networkCapabilities && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? "1" : "0";
        }
        return "0";
    }

    /**
     * 检测是否安装了名单中的VPN、抓包、Hook或自动化等工具
     *
     * @param context 上下文环境
     * @return true：未安装名单中的应用 false：已安装
     */
    public static boolean isVPNBlocked(Context context) {
        // The set is rebuilt on every call, and HashSet turns each package check into a hash
        // lookup rather than a scan of the list.
        HashSet<String> vpnAppList = new HashSet<>(Arrays.asList(
                "ch.protonvpn.android",
                "com.avira.vpn",
                "com.birdvpn.app",
                "com.daxiang.vpn",
                "com.dmvpn.vpnfree",
                "com.fastfun.vpn",
                "com.expressvpn.vpn",
                "com.fishervpn.freevpn",
                "com.freevpnintouch",
                "com.goldenfrog.vyprvpn.app",
                "com.ifast.virtualvpn",
                "com.nordvpn.android",
                "com.surfshark.vpnclient.android",
                "com.suxxt.vpnanonymity",
                "com.whitebunny.vpn",
                "com.windscribe.vpn",
                "com.wl.ufovpn",
                "com.xy.vpn",
                "hotspotshield.android.vpn",
                "com.lishun.flyfish",
                "top.a6b.shendunet",
                "com.qi.earthnutproxy",
                "com.qi.staticsproxy",
                "com.zouqi.qingfeng",
                "com.fvcorp.android.aijiasuclient",
                "com.zaozhu.netplus",
                "com.qlbd.quanliangpromote",
                "com.mengdie.turtlenew",
                "cn.ccspeed",
                "com.xiongmao886.tun",
                "com.zx.a2_quickfox",
                "com.sanye.xiongyingjiasuqi",
                "com.dongguo.feiyu",
                "com.netease.uu",
                "com.njh.biubiu",
                "com.yiqixie.kem",
                "com.mi.oa",
                "com.baidu.hi",
                "com.huawei.welink",
                "com.huawei.works",
                "com.sie.mp",
                "com.teamtalk.im",
                "com.ss.android.lark.kami",
                "com.bytedance.ad.deliver",
                "com.baidu.fengchao.ui",
                "de.roby.android.xposed.installer",
                "org.autojs.autojs",
                "com.huawei.fastapp.dev",
                "org.hapjs.mockup",
                "org.hapjs.debugger",
                "com.vivo.hybrid.sdkdemo",
                "com.vivo.hybrid.debugger",
                "com.cyjh.mobileanjian.vip",
                "com.topjohnwu.magisk",
                "com.guoshi.httpcanany",
                "com.peopledaflychina.activity",
                "com.miui.thirdappassistant",
                "com.coloros.videoeolitor",
                "com.huawei.deveco.assistant",
                "com.huawei.deveco.apptest.plndtest",
                "com.vivo.autotest.screen_record",
                "com.github.uiautomator",
                "com.github.uiautomator.test",
                "com.oppo.cloudtest.androidagent",
                "de.robv.android.xposed.installer",
                "com.guoshi.httpcanary",
                "com.huawei.deveco.apptest.plrdtest",
                "io.appium.unlock",
                "com.my.idchanger",
                "app.greyshirts.sslcapture",
                "com.android.uiautomator",
                "io.appium"
        ));

        List<PackageInfo> packagesList;
        // GET_META_DATA only adds meta-data to each PackageInfo; the loop reads nothing but
        // packageName. On newer Android versions this list can leave out packages the app is not
        // allowed to see, and those can never match.
        packagesList = context.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        for(PackageInfo packageInfo : packagesList){
            if(vpnAppList.contains(packageInfo.packageName)){
                // The sense is inverted: a match returns false, and true means none of the listed
                // packages was seen.
                return false;
            }
        }
        return true;
    }

    /**
     * 是否打开了开发者选项
     */
    public static boolean isDeveloperMode(Context context) {
        // The value defaults to 0 when the setting is absent, so only an explicit 1 counts as
        // enabled.
        int adbEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        return adbEnabled == 1;
    }

    /**
     * 是否有http代理
     */
    public static boolean isHttpCapture(Context context) {
        // The global proxy is stored as "host:port". An unset key gives null and returns false.
        return !TextUtils.isEmpty(Settings.Global.getString(context.getApplicationContext().getContentResolver(), Settings.Global.HTTP_PROXY));
    }
}
