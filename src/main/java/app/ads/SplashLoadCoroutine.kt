/*
 * Turns the callback-based splash loader into a suspending call. It builds an ad slot sized to the
 * screen, hands a SplashLoadListener the deferred, and suspends until the listener completes it
 * with true or false.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import kotlinx.coroutines.CompletableDeferred

/** Loads a full-screen splash ad for [codeId] and suspends until loading succeeds or fails. */
suspend fun AdController.splashLoadCoroutine(codeId: String, activity: Activity, tag: String?): Boolean {
    val callback = CompletableDeferred<Boolean>()
    listener.onTrigger(codeId)
    val dm = DisplayMetrics()
    (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
    val width = dm.widthPixels
    val height = dm.heightPixels
    val adSlot = AdSlot.Builder()
        .setCodeId(codeId)
        .setImageAcceptedSize(width, height)
        .setMediationAdSlot(MediationAdSlot.Builder().build())
        .build()
    // loadSplashAd returns at once. Only load success or load failure completes the deferred, so a
    // render failure alone leaves the result unchanged.
    TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, SplashLoadListener(this,callback,tag,codeId), 3750)
    return callback.await()
}
