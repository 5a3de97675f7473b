package app.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJSplashAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class AdController(activity: Activity, val listener: SplashCallbackListener) {

    val activityRef = WeakReference(activity)
    /**
     * SupervisorJob keeps one failed child from cancelling its sibling job.
     */
    val splashScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var containerRef: WeakReference<ViewGroup>? = null
    /** The ads loaded for the primary and the secondary slot. */
    var firstAd: CSJSplashAd? = null
    var secondAd: CSJSplashAd? = null
    var mainAdId: String? = null
    var backupAdId: String? = null
    val logTag = "DoubleSplashAd"
    var stage = 0
    val handler by lazy { Handler(Looper.getMainLooper()) }
    /** The keys of the two slots; each loaded ad is kept under its slot's key. */
    val primaryCodeId = "主广告"
    val secondaryCodeId = "备用广告"
    /** The slot whose ad is on screen, and the placement id it is reported under. */
    var currentCodeId: String? = null
    var pendingTag: String? = null
    var preloadJob: Job? = null
    var displayJob: Job? = null
    /** Set once the splash is over (finished or released), so the listener hears the end once. */
    val finished = AtomicBoolean(false)

    fun show(container: FrameLayout, timeoutMs: Int) {
        stage = 1
        // Clears the previous container before the new one replaces it in the weak reference.
        containerRef?.get()?.removeAllViews()
        containerRef = WeakReference(container)
        // Reports a timeout and finishes after timeoutMs unless onSplashAdShow cancels it first; a
        // negative timeout is treated as no delay.
        displayJob = splashScope.launch { adTimeoutCoroutine(timeoutMs) }
        preloadJob = splashScope.launch { loadAllSlots(this) }
    }

    /** Loads the splash ad for [codeId], kept under the slot key [tag]; true once it loaded. */
    suspend fun loadSlot(codeId: String, tag: String?): Boolean {
        val activity = activityRef.get() ?: return false
        return splashLoadCoroutine(codeId, activity, tag)
    }

    /** Shows [ad] as the ad of slot [codeId], reported under the placement id [tag]. */
    fun showSplash(ad: CSJSplashAd, tag: String, codeId: String) {
        pendingTag = tag
        currentCodeId = codeId
        displayAd(ad, tag, codeId)
    }

    /** The splash is over without (another) ad: the listener carries on. */
    fun finishWithoutAd() {
        if (!finished.compareAndSet(false, true)) return
        displayJob?.cancel()
        listener.onSplashFinished()
    }

    /**
     * Both ads' mediation managers are destroyed under the lock before the jobs and scope are
     * cancelled. After this, launches on the cancelled scope start already cancelled, so show() no
     * longer displays anything.
     */
    fun release() {
        finished.set(true)
        synchronized(this) {
            firstAd?.mediationManager?.destroy()
            secondAd?.mediationManager?.destroy()
            containerRef?.get()?.removeAllViews()
        }
        preloadJob?.cancel()
        displayJob?.cancel()
        splashScope.cancel()
    }

    /**
     * Returns silently if the activity or container has been collected or the activity is
     * finishing. The backup id (the shown ad's slot) tells the listener which slot to leave on close.
     */
    fun displayAd(ad: CSJSplashAd, mainId: String, backupId: String) {
        val activity = activityRef.get() ?: return
        val container = containerRef?.get() ?: return
        if (activity.isFinishing) return

        mainAdId = mainId
        backupAdId = backupId
        ad.setSplashAdListener(SplashListener(this, mainId, backupId))
        activity.runOnUiThread(AdTaskRunnable(0, container, ad, this))
    }
}
