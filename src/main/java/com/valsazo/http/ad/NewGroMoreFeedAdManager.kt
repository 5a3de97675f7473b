/*
 * Loads one template feed ad through TTAdSdk, renders it and places its view in a container,
 * reporting each stage to AdController.feedListener. loadAd builds the slot and sends the request.
 * The load callback stores the first ad and calls showAd, which attaches the render listener and
 * renders only when the mediation manager reports a template ad. On render success the ad view
 * replaces the container's children. setFeedAdWidth takes effect only if called before loadAd, and
 * destroy reports a close and releases the stored ad.
 */
package com.valsazo.http.ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager
import ads.AdController

class NewGroMoreFeedAdManager(
    private val activity: Activity,
    private val adUnitId: String, // 穿山甲的 CodeId
    private val adContainer: FrameLayout?, // 用于放置广告的容器
    private val position: Int,
) {
    /**
     * Set only by onFeedAdLoad and cleared by destroy; the callbacks that read it skip their
     * reports once it is null.
     */
    private var ttFeedAd: TTFeedAd? = null
    /**
     * Zero means unset; loadAd then falls back to the screen width in dp and a height of 340.
     */
    private var width: Int = 0
    private var height: Int = 0

    companion object {
        private const val TAG = "qin"
    }

    // 穿山甲广告请求的回调
    private val feedAdListener = object : TTAdNative.FeedAdListener {
        override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
            // A null or empty list is only logged; the listener gets neither a load nor an error
            // report.
            if (ads.isNullOrEmpty()) {
                Log.e(TAG, "广告加载成功但返回空列表")
                return
            }
            // 1. 保存广告对象
            ttFeedAd = ads[0]
            // Load is reported before rendering starts, and showAd runs right here, so a
            // successful load needs no separate show call.
            AdController.feedListener?.onLoad(adUnitId)
            // 2. 可以在这里设置监听器，但我们把显示逻辑放到showAd()里
            showAd()
        }

        override fun onError(code: Int, message: String?) {
            Log.e(TAG, "广告加载失败: $code, $message")
            AdController.feedListener?.onError(message ?: "广告加载失败", adUnitId)
        }
    }

    fun destroy() {
        // Close is reported only if an ad was loaded; the ad is then destroyed and dropped, so a
        // later showAd only logs.
        ttFeedAd?.let { AdController.feedListener?.onAdClose(it, adUnitId) }
        ttFeedAd?.destroy()
        ttFeedAd = null
    }

    // 设置适应父布局的渲染监听器
    private val expressRenderListener = object : MediationExpressRenderListener {
        // 渲染成功：这是我们填充广告容器的地方
        override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
            // Uses the stored ad's own view, not the view argument; with a null container nothing
            // is added and onSuccess is not reported.
            ttFeedAd?.adView?.let { adView ->
                adContainer?.let { container ->
                    container.removeAllViews()
                    container.addView(adView)
                    AdController.feedListener?.onSuccess()
                }
            }
        }

        // 渲染失败
        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            Log.e(TAG, "广告渲染失败: $code, $msg")
            AdController.feedListener?.onError(msg ?: "广告渲染失败", adUnitId)
        }

        // 广告展示和点击回调
        override fun onAdShow() {
            if (ttFeedAd != null) {
                ttFeedAd?.let {
                    AdController.feedListener?.onAdShow(it, adUnitId, position)
                }
            } else {
                Log.e(TAG, "ttFeedAd是空的")
            }
        }

        override fun onAdClick() {
            ttFeedAd?.let { AdController.feedListener?.onAdClick(it, adUnitId) }
        }
    }



    fun loadAd() {
        // 1. 构建广告位
        val adSlot = AdSlot.Builder()
            .setCodeId(adUnitId)
            // 向SDK声明期望的宽高，这对于渲染视图很重要，但之后会被父容器约束
            .setExpressViewAcceptedSize(if(width==0) activity.resources.configuration.screenWidthDp.toFloat() else width.toFloat(), if(height==0) 340f else height.toFloat()) // 宽度动态，高度用一个常见值
            .setAdCount(1)
            .build()

        // 2. 创建广告管理器并加载
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        // The trigger is reported before the request is sent, ahead of any load or error report
        // for it.
        AdController.feedListener?.onTrigger(adUnitId)
        adNativeLoader.loadFeedAd(adSlot, feedAdListener)
    }
    /**
     * Read only when loadAd builds the slot; a zero in either value keeps that dimension's
     * fallback.
     */
    fun setFeedAdWidth(width: Int,height:Int) {
        this.width = width
        this.height = height
    }
    fun showAd() {
        if (ttFeedAd == null) {
            Log.e(TAG, "请先加载广告或等待广告加载完毕")
            return
        }
        // 获取MediationManager，它是连接穿山甲SDK和聚合广告平台（如GroMore）的桥梁
        val mediationManager: MediationNativeManager? = ttFeedAd?.mediationManager

        // A non-template ad or a missing manager is only logged, and no error reaches the
        // listener.
        mediationManager?.let { manager ->
            if (manager.isExpress()) {
                ttFeedAd?.setExpressRenderListener(expressRenderListener)
                ttFeedAd?.render()
            } else {
                Log.e(TAG, "广告未准备好或不是模板广告")
            }
        } ?: Log.e(TAG, "mediationManager为空")
    }

}
