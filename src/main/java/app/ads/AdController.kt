package app.ads

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.ok.common.base.BaseVMActivity
import app.callback.SplashCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class AdController(activity: BaseVMActivity, val adHelper: SplashCallbackListener) {

    val activityRef = WeakReference(activity)
    /**
     * SupervisorJob keeps one failed child from cancelling its sibling job.
     */
    val dispatcher = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var containerRef: WeakReference<ViewGroup>? = null
    var splashAd: CSJSplashAd? = null
    var backupSplashAd: CSJSplashAd? = null
    var mainAdId: String? = null
    var backupAdId: String? = null
    val tag = "DoubleSplashAd"
    var stage = 0
    val handler by lazy { Handler(Looper.getMainLooper()) }
    val mainAdName = "主广告"
    val backupAdName = "备用广告"
    var preloadJob: Job? = null
    var displayJob: Job? = null

    init {
        AtomicBoolean(false)
        AtomicBoolean(false)
        AtomicBoolean(false)
    }

    private suspend fun loadSplashAd(mainId: String, backupId: String): Boolean {
        Log.e(tag, "开始加载广告")
        // A collected activity returns false.
        val activity: Activity = withContext(Dispatchers.IO) { activityRef.get() } ?: return false
        return withContext(Dispatchers.Main) {
            val ad = splashAd
            // Only a splashAd already assigned is displayed; otherwise false.
            if (ad != null && !activity.isFinishing) {
                displayAd(ad, mainId, backupId)
                true
            } else {
                false
            }
        }
    }

    fun show(container: FrameLayout, timeoutMs: Int) {
        stage = 1
        // Clears the previous container before the new one replaces it in the weak reference.
        containerRef?.get()?.removeAllViews()
        containerRef = WeakReference(container)
        // Fires showAd after timeoutMs unless onSplashAdShow cancels it first; a negative timeout
        // is treated as no delay.
        displayJob = dispatcher.launch {
            delay(timeoutMs.toLong())
            showAd()
        }
        preloadJob = dispatcher.launch { loadSplashAd(mainAdName, backupAdName) }
    }

    /**
     * Both ads' mediation managers are destroyed under the lock before the jobs and scope are
     * cancelled. After this, launches on the cancelled scope start already cancelled, so show() no
     * longer displays anything.
     */
    fun release() {
        synchronized(this) {
            splashAd?.mediationManager?.destroy()
            backupSplashAd?.mediationManager?.destroy()
            containerRef?.get()?.removeAllViews()
        }
        preloadJob?.cancel()
        displayJob?.cancel()
        dispatcher.cancel()
    }

    fun showAd() {
        if (activityRef.get()?.isFinishing == false) {
            adHelper.onAdStart()
        }
    }

    /**
     * Returns silently if the activity or container has been collected or the activity is
     * finishing. The backup id becomes the listener's fallback slot.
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
