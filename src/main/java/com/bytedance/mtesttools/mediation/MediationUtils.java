/*
 * Detects which third-party ad networks and their mediation adapters are present in the host app,
 * and whether their versions are supported. Detection has two paths: ask the mediation manager
 * from TTAdSdk through mtool calls keyed by the network's short name, or, when that manager does
 * not report the network, probe for known classes with Class.forName and read versions by
 * reflection. Short names such as "baidu", "gdt" or "ks" are the key passed between the methods,
 * and VersionUtils decides whether a found version is acceptable. getAdapterNamesFromProviders
 * separately infers networks from content providers registered under the host's process.
 */
package com.bytedance.mtesttools.mediation;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bytedance.mtesttools.host.HostContext;
import com.bytedance.mtesttools.config.SdkVersions;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.status.SDKStatus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MediationUtils {
    /**
     * Returns the short names of networks whose marker content provider class is registered, in
     * the order the providers are returned, or null when the package manager gives no list.
     * Providers with any other name are ignored, so an empty list means none matched.
     */
    public static ArrayList<String> getAdapterNamesFromProviders(HostContext hostContext) {
        // MATCH_ALL is passed as the flags argument, and only providers of the host's own process
        // name and uid are queried.
        List<ProviderInfo> providers = hostContext.getPackageManager().queryContentProviders(hostContext.getApplicationInfo().processName, hostContext.getApplicationInfo().uid, PackageManager.MATCH_ALL);
        // Null is passed on rather than replaced by an empty list, so callers must check for it,
        // as isAdapterAvailable does.
        if (providers == null) {
            return  null;
        }
        ArrayList<String> networkNames = new ArrayList<>();
        for (ProviderInfo providerInfo : providers) {
            switch (providerInfo.name) {
                case "com.baidu.mobads.sdk.api.BdFileProvider":
                    networkNames.add("baidu");
                    break;
                case "com.mbridge.msdk.foundation.tools.MBFileProvider":
                    networkNames.add("mintegral");
                    break;
                case "com.sigmob.sdk.SigmobFileProvider":
                    networkNames.add("sigmob");
                    break;
                case "com.tencent.klevin.utils.FileProvider":
                    networkNames.add("klevin");
                    break;
                case "com.google.android.gms.ads.MobileAdsInitProvider":
                    networkNames.add("admob");
                    break;
                case "com.kwad.sdk.api.proxy.app.AdSdkFileProvider":
                    networkNames.add("ks");
                    break;
                case "com.bytedance.sdk.openadsdk.TTFileProvider":
                    networkNames.add("pangle");
                    break;
                // Switch cases compare with equals, so only a provider whose full name is exactly
                // "com.unity" matches, not any class under that prefix.
                case "com.unity":
                    networkNames.add("unity");
                    break;
                case "com.qq.e.comm.GDTFileProvider":
                    networkNames.add("gdt");
                    break;
            }
        }
        return networkNames;
    }

    /**
     * True when the name appears among the provider-derived names, while null or empty names give
     * false. Example: with BdFileProvider and GDTFileProvider registered, "gdt" yields true and
     * "ks" yields false.
     */
    public static boolean isAdapterAvailable(HostContext hostContext, String adnName) {
        if (TextUtils.isEmpty(adnName)) {
            return  false;
        }
        // Unity short-circuits to true regardless of which providers are registered.
        if ("unity".equals(adnName)) {
            return  true;
        }

        int targetSdkVersion = hostContext.getApplicationInfo().targetSdkVersion;
        ArrayList<String> adapterNames = getAdapterNamesFromProviders(hostContext);
        // A null provider list counts as not available instead of failing.
        return (adapterNames != null && adapterNames.contains(adnName));
    }

    /**
     * Asks the mediation manager whether it knows this network, passing the name under key 1001
     * with the mtool code 1010; when TTAdSdk has no manager the answer is false.
     */
    public static boolean isAdnAvailable(String adnName) {
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        builder.add(1001, adnName);
        IMediationManager mediationManager = TTAdSdk.getMediationManager();
        if (mediationManager != null) {
            return (Boolean) mediationManager.mtool(1010, builder.build());
        }
        return false;
    }

    /**
     * Fetches the network and adapter version strings the mediation manager reports for a name
     * through mtool code 1011, returning null when there is no manager, no map, or both strings
     * are empty.
     */
    public static SdkVersions getSdkVersions(String adnName) {
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        builder.add(1001, adnName);
        IMediationManager mediationManager = TTAdSdk.getMediationManager();
        SdkVersions sdkVersions = null;
        if (mediationManager != null) {
            Map<String, String> sdkVersionMap = (Map<String, String>)mediationManager.mtool(1011, builder.build());
            if (sdkVersionMap != null) {
                // The keys must match the manager's map exactly, including "networdSdkVersion" as
                // written here.
                String networkSdkVersion = sdkVersionMap.get("networdSdkVersion");
                String adapterSdkVersion = sdkVersionMap.get("adapterSdkVersion");
                // One reported version is enough: the callers check the field they need, and the
                // missing one stays null.
                if (!TextUtils.isEmpty(networkSdkVersion) || !TextUtils.isEmpty(adapterSdkVersion)) {
                    sdkVersions = new SdkVersions();
                    sdkVersions.networkSdkVersion = networkSdkVersion;
                    sdkVersions.adapterSdkVersion = adapterSdkVersion;
                }
            }
        }
        return sdkVersions;
    }

    /**
     * Decides whether the mediation adapter for a network is usable, in a fixed order: pangle is
     * always true, a network the manager knows needs a non-empty adapter version, and only
     * otherwise are the adapter configuration class and VersionUtils consulted.
     */
    public static boolean isAdapterConfigured(String adnName) {
        if ("pangle".equals(adnName)){
            return true;
        } else if (isAdnAvailable(adnName)) {
            SdkVersions sdkVersions = getSdkVersions(adnName);
            if (sdkVersions == null) {
                return false;
            }
            return !TextUtils.isEmpty(sdkVersions.adapterSdkVersion);
        } else if (!TextUtils.isEmpty(adnName)) {
            // Maps each known short name to its adapter configuration class; an unknown name such
            // as "foo" leaves the string empty and returns false below.
            String configAdapter = "";
            if ("pangle".equals(adnName)){
                configAdapter = "com.bytedance.msdk.adapter.pangle.PangleAdapterConfiguration";
            } else if ("unity".equals(adnName)) {
                configAdapter = "com.bytedance.msdk.adapter.unity.UnityAdapterConfiguration";
            } else if ("baidu".equals(adnName)) {
                configAdapter = "com.bytedance.msdk.adapter.baidu.BaiduAdapterConfiguration";
            } else if ("admob".equals(adnName)) {
                configAdapter = "com.bytedance.msdk.adapter.admob.AdmobAdapterConfiguration";
            } else if ("gdt".equals(adnName)) {
                configAdapter = "com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration";
            } else if ("ks".equals(adnName)) {
                configAdapter = "com.bytedance.msdk.adapter.ks.KsAdapterConfiguration";
            } else if ("sigmob".equals(adnName)) {
                configAdapter = "com.bytedance.msdk.adapter.sigmob.SigmobAdapterConfiguration";
            }  else if ("mintegral".equals(adnName)) {
                configAdapter = "com.bytedance.msdk.adapter.mintegral.MintegralAdapterConfiguration";
            } else if ("klevin".equals(adnName)) {
                configAdapter = "com.bytedance.msdk.adapter.klevin.KlevinAdapterConfiguration";
            }
            if (TextUtils.isEmpty(configAdapter)) {
                return  false;
            }
            // Class.forName loads and initializes the class; only ClassNotFoundException becomes
            // false, so other loading errors still propagate.
            try {
                Class.forName(configAdapter);
                SdkVersions sdkVersions = getSdkVersions(adnName);
                // If the manager gives no versions, an empty string goes to VersionUtils. Example:
                // "ks" with KsAdapterConfiguration present but getSdkVersions returning null calls
                // isAdapterVersionSupported("ks", "").
                return VersionUtils.isAdapterVersionSupported(adnName, sdkVersions != null ? sdkVersions.adapterSdkVersion : "");
            } catch (ClassNotFoundException e) {
                return  false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same two-path check as isAdapterConfigured but for the network's own SDK: the manager's
     * networkSdkVersion when it knows the network, otherwise the SDK entry class plus the version
     * read by getSdkVersion. Unlike isAdapterConfigured, pangle gets no early true and goes
     * through both paths like any other name.
     */
    public static boolean isSdkAvailable(String adnName) {
        if (isAdnAvailable(adnName)) {
            SdkVersions sdkVersions = getSdkVersions(adnName);
            if (sdkVersions == null) {
                return false;
            }
            return !TextUtils.isEmpty(sdkVersions.networkSdkVersion);
        } else if (!TextUtils.isEmpty(adnName)) {
            // Each class named here is the one getSdkVersion reflects on for the same name, so
            // finding it means the version lookup below can at least locate its class.
            String configAdapter = "";
            if ("pangle".equals(adnName)){
                configAdapter = "com.bytedance.sdk.openadsdk.TTAdSdk";
            } else if ("unity".equals(adnName)) {
                configAdapter = "com.unity3d.ads.UnityAds";
            } else if ("baidu".equals(adnName)) {
                configAdapter = "com.baidu.mobads.sdk.api.AdSettings";
            } else if ("admob".equals(adnName)) {
                configAdapter = "com.google.android.gms.ads.MobileAds";
            } else if ("gdt".equals(adnName)) {
                configAdapter = "com.qq.e.comm.managers.status.SDKStatus";
            } else if ("ks".equals(adnName)) {
                configAdapter = "com.kwad.sdk.api.KsAdSDK";
            } else if ("sigmob".equals(adnName)) {
                configAdapter = "com.sigmob.windad.WindAds";
            } else if ("mintegral".equals(adnName)) {
                configAdapter = "com.mbridge.msdk.out.MBConfiguration";
            } else if ("klevin".equals(adnName)) {
                configAdapter = "com.tencent.klevin.KlevinManager";
            }
            if (TextUtils.isEmpty(configAdapter)) {
                return false;
            }
            try {
                Class.forName(configAdapter);
                // getSdkVersion returns null when its reflection fails, and that null reaches
                // isSdkVersionSupported unchanged.
                return VersionUtils.isSdkVersionSupported(adnName, getSdkVersion(adnName));
            } catch (ClassNotFoundException e) {
                return  false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reads a network SDK's version string by reflection on that SDK's own API, returning null for
     * an unknown name or when the lookup throws. Failures are printed, not rethrown; only
     * Exception subclasses are caught, so Errors still propagate.
     */
    public static String getSdkVersion(String adnName) {
        String sdkVersion = null;
        if ("pangle".equals(adnName)){
            try {
                String branch = TTAdSdk.BRANCH;
                // getAdManager is invoked statically, then getSDKVersion is looked up on the
                // runtime class of the returned object; a null manager leaves the result null.
                Method adMngerMethod = TTAdSdk.class.getMethod("getAdManager");
                Object adMngerObject = adMngerMethod.invoke(null);
                if (adMngerObject != null) {
                    Method sdkVersionMethod = adMngerObject.getClass().getMethod("getSDKVersion");
                    sdkVersion = (String)sdkVersionMethod.invoke(adMngerObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("unity".equals(adnName)) {
            try {
                Class<?> ownClass = Class.forName("com.unity3d.ads.UnityAds");
                Method sdkVersionMethod = ownClass.getMethod("getVersion");
                sdkVersion = (String)sdkVersionMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("baidu".equals(adnName)) {
            try {
                // Here and for gdt and ks the SDK class is referenced directly and only the method
                // is reflected; the other networks load their class by name first.
                Method sdkVersionMethod = AdSettings.class.getMethod("getSDKVersion");
                sdkVersion = (String)sdkVersionMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("admob".equals(adnName)) {
            try {
                Class<?> ownClass = Class.forName("com.google.android.gms.ads.MobileAds");
                Method sdkVersionMethod = ownClass.getMethod("getVersionString");
                sdkVersion = (String)sdkVersionMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("gdt".equals(adnName)) {
            try {
                Method sdkVersionMethod = SDKStatus.class.getMethod("getIntegrationSDKVersion");
                sdkVersion = (String)sdkVersionMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("ks".equals(adnName)) {
            try {
                AtomicBoolean mHasInit = KsAdSDK.sHasInit;
                Method sdkVersionMethod = KsAdSDK.class.getMethod("getSDKVersion");
                sdkVersion = (String)sdkVersionMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("sigmob".equals(adnName)) {
            try {
                Class<?> ownClass = Class.forName("com.sigmob.windad.WindAds");
                Method sdkVersionMethod = ownClass.getMethod("getVersion");
                sdkVersion = (String)sdkVersionMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("mintegral".equals(adnName)) {
            try {
                Class<?> ownClass = Class.forName("com.mbridge.msdk.out.MBConfiguration");
                // getDeclaredField finds only a field declared on MBConfiguration itself, and
                // get(null) needs that field to be static.
                Field sdkVersionField = ownClass.getDeclaredField("SDK_VERSION");
                sdkVersion = (String)sdkVersionField.get(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("klevin".equals(adnName)) {
            try {
                Class<?> ownClass = Class.forName("com.tencent.klevin.KlevinManager");
                Method sdkVersionMethod = ownClass.getMethod("getVersion");
                sdkVersion = (String)sdkVersionMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sdkVersion;
    }
}
