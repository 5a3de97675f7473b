/*
 * Starts one reward video load for a single id; runCatching discards any exception, a null context
 * included, so callers get no failure signal.
 */
package app.cache

import cache.CacheHelper
import android.util.Log
import app.ads.pangle.RewardAd
import ads.AdCache
import config.DebugConfig

/**
 * 补充单条视频，失败时忽略
 */
fun fillVideoSlotJob(adId: String, videoCacheCount: Int) {
    runCatching {
        if (DebugConfig.enabled) {
            Log.e("qin_CacheHelper", "补充单条视频 ad")
        }
        RewardAd(AdCache.context!!, videoCacheCount, adId).requestAd()
    }
}
