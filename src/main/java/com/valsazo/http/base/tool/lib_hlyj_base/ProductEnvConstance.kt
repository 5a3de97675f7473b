/*
 * Sets up the ad and analytics SDKs from an Activity and sends each ad event to a remote log.
 * initsdk first stores the Activity in AdCache and loads the placement ids from the ad_config.json
 * asset into AdCache. If the ad SDK already reports success, it fires one shared InitListener at
 * once and starts the cache fills. Otherwise it builds the SDK config and starts the SDK, and the
 * outcome reaches the optional callback through that same listener. It then registers one listener
 * for full-screen ad events and one for feed ad events, where most callbacks send a log map with
 * an adjusted timestamp and a shown interstitial or reward video refills that placement's cache,
 * and it ends by initialising the analytics SDK.
 */
package com.valsazo.http.base.tool.lib_hlyj_base

import ads.AdCache
import ads.AdController
import ads.AdEventListener
import ads.AdType
import ads.AdView
import ads.InitListener
import ads.SdkInitCallback
import ads.adSourceId
import ads.ecpm
import ads.placementId
import ads.position
import ads.showId
import android.app.Activity
import android.util.Log
import cache.CacheHelper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.google.gson.Gson
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseAppConstans
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.JsonUtil
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import com.bravanix.ad.mds.ben.AdIds
import com.bravanix.ad.mds.ben.AdConfig
import com.bravanix.ad.mds.utils.AdSettings
import com.ok.common.api.GlobalApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import config.DebugConfig
import feed.AdCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no fields of its own; the state it writes lives in AdCache, in CacheHelper's caches and in
 * the listeners handed to AdController.
 */
object ProductEnvConstance {

    /**
     * Needs an Activity whose assets contain ad_config.json. The listener registration and
     * analytics setup after the if/else run in both branches, so each call to initsdk calls the
     * AdController setup methods and UMConfigure again. With a null callback, init results are
     * only logged.
     */
    fun initsdk(
        activity: Activity,
        callback: BaseApplication.SDKInitCallback? = null
    ) {
        // Read from DebugConfig, not BaseAppConstans; it only gates the config dump and the
        // first-fill log line below.
        val isDebug = DebugConfig.enabled
        // Built from BaseAppConstans.DEBUG rather than isDebug; only its gromoreppId is read, and
        // only in the branch that has to initialise the SDK.
        val adConfig = AdConfig(BaseAppConstans.DEBUG,"YOUR_GROMORE_APP_ID")
        // One listener serves both branches: it is called directly when the SDK is already
        // initialised, or wrapped in SdkInitCallback and passed to TTAdSdk.start.
        val initListener: InitListener = object : InitListener {
            // Forwards success to the optional callback and sends no remote log.
            override fun onSuccess() {
                Log.e("initsdk","SDK初始化onSuccess")
                callback?.onInitSuccess()
            }

            // Failure is both forwarded to the callback and reported remotely as type B9901, with
            // the SDK's message as data.
            override fun onFailed(code: Int, msg: String) {
                Log.e("initsdk","SDK初始化onFailed")
                callback?.onInitFailed(code,msg)
                // The time field is the device clock shifted by the stored bean's now minus the
                // stored initSwitchSavedAt. For example, now 5000, savedAt 4200 and a clock of
                // 10000 give "10800". Every log below uses the same formula and reads both stored
                // values again on each send.
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B9901",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString(),
                        "data" to msg
                    ).toList()
                )
            }
        }

        // The context is set before the config is read and before any refill, so CacheHelper has
        // it when a fill or refill runs.
        AdCache.context = activity
        // 按行读取配置，行与行直接拼接
        val jsonBuilder = StringBuilder()
        // useLines closes the asset stream once the loop ends; if the asset is missing, open
        // throws and nothing after this line runs.
        activity.assets.open("ad_config.json").bufferedReader().useLines { lines ->
            lines.forEach { jsonBuilder.append(it) }
        }
        val jsonString = jsonBuilder.toString()
        // Dumps the raw config only when DebugConfig is enabled; the parsed ids are not logged.
        if (isDebug)
            Log.e("qin", "ad_config: $jsonString")
        // Gson maps the whole document onto AdIds, and only its ids member is kept; its videos and
        // chapins lists become AdCache's video and interstitial show ids.
        val ids = Gson().fromJson(jsonString, AdIds::class.java).ids
        // 配置相对固定的id
        AdCache.videoShowIds = ids.videos
        AdCache.cpShowIds = ids.chapins
        // Already-initialised path: the listener fires synchronously here, before the event
        // listeners further down are registered, and the cache fills start right away.
        if (TTAdSdk.isInitSuccess()) {
            Log.i("qin", "isInitSuccess")
            initListener.onSuccess()

            if (isDebug) Log.e("qin_CacheHelper", "缓存为 0 ，首次开始补充")
            // refillAll runs in a coroutine while fillInterstitialCache(0) runs on the calling thread. Their
            // relative order is not fixed.
            GlobalScope.launch { CacheHelper.refillAll() }
            // Runs before initsdk returns, on whatever thread called it, with 0 as its argument.
            CacheHelper.fillInterstitialCache(0)
        } else {
            // Not-yet-initialised path: init only receives the config, the result comes later
            // through start, and this branch starts no cache fill.
            TTAdSdk.init(
                activity,
                TTAdConfig.Builder()
                    .appId(adConfig.gromoreppId)
                    .useMediation(true)
                    .directDownloadNetworkType(2, 3, 4, 5, 6)
                    //是否支持多进程，true支持
                    .supportMultiProcess(true)
                    .debug(true)
                    .setMediationConfig(
                        MediationConfig.Builder().setMediationConfigUserInfoForSegment(
                            MediationConfigUserInfoForSegment().apply {
                                // The segment channel is read from the AdSettings MMKV store under
                                // channelId_get, with an empty string when the key is unset.
                                channel =
                                    AdSettings.getInstance().mmkv.getString("channelId_get", "")
                            }
                        ).build()
                    )
                    .build()
            )
            // Called after init so the config is already set; success or failure reaches the
            // caller's callback only through initListener.
            TTAdSdk.start(SdkInitCallback(initListener))
        }

        // Each callback sends one log with its own type code. Every send calls CommonHelper.getSpInt(1,
        // "seq") again, so each event takes its own seq value.
        AdController.setupLoadListener(object : AdEventListener {
            // Load event, sent as B0104 with just the ad type and placement id.
            override fun onLoad(adView: AdView) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0104",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.placementId,
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList()
                )
            }

            // Show event, which carries the most fields: source id, position as ocode, show id and
            // ecpm. After logging, it refills the cache for the type just shown.
            override fun onAdShow(adView: AdView) {
                Log.e("ocode", "adView" + adView.position)
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0102",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.placementId,
                        "adsourceid" to adView.adSourceId,
                        "ocode" to adView.position,
                        "showid" to adView.showId,
                        "ecpm" to adView.ecpm,
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList()
                )
                // 按广告类型补充缓存
                when (adView.adType) {
                    // Interstitial refill is keyed by the shown placement and position. It runs in
                    // a coroutine, so this callback returns without waiting for the refill.
                    AdType.interstitial -> {
                        val lastPopShowId = adView.placementId
                        val position = adView.position
                        GlobalScope.launch {
                            CacheHelper.refillInterstitial(lastPopShowId, position)
                        }
                    }

                    AdType.reward_video -> {
                        // Same capture as the interstitial case, used for the video refill.
                        val lastPopShowId = adView.placementId
                        val position = adView.position
                        GlobalScope.launch {
                            CacheHelper.refillVideo(lastPopShowId, position)
                        }
                    }

                    else -> { }
                }
            }

            // Click event, sent as B0103 with the same fields as a show except ocode; a click
            // triggers no refill.
            override fun onAdClick(adView: AdView) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0103",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.placementId,
                        "adsourceid" to adView.adSourceId,
                        "showid" to adView.showId,
                        "ecpm" to adView.ecpm,
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList()
                )
            }

            // Builds its data field by passing msg through JsonUtil, unlike onLoadError, which
            // sends fixed text.
            fun onError(msg: String) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0105",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "data" to JsonUtil.parseStringToJsonWithMsg(msg),
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList()
                )
            }

            // Close event, sent as B0106; caches are refilled on show, not on close.
            override fun onAdClose(adView: AdView) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0106",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.placementId,
                        "adsourceid" to adView.adSourceId,
                        "showid" to adView.showId,
                        "ecpm" to adView.ecpm,
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList()
                )
            }

            // Skips are neither logged nor used for refills.
            override fun onSkipped() {}

            // Shares type B0105 with the error callbacks, but its data is fixed text, so the
            // receiver tells the cases apart only by the adformat and placementid fields present
            // here.
            override fun onLoadError(adView: AdView) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0105",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.placementId,
                        "data" to "onLoadError,广告加载完成但未就绪",
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList()
                )
            }

            fun onNoAd() {}

            fun onTimeOut() {}

            // Success event, sent as B0107. Its ocode is read from BaseModuleSpUtils under "ocode"
            // with default 0, not from adView.position as in onAdShow.
            override fun onSuccess(adView: AdView) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0107",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.placementId,
                        "ocode" to BaseModuleSpUtils.getInstance().getInt("ocode",0),
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList()
                )
            }

            // Trigger event, sent as B0101 with only the ad type and placement id.
            override fun onTrigger(adView: AdView) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0101",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to adView.adType,
                        "placementid" to adView.placementId,
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList()
                )
            }
        })
        // Feed listener: adformat is always the literal "native". Source id, show id and ecpm come
        // from the ad's mediationManager.showEcpm instead of the AdView properties, and no feed
        // callback refills a cache.
        AdController.setupFeedListener(object : AdCallback {
            // The error code string goes through JsonUtil into data, and the placement is the
            // adUnitId passed in.
            override fun onError(code: String, adUnitId: String) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0105",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to "native",
                        "placementid" to adUnitId,
                        "data" to JsonUtil.parseStringToJsonWithMsg(code),
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList()
                )
            }

            // The position argument becomes ocode, as adView.position does for full-screen ads.
            override fun onAdShow(feedAd: TTFeedAd, adUnitId: String, position: Int) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0102",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to "native",
                        "placementid" to adUnitId,
                        "adsourceid" to feedAd.mediationManager.showEcpm.slotId,
                        "ocode" to position,
                        "showid" to feedAd.mediationManager.showEcpm.requestId,
                        "ecpm" to feedAd.mediationManager.showEcpm.ecpm,
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList().apply {
                        // apply logs the built list and returns it unchanged, so sendLog still
                        // receives that same list.
                        Log.e("ProductEnvConstance","onAdShow$this")
                    }
                )
            }

            // Feed click carries the same showEcpm fields as a feed show but no ocode.
            override fun onAdClick(feedAd: TTFeedAd, adUnitId: String) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0103",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to "native",
                        "placementid" to adUnitId,
                        "adsourceid" to feedAd.mediationManager.showEcpm.slotId,
                        "showid" to feedAd.mediationManager.showEcpm.requestId,
                        "ecpm" to feedAd.mediationManager.showEcpm.ecpm,
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList().apply {
                        Log.e("ProductEnvConstance","onAdClick$this")
                    }
                )
            }

            // Feed close is only logged locally; no remote log is sent.
            override fun onAdClose(feedAd: TTFeedAd, adUnitId: String) {
                Log.e("ProductEnvConstance","onAdClose")
            }

            // Feed success is only logged locally, unlike the full-screen onSuccess, which sends
            // B0107.
            override fun onSuccess() {
                Log.e("ProductEnvConstance","onSuccess")
            }

            // Feed load, sent as B0104 with the placement id only.
            override fun onLoad(adUnitId: String) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0104",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to "native",
                        "placementid" to adUnitId,
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList().apply {
                        Log.e("ProductEnvConstance","onLoad$this")
                    }
                )
            }

            // Feed trigger, sent as B0101 with the placement id only.
            override fun onTrigger(adUnitId: String) {
                GlobalApi.sendLog(
                    mapOf(
                        "type" to "B0101",
                        "seq" to CommonHelper.getSpInt(1, "seq"),
                        "hardwareinfo" to BaseModuleSpUtils.getInstance()
                            .getString("hardwareinfo"),
                        "adformat" to "native",
                        "placementid" to adUnitId,
                        "time" to (System.currentTimeMillis() + (MMKVUtils.getObject(
                            "initSwitchResultBean",
                            GetadswitchResultBean::class.java
                        ).now - MMKVUtils.getObject("initSwitchSavedAt", Long::class.java))
                                ).toString()
                    ).toList().apply {
                        Log.e("ProductEnvConstance","onTrigger$this")
                    }
                )
            }
        })
        // SDK logging is turned on regardless of DebugConfig.enabled.
        UMConfigure.setLogEnabled(true);
        // init takes the application object from BaseApplication, while preInit on the next line
        // takes the Activity; both use the same key and channel strings.
        UMConfigure.init(BaseApplication.application, "YOUR_UMENG_APPKEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.preInit(activity, "YOUR_UMENG_APPKEY", "vivo");

        // 配置页面自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}
