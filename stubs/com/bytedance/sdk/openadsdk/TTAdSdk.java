// Stand-in for the Pangle (CSJ/GroMore) ad SDK's entry point com.bytedance.sdk.openadsdk.TTAdSdk, which
// no registry here serves: init keeps the config, start reports success on the main looper, and the
// ad manager hands out loaders whose ads are plain placeholders (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSet;

import java.util.HashMap;
import java.util.Map;

public final class TTAdSdk {
    public static final String BRANCH = "standin";
    static final String SDK_VERSION = "1.0.0";
    /** The only network this stand-in mediates. */
    static final String NETWORK = "pangle";

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static final IMediationManager MEDIATION = new StandInMediation();
    private static volatile Context appContext;
    private static volatile TTAdConfig config;
    private static volatile boolean initSuccess;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = adConfig;
        log("init appId=" + adConfig.appId);
    }

    /** Reports on the main looper: success after init, a failure when init was not called. */
    public static void start(Callback callback) {
        MAIN.post(() -> {
            if (config == null) {
                callback.fail(4000, "TTAdSdk.init was not called before start");
                return;
            }
            initSuccess = true;
            log("start success");
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** The mediation layer, present once init ran with useMediation(true). */
    public static IMediationManager getMediationManager() {
        TTAdConfig current = config;
        return current != null && current.useMediation ? MEDIATION : null;
    }

    static Context context() {
        return appContext;
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    static void log(String msg) {
        TTAdConfig current = config;
        if (current != null && current.debug) {
            Log.d("TTAdSdk-standin", msg);
        }
    }

    /** mtool 1010: is the network named under key 1001 mediated here; 1011: its versions. */
    private static final class StandInMediation implements IMediationManager {
        @Override
        public Object mtool(int code, MediationValueSet params) {
            Object network = params != null ? params.get(1001) : null;
            boolean served = NETWORK.equals(network);
            if (code == 1010) {
                return served;
            }
            if (code == 1011 && served) {
                Map<String, String> versions = new HashMap<>();
                versions.put("networdSdkVersion", SDK_VERSION);
                versions.put("adapterSdkVersion", SDK_VERSION);
                return versions;
            }
            return null;
        }
    }
}
