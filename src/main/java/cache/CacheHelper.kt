package cache

import android.util.Log
import app.cache.cacheFillTask
import app.cache.fillInterstitialCacheJob
import app.cache.fillInterstitialSlotJob
import app.cache.fillVideoSlotJob
import callback.ActivityRef
import ads.AdController
import ads.AdType
import ads.AdView
import config.DebugConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 缓存广告帮助类
 * 负责缓存检查、广告补充等操作
 * 以协程方式运行
 */
object CacheHelper {
    private val lock: ActivityRef = ActivityRef(14)
    private const val checkIntervalMs = 3 * 60 * 1000L // 3 min
    private val sweeping = AtomicBoolean(false)

    /**
     * 检查缓存广告是否有效
     * 首次等待 70 秒，之后每 3 秒轮询一次，每隔 checkIntervalMs 清除无效广告并回收
     */
    suspend fun checkCacheValidity() {
        // One loop serves the cache: later callers (every fill ends here) return at once. The loop
        // never returns. The first sweep runs about 250 s after start: a 70 s wait plus 180 s,
        // checked every 3 s.
        if (!sweeping.compareAndSet(false, true)) return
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
                        if (!ad.isValid) {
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
        GlobalScope.launch {
            fillInterstitialCacheJob(interstitialCacheCount)
        }
    }

    /** A loaded ad joins the cache. */
    fun addAd(ad: AdView) {
        synchronized(lock) {
            lock.adList.add(ad)
        }
    }

    /** Takes a valid cached ad of [adType] out of the cache, or null when there is none. */
    fun getAd(adType: AdType?): AdView? {
        synchronized(lock) {
            val ad = lock.adList.firstOrNull { it.adType == adType && it.isValid }
            if (ad != null) lock.adList.remove(ad)
            return ad
        }
    }

    /** Loads a reward video for every video id, for [position]. */
    fun fillRewardVideoCache(position: Int) {
        GlobalScope.launch {
            cacheFillTask(position)
        }
    }

    /** Loads an interstitial for every interstitial id, for [position]. */
    fun fillInterstitialCache(position: Int) {
        startCacheFill(position)
    }

    /** With the SDK already started: reloads the reward videos (fillInterstitialCache reloads the interstitials). */
    suspend fun refillAll() {
        cacheFillTask(0)
    }

    /** Replaces a shown interstitial: one load for its id. */
    fun refillInterstitial(showId: String, position: Int) {
        fillInterstitialSlotJob(showId, position)
    }

    /** Replaces a shown reward video: one load for its id. */
    fun refillVideo(showId: String, position: Int) {
        fillVideoSlotJob(showId, position)
    }
}
