/*
 * Relays splash ad click, show and close events to the controller's listener under slotId.
 */
package app.ads

import com.bytedance.sdk.openadsdk.CSJSplashAd

class SplashListener(
    val manager: AdController,
    val slotId: String,
    val fallbackSlot: String
) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdClick(ad: CSJSplashAd) {
        manager.listener.onAdClicked(ad, slotId)
    }

    override fun onSplashAdClose(ad: CSJSplashAd, reason: Int) {
        manager.listener.onAdClosed(ad, slotId)
        ad.mediationManager?.destroy()
        // AdActionRunnable code 0 runs with fallbackSlot 300 ms later on the main thread.
        manager.handler.postDelayed(AdActionRunnable(0, manager, fallbackSlot), 300L)
    }

    override fun onSplashAdShow(ad: CSJSplashAd) {
        // Cancels the pending timeout once shown.
        manager.displayJob?.cancel()
        manager.listener.onAdShow(ad, slotId, manager.stage)
    }
}
