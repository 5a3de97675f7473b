/*
 * A Runnable whose run() switches on kind to one of many unrelated jobs over the untyped target.
 * The jobs include running a wrapped Runnable at background priority, draining a reference queue,
 * sweeping a cache every five minutes, setting view pivots, animating a loading view, scrolling a
 * drag layout back to the top, draining a task queue, rendering a view, and dropping ad listeners.
 * The Activity constructor fixes kind 4 and builds an immersion bar object as target, and the
 * Context constructor fixes kind 7. The immersion helpers return early when target is null, and
 * releaseImmersion sets it to null.
 */
package app.task

import android.app.Activity
import android.content.Context

import androidx.core.view.ViewCompat

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog
import com.gyf.immersionbar.OSUtils
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsInterstitialAd
import com.lxj.xpopup.widget.LoadingView
import com.lxj.xpopup.widget.SmartDragLayout

import java.lang.ref.ReferenceQueue
import java.util.HashSet
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import k.u0_2

import y0.N_2
import y0.U_2
import y0.f0_2

/**
 * Runnable that runs one of several jobs on [target], picked by [kind].
 */
class TaskRunnable : Runnable {

    /**
     * Each kind casts this to a different type, so kind and target have to be passed in matching
     * pairs.
     */
    var target: Any?

    val kind : Int

    /**
     * A null activity leaves target null, and the kind 4 branch of run then returns at once.
     */
    constructor(activity: Activity?) {
        kind = 4
        target = null

        if (activity == null) {
            return
        }
        if (this.target == null) {
            this.target = com.gyf.immersionbar.g(activity)
        }
    }

    /**
     * The context argument is not stored.
     */
    constructor(context: Context?, target: Any?) {
        kind = 7
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Returns when there is no bar or bar.m is false. Otherwise it dereferences bar.h with !!,
     * which requires h to be set.
     */
    fun checkImmersion() {
        val bar = target as com.gyf.immersionbar.g? ?: return
        if (!bar.m) {
            return
        }
        bar.h!!.javaClass
    }

    /**
     * Calls i() first, then picks d() only on EMUI 3.x when m is true, f is false and h.h is true.
     * Every other case calls c(). Ends with checkImmersion.
     */
    fun refreshImmersion() {
        val bar = target as com.gyf.immersionbar.g? ?: return
        bar.i()
        if (!OSUtils.isEMUI3_x()) {
            bar.c()
        } else if (!bar.m || bar.f || !bar.h!!.h) {
            bar.c()
        } else {
            bar.d()
        }
        checkImmersion()
    }

    /**
     * Removes the bar from the shared collection only when bar.a is set. It then clears m and
     * drops target, so later helper calls return early.
     */
    fun releaseImmersion() {
        val bar = target as com.gyf.immersionbar.g? ?: return
        if (bar.a != null) {
            com.gyf.immersionbar.c.a.a?.remove(bar)
            bar.h!!.javaClass
            com.gyf.immersionbar.h.a!!.javaClass
        }
        if (bar.g) {
            val parent = bar.e
            if (parent != null) {
                parent.h!!.javaClass
            }
        }
        bar.m = false
        target = null
    }

    /**
     * After i(), stops when f is set, m is false or h is null. It calls d() only on EMUI 3.x with
     * h.i true.
     */
    fun refreshOnEmui() {
        val bar = target as com.gyf.immersionbar.g? ?: return
        bar.i()
        if (bar.f) {
            return
        }
        if (!bar.m) {
            return
        }
        if (bar.h == null) {
            return
        }
        if (OSUtils.isEMUI3_x() && bar.h!!.i) {
            bar.d()
        } else {
            bar.h!!.javaClass
        }
    }


    /**
     * Any kind not listed, including negative ones or ones above 16, falls to the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // 10 is Android's THREAD_PRIORITY_BACKGROUND, applied to the calling thread before
                // the wrapped Runnable runs.
                android.os.Process.setThreadPriority(10)
                (target as Runnable).run()
            }
            1 -> {
                val resources = target as M.d
                // Each reference taken from the queue is passed to b until the thread is interrupted.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, so this thread waits
                        // rather than spins.
                        resources.b((resources.c as ReferenceQueue<*>).remove() as M.c)
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag that InterruptedException cleared, so the
                        // owner of the thread can still see it.
                        Thread.currentThread().interrupt()
                        return
                    }
                }

            }
            2 -> {
                val cache = target as a1.e_2
                // Iterates over a HashSet copy, so calls to c(key) that change the original
                // collection do not disturb the loop.
                for (key in HashSet(cache.c as Collection<*>)) {
                    cache.c(key as String)
                }
                // Reposts itself 5 minutes (300000 ms) later, so the sweep repeats for as long as
                // this runnable stays posted.
                cache.b_3.postDelayed(this, TimeUnit.MINUTES.toMillis(5L))
            }
            3 -> {
                val manager = target as com.bumptech.glide.l_2
                manager.c.h(manager)
            }
            4 -> {
                val bar = target as com.gyf.immersionbar.g?
                if (bar == null) {
                    return
                }

                // Returns when the bar's activity is null.
                if (bar.getActivity() == null) {
                    return
                }
                val activity = (target as com.gyf.immersionbar.g).getActivity()
                com.gyf.immersionbar.a_2(activity)

                throw NullPointerException()
            }
            5 -> {
                val adWrapper = target as u0_2
                // The cpm value is truncated to an Int before the win notification is sent.
                adWrapper.e.sendWinNotification(adWrapper.cpm.toInt())
            }
            6 -> {
                val animator: m1.a_2 = target as m1.b
                val animation = animator.b
                // Result 0 centres the pivot, 1 puts it top-left, 2 top-right, 3 bottom-left and 4
                // bottom-right. For example, a 200x100 view under 0 gets the pivot (100, 50). Any
                // other result leaves the pivot unchanged.
                when (o.w_2.a(animation)) {
                    0 -> {
                        animator.a.pivotX = animator.a.measuredWidth / 2.0f
                        animator.a.pivotY = animator.a.measuredHeight / 2.0f
                    }
                    1 -> {
                        animator.a.pivotX = 0.0f
                        animator.a.pivotY = 0.0f
                    }
                    2 -> {
                        animator.a.pivotX = animator.a.measuredWidth.toFloat()
                        animator.a.pivotY = 0.0f
                    }
                    3 -> {
                        animator.a.pivotX = 0.0f
                        animator.a.pivotY = animator.a.measuredHeight.toFloat()
                    }
                    4 -> {
                        animator.a.pivotX = animator.a.measuredWidth.toFloat()
                        animator.a.pivotY = animator.a.measuredHeight.toFloat()
                    }
                }
            }
            7 -> {
                throw NullPointerException()
            }
            8 -> {
                val loading = target as LoadingView
                // Advances the counter j, redraws the whole measured area, then schedules
                // loading.o 80 ms later.
                loading.j++
                loading.postInvalidate(0, 0, loading.measuredWidth, loading.measuredHeight)
                loading.postDelayed(loading.o, 80L)
            }
            9 -> {
                val layout = target as SmartDragLayout

                // Stops any running scroll first, so the new one starts from the current position.
                layout.b_3.abortAnimation()

                // Scrolls by minus the current offset, back to 0. For example, scrollY 300 gives a
                // dy of -300. The duration is 80% of g, so g 500 gives 400 ms.
                val scrollY = 0 - layout.getScrollY()
                layout.b_3.startScroll(
                    layout.getScrollX(),
                    layout.getScrollY(),
                    0,
                    scrollY,
                    (layout.g * 0.8f).toInt()
                )
                ViewCompat.postInvalidateOnAnimation(layout)

                layout.f = 4
            }
            10 -> {
                // Takes tasks from runner.c() under the runner's lock until it returns null, which
                // ends the run.
                while (true) {
                    val runner = target as w2.c
                    val task = synchronized(runner) {
                        runner.c()
                    } ?: return
                    val queue = task.c
                    val owner = target as w2.c
                    // Timing is measured and logged only when FINE is loggable. Otherwise nanoTime
                    // stays at -1 and is never read.
                    val isLoggable =
                        w2.c.i.isLoggable(Level.FINE)
                    val nanoTime: Long
                    if (isLoggable) {
                        nanoTime = System.nanoTime()
                        C2.d.f(task, queue, "starting")
                    } else {
                        nanoTime = -1L
                    }

                    // If a task throws, this runnable is handed back to the executor so that later
                    // tasks keep draining. The error is then rethrown, and the failure time is
                    // logged in the finally block.
                    try {
                        w2.c.a(owner, task)
                    } catch (e: Throwable) {
                        try {
                            (owner.a.b as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (isLoggable) {
                                C2.d.f(task, queue, C2.d.m(System.nanoTime() - nanoTime) + "failed a run in ")
                            }
                        }
                    }
                    if (isLoggable) {
                        C2.d.f(task, queue, C2.d.m(System.nanoTime() - nanoTime) + "finished run in ")
                    }
                }
            }
            // Builds the view only when g is set and l still yields a Context. Otherwise nothing
            // is rendered and no callback fires.
            11 -> {
                val renderer = target as y0.d
                val drawSource = renderer.g
                if (drawSource != null) {
                    val context = renderer.l.get() as Context?
                    if (context != null) {
                        renderer.h = drawSource.getDrawView(context)
                        renderer.notifyRenderSuccess(
                            renderer.j.width,
                            renderer.j.height
                        )
                    }
                }
            }
            12 -> {
                val loader = target as y0.r_2
                loader.j()
            }
            13 -> {
                val loader = target as y0.y_2
                loader.c()
            }
            14 -> {

                val loader = target as y0.C_2
                loader.c()
            }
            // Clears the listener and drops the ad reference, only when an ad is held.
            15 -> {
                val loader = target as N_2
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val ad: KsFullScreenVideoAd? = loader.e
                if (ad != null) {
                    ad.setFullScreenVideoAdInteractionListener(null)
                    loader.e = null
                }
            }
            // Same release as kind 15, for the interstitial ad.
            16 -> {
                val loader = target as U_2
                val ad: KsInterstitialAd? = loader.e
                if (ad != null) {
                    ad.setAdInteractionListener(null)
                    loader.e = null
                }
            }
            else -> {
                val loader = target as f0_2
                loader.c()
            }

        }
    }
}
