/*
 * Handles the outcome of a full-screen video load for an InterstitialAd. On error it retries
 * through requestAd up to twice, then sends onLoadError to both the ad's own listener and
 * AdController's global listener. A loaded, ready ad is stored on the owner, cached in AdCache and
 * announced with onLoad.
 */
package app.ads.pangle

import ads.AdCache
import ads.AdController
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class FullScreenLoadListener(val adManager: InterstitialAd):
    TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, message: String?) {
        val message1 = "广告加载失败，错误码: " + code + ", 重试次数: " + adManager.retryCount +
                "/" + 2
        Log.i("adtrace", message1)

        // 判断是否需要重试加载
        if (adManager.retryCount++ < 2) {
            Log.i("adtrace", "重试加载广告...")
            adManager.requestAd()
        } else {
            Log.i("adtrace", "放弃加载，已达到最大重试次数")
            adManager.retryCount = 0
            if (adManager.onShowingListener != null) adManager.onShowingListener!!.onLoadError(adManager)
            if (AdController.adViewListener != null) AdController.adViewListener!!.onLoadError(adManager)
        }
    }
    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        adManager.fullScreenAd = ad
        if (ad != null) {
            // Only a non-null ad whose mediation manager reports ready is cached; anything else
            // falls through to the error callbacks below.
            if (ad.mediationManager?.isReady!!) {
                AdCache.addToCache(adManager)
                if (AdController.adViewListener != null) AdController.adViewListener!!.onLoad(
                    adManager
                )
                return
            }
        }
        if (adManager.onShowingListener != null) adManager.onShowingListener!!
            .onLoadError(adManager)
        if (AdController.adViewListener != null) AdController.adViewListener!!.onLoadError(
            adManager
        )
    }

    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
    }
}
