package feed

import com.bytedance.sdk.openadsdk.TTFeedAd

/** Events of a feed ad from NewGroMoreFeedAdManager (AdController.feedListener). */
interface AdCallback {
    fun onTrigger(adUnitId: String)

    fun onLoad(adUnitId: String)

    fun onError(code: String, adUnitId: String)

    /** The rendered ad is in its container. */
    fun onSuccess()

    fun onAdShow(feedAd: TTFeedAd, adUnitId: String, position: Int)

    fun onAdClick(feedAd: TTFeedAd, adUnitId: String)

    fun onAdClose(feedAd: TTFeedAd, adUnitId: String)
}
