package app.ads

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * What the splash-ad controller (AdController) tells its host: the load, the ad's show, click and
 * close (each with the placement id it is reported under), errors, and the end of the splash.
 */
interface SplashCallbackListener {
    /**
     * Carries only the placement id, with no ad object.
     */
    fun onTrigger(placementId: String)

    /** The ad loaded and rendered, ready to show (the hosts log it as B0104, load). */
    fun onAdShowFailed(ad: CSJSplashAd, placementId: String)

    fun onAdShow(ad: CSJSplashAd, placementId: String, showType: Int)

    fun onAdClicked(ad: CSJSplashAd, placementId: String)

    /**
     * The ad's close is reported apart from onSplashFinished, which is what lets the host go on.
     */
    fun onAdClosed(ad: CSJSplashAd, placementId: String)

    fun onError(msg: String)

    /** The splash is over, with or without an ad: the host goes on. */
    fun onSplashFinished()
}
