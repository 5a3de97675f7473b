/*
 * Handles rewarded-video load results for a RewardAd. Errors retry up to twice before the owner's
 * listener and AdController's listener get onLoadError. A ready ad is cached and announced with
 * onLoad, while a not-ready one is reported as an error, and both failure paths drop the owner
 * from PendingAdSet.
 */
package app.ads.pangle

import ads.AdCache
import ads.AdController
import android.util.Log
import app.cache.PendingAdSet
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardLoadListener(val owner: RewardAd) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String) {
        Log.i("adtrace", "拿广广告onError")
        // Counts 0 and 1 retry, and the third error gives up and resets the count for the next
        // load.
        if (owner.retryCount < 2) {
            owner.retryCount++
            Log.d("adtrace", "重试加载广告，当前重试次数: ${owner.retryCount}")
            owner.requestAd()
        } else {
            Log.d("adtrace", "已达到最大重试次数，停止重试")
            owner.retryCount = 0
            if (owner.onShowingListener != null) owner.onShowingListener!!.onLoadError(owner)
            PendingAdSet.remove(owner)
            if (AdController.adViewListener != null) AdController.adViewListener!!.onLoadError(owner)
        }
    }

    override fun onRewardVideoCached() {

    }

    override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
        owner.rewardVideoAd = ttRewardVideoAd
        if (ttRewardVideoAd.mediationManager.isReady()) {
            AdCache.addToCache(owner)

            if (AdController.adViewListener != null) AdController.adViewListener!!.onLoad(owner)
        } else {
            if (owner.onShowingListener != null) owner.onShowingListener!!.onLoadError(owner)
            PendingAdSet.remove(owner)
            if (AdController.adViewListener != null) AdController.adViewListener!!.onLoadError(
                owner
            )
        }
    }

    override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
        // This overwrites the reference set at load time with the ad delivered by the cached
        // callback.
        owner.rewardVideoAd = ttRewardVideoAd
    }
}
