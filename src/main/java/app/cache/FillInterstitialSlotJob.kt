/*
 * Starts one interstitial load for a single id without suspending; runCatching discards any
 * exception, a null context included, and nothing is returned.
 */
package app.cache

import cache.CacheHelper
import android.util.Log
import app.ads.pangle.InterstitialAd
import ads.AdCache
import config.DebugConfig

/**
 * 补充单条插屏，失败时忽略
 */
fun fillInterstitialSlotJob(adId: String, interstitialCacheCount: Int) {
    runCatching {
        if (DebugConfig.enabled){
            Log.e("qin_CacheHelper","补充单条插屏 ad")
        }
        InterstitialAd(AdCache.context!!, interstitialCacheCount, adId).initAndLoad()
    }
}
