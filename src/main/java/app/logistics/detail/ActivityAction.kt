package app.logistics.detail

import adload.AdLoadListener
import ads.AdView
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity

/**
 * The detail screen's answer when the ad it asked for does not come: it goes on as after that ad's
 * close (kind 0, the entry interstitial: the feed ad and the animation).
 */
class ActivityAction(val activity: LogisticsDetailActivity, val kind: Int) : AdLoadListener {
    override fun onAdLoadFailed(adView: AdView?) {
        // The null it receives is passed on, so onAdClose must accept a missing ad.
        activity.onAdClose(adView)
    }
}
