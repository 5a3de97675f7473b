/*
 * Runs a posted splash action chosen by kind. Kind 0 casts its arguments to a container, a
 * CSJSplashAd and an AdController, and puts the ad's view into the container; any other kind does
 * nothing.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJSplashAd

/** Runnable that performs one of several posted actions, selected by [kind]. */
class AdTaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> { // show the splash ad, or fall back to the secondary ad
                val container = first as ViewGroup
                val ad = second as CSJSplashAd
                val controller = third as AdController
                container.visibility = View.VISIBLE
                container.bringToFront()
                // Old children are removed first, so only this ad's view stays in the container.
                container.removeAllViews()
                val view = ad.getSplashView()
                if (view != null) {
                    container.addView(view)
                } else {
                    // A collected activity returns without finishing, while a finishing one
                    // finishes without an ad.
                    val activity = controller.activityRef.get() ?: return
                    if (activity.isFinishing) {
                        controller.finishWithoutAd()
                        return
                    }
                    // Only a view-less primary ad falls back to secondAd. A view-less secondary
                    // ad, or no stored secondAd, ends in finishWithoutAd.
                    if (controller.currentCodeId == controller.primaryCodeId) {
                        val secondAd = controller.secondAd
                        if (secondAd != null) {
                            controller.showSplash(secondAd, controller.pendingTag ?: "", controller.secondaryCodeId)
                            return
                        }
                    }
                    controller.finishWithoutAd()
                }
            }
        }
    }
}
