package adload

import ads.AdEventListener
import ads.AdView
import android.app.Activity

/**
 * Observer of AdController.loadAd's answer (kind 2 a reward video, kind 1 an interstitial): an ad is
 * shown over [activity] with [owner] as its listener, so the owner's onAdClose carries the flow on; no
 * ad tells [listener].
 */
class AdShowTask(
    val kind: Int,
    val owner: AdEventListener,
    val activity: Activity,
    val listener: AdLoadListener,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val ad = value as AdView?
        if (ad == null) {
            listener.onAdLoadFailed(null)
        } else {
            // The listener is set before show, so owner already hears the show and the close.
            ad.onShowingListener = owner
            ad.show(activity)
        }
        return Unit
    }
}
