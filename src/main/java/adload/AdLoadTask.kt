package adload

import ads.AdView
import android.app.Activity
import kotlin.jvm.internal.Ref

/**
 * Observer of AdController.loadAd's answer for an interstitial. No ad tells [listener], so the flow
 * goes on without one; an ad is handed to [onReady] (callback.ActivityRef kind 15, which keeps it in
 * [adRef] and makes its owner the ad's listener) and shown over [activity], once per [shown] flag.
 */
class AdLoadTask(
    val onReady: (Any?) -> Any?,
    val activity: Activity,
    val position: Int,
    val adRef: Ref.ObjectRef<*>,
    val shown: Ref.BooleanRef,
    val listener: AdLoadListener,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // A value that is neither null nor an AdView throws ClassCastException.
        val ad = value as AdView?
        if (ad == null) {
            listener.onAdLoadFailed(null)
        } else if (!shown.element) {
            shown.element = true
            // onReady runs before show, so the ad is held before it appears.
            onReady(ad)
            ad.show(activity)
        }
        return Unit
    }
}
