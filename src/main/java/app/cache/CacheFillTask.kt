/*
 * Loads a reward video for each configured video id in turn, skipping any id whose load throws,
 * then enters the shared validity loop, which only the first caller keeps running.
 */
package app.cache

import cache.CacheHelper
import android.util.Log
import app.ads.pangle.RewardAd
import ads.AdCache
import config.DebugConfig

/**
 * 异步补充激励视频缓存的挂起函数
 * 补充完成后开始周期性检查缓存有效性
 */
suspend fun cacheFillTask(videoCacheCount: Int) {
    val enabled = DebugConfig.enabled
    AdCache.videoShowIds.forEach { adId ->
        if (enabled) {
            Log.e("qin_CacheHelper", "开始加载激励视频广告，ID: $adId")
        }
        try {
            // A null context throws here and is caught below, so only that id is skipped.
            RewardAd(AdCache.context!!, videoCacheCount, adId).requestAd()
            if (enabled) {
                Log.e("qin_CacheHelper","激励视频广告加载成功，ID: $adId")
            }
        } catch (e: Exception){

        }
    }
    if (enabled){
        Log.e("qin_CacheHelper","缓存为 0 时补充执行完成")
    }
    // The first fill runs the validity loop until cancelled; later fills return here.
    CacheHelper.checkCacheValidity()
}
