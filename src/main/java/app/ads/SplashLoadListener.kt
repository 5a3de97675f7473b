package app.ads

import android.util.Log
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import kotlinx.coroutines.CompletableDeferred

/** Receives splash load and render results for one ad slot. */
class SplashLoadListener(
    val owner: AdController,
    val callback: CompletableDeferred<Boolean>,
    val slotKey: String?,
    val slotId: String
) : TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadFail(error: CSJAdError) {
        Log.w(owner.logTag, "$slotKey 加载失败: ${error.code} - ${error.msg}")
        owner.listener.onError("${error.msg} (code=${error.code})")
        // Completing false lets the caller fall back to the other slot.
        callback.complete(false)
    }

    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        Log.e(owner.logTag, "加载广告onSplashLoadSuccess")
        // A null ad counts as a load failure for the awaiting coroutine.
        if (ad == null) {
            callback.complete(false)
            return
        }
        // Keep the loaded ad, destroying the one it replaces.
        if (slotKey == owner.primaryCodeId) {
            val existing = owner.firstAd
            if (existing != null) existing.mediationManager?.destroy()
            owner.firstAd = ad
        } else if (slotKey == owner.secondaryCodeId) {
            val existing = owner.secondAd
            if (existing != null) existing.mediationManager?.destroy()
            owner.secondAd = ad
        }
        callback.complete(true)
    }

    override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
        Log.w(owner.logTag, "$slotKey 渲染失败: ${error.code} - ${error.msg}")
        owner.listener.onError("${error.msg} (code=${error.code})")
        // A render failure drops the stored ad so it is not shown or chosen later; the deferred is
        // not completed here.
        if (slotKey == owner.primaryCodeId) owner.firstAd = null
        else if (slotKey == owner.secondaryCodeId) owner.secondAd = null
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        // Reports readiness (the hosts' onAdShowFailed, logged as B0104 load) under the slot id,
        // which may differ from the slot key used for bookkeeping.
        owner.listener.onAdShowFailed(ad, slotId)
    }
}
