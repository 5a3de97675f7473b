/*
 * Paints a white background and a left-anchored filled rectangle whose width follows progress,
 * animating it through six fixed segments, each with its own duration and pause after it. start()
 * resets the state and, one second later, begins the chain. Each segment's end listener advances
 * the shared index and starts the next segment. The run counter and the index let start(), stop()
 * and detaching cut a running chain short.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.belvoro.mfjx.lib_hlyj_base.R

class LinearProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

     /**
      * Fraction of the width that is filled; the setter clamps it to 0..1, so 1.2 becomes 1, and
      * then redraws.
      */
     var progress = 0f
         set(value) {
             field = value.coerceIn(0f, 1f)
             invalidate()
         }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFFFF")
        style = Paint.Style.FILL
    }
    private val animator = ValueAnimator().apply {
        interpolator = LinearInterpolator()
        addUpdateListener { animation ->
            progress = animation.animatedValue as Float
            invalidate()
        }
    }
    //定义动画段
    data class Segment(val start: Float, val end: Float, val duration: Long, val delayAfter: Long)
    /**
     * With the one-second lead-in from start(), a full run takes 1000 ms + 8500 ms of animation +
     * 3500 ms of pauses = 13000 ms.
     */
    private val segments = listOf(
        Segment(0f, 0.5f, 3000L, 1000L),   // 0~50% 耗时3秒，后停顿1秒
        Segment(0.5f, 0.6f, 1000L, 500L),  // 50~60% 耗时1秒，后停顿0.5秒
        Segment(0.6f, 0.7f, 1000L, 500L),  // 60~70% 耗时1秒，后停顿0.5秒
        Segment(0.7f, 0.9f, 1500L, 500L),  // 70~90% 耗时1.5秒，后停顿0.5秒
        Segment(0.9f, 0.95f, 1000L, 1000L),// 90~95% 耗时1秒，后停顿1秒
        Segment(0.95f, 1.0f, 1000L, 0L)   // 95~100% 耗时1秒，无停顿
    )
    //当前动画段索引
    private var currentSegment = 0
    // Counts the start() calls; a delayed callback of an earlier run sees another count and ends.
    private var run = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LinearProgressBar)
        // Without progressColor, the white default is kept.
        paint.color = array.getColor(R.styleable.LinearProgressBar_progressColor, paint.color)
        array.recycle()
    }

    private fun startNextSegment() {
        // The chain ends once the index passes the last segment, either after the sixth segment
        // finishes or because stop() set the index to the list size.
        if (currentSegment >= segments.size) return

        val segment = segments[currentSegment]
        val segmentRun = run
        animator.apply {
            setFloatValues(segment.start, segment.end)
            duration = segment.duration
            // Clearing the old end listeners keeps one listener per segment; otherwise each end
            // would also fire earlier segments' listeners and advance the index several times.
            removeAllListeners()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (segment.delayAfter > 0) {
                        // 有停顿时间，延迟后开始下一段动画
                        postDelayed({
                            if (segmentRun != run) return@postDelayed
                            currentSegment++
                            startNextSegment()
                        }, segment.delayAfter)
                    } else {
                        // 无停顿时间，直接开始下一段动画
                        currentSegment++
                        startNextSegment()
                    }
                }
            })
        }
        animator.start()
    }
    //从View移除时停
    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        // For example, a width of 400 px and a progress of 0.25 fill a 100 px rectangle from the
        // left edge.
        canvas.drawRect(0f, 0f, width * progress, height.toFloat(), paint)
    }
    //暂停
    fun pause() {
        animator.pause()
    }

    fun resume() {
        animator.resume()
    }
    //开启动画
    fun start() {
        if (animator.isRunning) {
            animator.cancel()
        }
        currentSegment = 0
        // Cancelling reports onAnimationEnd, which may post a delayed advance; bumping the counter
        // here makes that callback stale.
        run++
        progress = 0f  // 进度清0
        postDelayed({ startNextSegment() }, 1_000L) //延迟一秒开始
    }
    //停止动画
    fun stop() {
        animator.cancel()
        // cancel() still triggers the end listener, whose advance then hits the size check in
        // startNextSegment and stops.
        currentSegment = segments.size
    }
}
