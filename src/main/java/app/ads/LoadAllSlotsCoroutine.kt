package app.ads

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Loads both splash slots in parallel and shows the primary ad if it loaded, else the secondary one. */
suspend fun AdController.loadAllSlots(scope: CoroutineScope) {
    try {
        val first = scope.async { loadPrimarySlot() }
        val second = scope.async { loadSecondarySlot() }
        // Both loads run in parallel; waiting for both means primary wins even if secondary
        // finished first.
        val firstOk = first.await()
        val secondOk = second.await()
        val ad1 = firstAd
        when {
            // A true result means the listener stored the ad in firstAd; a render failure may have
            // cleared it since, and then the secondary ad is shown.
            firstOk && ad1 != null -> showSplash(ad1, "YOUR_PRIMARY_SPLASH_CODE_ID", primaryCodeId)
            secondOk -> {
                val ad2 = secondAd
                showSplash(ad2!!, "YOUR_SECONDARY_SPLASH_CODE_ID", secondaryCodeId)
            }
            else -> {
                listener.onError("所有广告加载失败")
                finishWithoutAd()
            }
        }
    } catch (throwable: Exception) {
        Log.e(logTag, "广告加载异常: ${throwable.message}")
        finishWithoutAd()
    }
}
