/*
 * Hands out cached ads to callers as LiveData and keeps the caches topped up. loadAd returns at
 * once, and a coroutine on GlobalScope then takes an ad from CacheHelper, stamps it with the
 * caller's position and posts it. On a miss, that coroutine starts a refill for the reward video
 * or interstitial type. Listeners passed to the setup methods are kept in shared fields.
 */
package ads

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cache.CacheHelper
import config.DebugConfig
import feed.AdCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AdController {

    var debugEnabled = false
    var feedListener: AdCallback? = null


    var adViewListener: AdEventListener? = null


    fun setupLoadListener(adViewListener: AdEventListener){
       this.adViewListener = adViewListener
    }

    fun setupFeedListener(listener: AdCallback) {
        this.feedListener = listener
    }

    fun loadAd(
        context: Activity,
        currPosition: Int,
        adType: AdType?,
    ): MutableLiveData<AdView?> {
        // Until AdCache.context is set there is no ad: null is posted, so the caller goes on without one.
        if (!AdCache.isContextInitialized()) {
            if (DebugConfig.enabled) Log.e(
                "KadControler",
                "KadControler未初始化，请先调用init()方法。"
            )
            return MutableLiveData<AdView?>().apply { postValue(null) }
        }


        Log.e("KadControler", "当前的位置是:$currPosition")
        val result = MutableLiveData<AdView?>()
        if (DebugConfig.enabled) Log.e("KadControler", "load 广告 >>>")

        GlobalScope.launch {
            if (DebugConfig.enabled) Log.e(
                "KadControler",
                "load 广告 >>>"
            )
            val ad = CacheHelper.getAd(adType)
            ad?.position = currPosition
            if (DebugConfig.enabled) Log.e("KadControler", "load 广告, 结果: " + ad.toString())


            // The result is posted even when it is null, so observers hear back on a miss too; for
            // any type other than reward_video or interstitial, a miss posts null and starts no
            // refill.
            result.postValue(ad)
            if (ad == null) {
                if (DebugConfig.enabled) Log.e("KadControler", "缓存为空，开始补充广告")
                if (adType == AdType.reward_video) {
                    CacheHelper.fillRewardVideoCache(currPosition)
                }
                if (adType == AdType.interstitial) {
                    CacheHelper.fillInterstitialCache(currPosition)
                }
            }
        }
        return result
    }


}
