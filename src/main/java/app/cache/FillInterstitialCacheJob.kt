package app.cache

import cache.CacheHelper
import android.util.Log
import app.ads.pangle.InterstitialAd
import ads.AdCache
import config.DebugConfig

/**
 * 异步补充插屏缓存的挂起函数
 * 补充完成后开始周期性检查缓存有效性
 */
suspend fun fillInterstitialCacheJob(interstitialCacheCount: Int) {
    // A throw, including one from a null context, skips only that id.
    AdCache.cpShowIds.forEach { adId ->
        try {
            InterstitialAd(AdCache.context!!,interstitialCacheCount, adId).initAndLoad()
        } catch (e: Exception){}
    }
    if (DebugConfig.enabled){
        Log.e("qin_CacheHelper","缓存为 0 时补充执行完成")
    }
    // The first fill runs the validity loop until cancelled; later fills return here.
    CacheHelper.checkCacheValidity()
}
