package app.ads.pangle

import ads.AdController
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * Hands an interstitial's show, click, skip and close to the global ad listener (the event logs) and
 * then to the ad's own listener (the flow that waits for the close).
 */
class FullScreenInteractionListener(val ad: InterstitialAd) :
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdShow() {
        // The global listener hears each event first, so logging comes before the waiting flow
        // reacts.
        AdController.adViewListener?.onAdShow(ad)
        ad.onShowingListener?.onAdShow(ad)
    }

    override fun onAdVideoBarClick() {
        AdController.adViewListener?.onAdClick(ad)
        ad.onShowingListener?.onAdClick(ad)
    }

    override fun onSkippedVideo() {
        // Skips carry no ad, so neither listener learns which ad was skipped.
        AdController.adViewListener?.onSkipped()
        ad.onShowingListener?.onSkipped()
    }

    override fun onAdClose() {
        AdController.adViewListener?.onAdClose(ad)
        ad.onShowingListener?.onAdClose(ad)
    }
}
