/*
 * Waits two seconds, then asks AdController for an interstitial and observes the result without a
 * lifecycle owner. The listener is an IndexFlowHandler in mode 5, so a failed load falls back to
 * querying fragment.orderNo.
 */
package app.index

import adload.AdLoadTask
import ads.AdController
import ads.AdType
import app.logistics.detail.ObserverWrapper
import callback.ActivityRef
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun delayedAd(fragment: IndexFragment) {
    delay(2000L)
    val activity = fragment.requireActivity()
    val listener = IndexFlowHandler(fragment, 5)
    val adRef = Ref.ObjectRef<Any?>()
    val stateRef = Ref.BooleanRef()
    val onClose = ActivityRef(15, adRef, fragment)
    val adLiveData = AdController.loadAd(activity, 888, AdType.interstitial)
    adLiveData.observeForever(
        ObserverWrapper(
            AdLoadTask(onClose, activity, 888, adRef, stateRef, listener),
            4
        )
    )
}
