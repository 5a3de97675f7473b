package app.ads.pangle

import ads.AdController
import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Hands a reward video's show, click, skip, reward and close to the global ad listener (the event
 * logs) and then to the ad's own listener (the flow that waits for the close).
 */
class RewardInteractionListener(val ad: RewardAd) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        AdController.adViewListener?.onAdShow(ad)
        ad.onShowingListener?.onAdShow(ad)
    }

    override fun onAdVideoBarClick() {
        AdController.adViewListener?.onAdClick(ad)
        ad.onShowingListener?.onAdClick(ad)
    }

    override fun onSkippedVideo() {
        AdController.adViewListener?.onSkipped()
        ad.onShowingListener?.onSkipped()
    }

    /**
     * rewardType and extraInfo are not passed on, so listeners learn only that the reward was
     * granted.
     */
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        // An invalid reward reaches neither listener, but the close is still reported.
        if (!isRewardValid) return
        AdController.adViewListener?.onSuccess(ad)
        ad.onShowingListener?.onSuccess(ad)
    }

    override fun onAdClose() {
        // The global listener goes first here too, so the close is logged before the flow goes on.
        AdController.adViewListener?.onAdClose(ad)
        ad.onShowingListener?.onAdClose(ad)
    }
}
