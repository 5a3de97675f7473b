package app.cache

import android.util.Log
import common.ActivityRef
import ads.AdController
import ads.AdView
import config.DebugConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 缓存广告帮助类
 * 负责缓存检查、广告补充等操作
 * 以协程方式运行
 */
object CacheHelper {
    private val lock: ActivityRef = ActivityRef(14)
    private const val checkIntervalMs = 3 * 60 * 1000L // 3 min

    /**
     * 检查缓存广告是否有效
     * 首次等待 70 秒，之后每 3 秒轮询一次，每隔 checkIntervalMs 清除无效广告并回收
     */
    suspend fun checkCacheValidity() {
        // Never returns. The first sweep runs about 250 s after start: a 70 s wait plus 180 s,
        // checked every 3 s.
        delay(70_000)
        var lastCheckTimeMillis = System.currentTimeMillis()
        while (true) {
            delay(3_000)
            if (System.currentTimeMillis() - lastCheckTimeMillis >= checkIntervalMs) {
                // The sweep reads and edits lock.adList while holding lock's monitor.
                synchronized(lock) {
                    if (AdController.debugEnabled && DebugConfig.enabled) {
                        Log.e("KAD_ADS_CACHE", "开始检查缓存广告是否有效>>>>>>")
                    }
                    // Invalid ads are collected first so adList is not changed while it is being
                    // iterated.
                    val invalidAds = mutableListOf<AdView>()
                    for (ad in lock.adList) {
                        if (!ad.isValid()) {
                            invalidAds.add(ad)
                        }
                    }
                    if (AdController.debugEnabled) {
                        if (DebugConfig.enabled) {
                            Log.e("KAD_ADS_CACHE", "无效的广告数量:${invalidAds.size}>>>>>>")
                        }
                    }
                    for (ad in invalidAds) {
                        if (AdController.debugEnabled) {
                            if (DebugConfig.enabled) {
                                Log.e("KAD_ADS_CACHE", "广告移除:${ad}>>>>>>")
                            }
                        }
                        lock.adList.remove(ad)
                        lock.recycle(ad)
                    }
                }
                // Reset after the sweep, so the next interval counts from the sweep's end.
                lastCheckTimeMillis = System.currentTimeMillis()
            }
        }
    }

    /**
     * 缓存为 0 时首次补充插屏缓存
     * @param interstitialCacheCount 插屏缓存数量
     */
fun startCacheFill(
        interstitialCacheCount: Int
    ) {
        if (DebugConfig.enabled){
            Log.e("qin_CacheHelper","缓存为 0 ，首次开始补充$interstitialCacheCount")
        }
        // Each call starts a separate GlobalScope loop that outlives the caller, since the job
        // never returns.
        GlobalScope.launch {
            fillInterstitialCacheJob(interstitialCacheCount)
        }
    }
}
