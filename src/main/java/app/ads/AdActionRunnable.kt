/*
 * Runs one posted action chosen by kind, casting its untyped arguments: kind 0 shows the ad held
 * by the other splash slot of an AdController, and any other kind toasts a message from a
 * Fragment.
 */
package app.ads

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Runnable that performs one of several posted actions, selected by [kind]. */
class AdActionRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> { // show the other slot's loaded ad, or finish
                val controller = first as AdController
                val tag = second as String
                // A collected or finishing activity ends the action silently, without calling
                // finishWithoutAd.
                val activity = controller.activityRef.get() ?: return
                if (activity.isFinishing) return
                val primary = controller.primaryCodeId
                val secondary = controller.secondaryCodeId
                val ad = when {
                    // A tag matching the primary id picks secondAd and clears firstAd. A tag
                    // matching neither id, or an empty slot, leads to finishWithoutAd.
                    tag == primary -> controller.secondAd?.also { controller.firstAd = null }
                    tag == secondary -> controller.firstAd?.also { controller.secondAd = null }
                    else -> null
                }
                if (ad != null) controller.showSplash(ad, controller.pendingTag ?: "", if (tag == primary) secondary else primary)
                else controller.finishWithoutAd()
            }
            else -> { // toast a message from a fragment
                val fragment = first as Fragment
                val message = second as String
                // A detached fragment has no context, so no toast appears.
                val ctx = fragment.context ?: return
                val app = ctx.applicationContext ?: return
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
