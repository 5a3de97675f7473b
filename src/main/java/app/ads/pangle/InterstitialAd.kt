/*
 * Wraps one full-screen interstitial slot. initAndLoad builds the SDK loader and slot request,
 * then requestAd loads through a FullScreenLoadListener, which fills fullScreenAd and tracks
 * retries in retryCount. show attaches a FullScreenInteractionListener and plays the loaded ad,
 * and eCPM, slot and request IDs are read from the ad's mediation manager.
 */
package app.ads.pangle

import ads.AdController
import ads.AdEventListener
import ads.AdType
import ads.AdView
import android.app.Activity
import android.util.Log
import app.result.ResultUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class InterstitialAd(
    val activity: Activity?,
    private var position: Int,
    private val showId:String
) :
    AdView {
    var adNative: TTAdNative? = null
     var adSlot: AdSlot? = null
    /**
     * FullScreenLoadListener increments this on each failed load, and both initAndLoad and the
     * listener's final give-up reset it to 0.
     */
    var retryCount: Int = 0

    var fullScreenAd: TTFullScreenVideoAd? = null
    override val adType: AdType
        get() = AdType.interstitial

    override fun show(activity: Activity) {
        Log.i("adtrace", "开始加载插屏广告show----------"+position)
        // If fullScreenAd is still null, both calls are skipped and nothing is shown.
        fullScreenAd?.setFullScreenVideoAdInteractionListener(
            FullScreenInteractionListener(this)
        )
        fullScreenAd?.showFullScreenVideoAd(activity)
    }

    fun requestAd() {
        Log.i("adtrace", "开始拿插屏广告")
        if (AdController.adViewListener != null) AdController.adViewListener!!.onTrigger(
            this
        )
        // Each attempt gets a new listener bound to this ad, and if adNative was never set by
        // initAndLoad or setAdNativeLoader, no load is started.
        adNative?.loadFullScreenVideoAd(adSlot, FullScreenLoadListener(this))
    }

    fun initAndLoad() {
        Log.i("adtrace", "开始加载插屏广告----------"+position)
        retryCount = 0
        //拿着上下文去创建广告加载器
        adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The ad is muted at volume 0.7 with bid notification on, and the slot is rebuilt on every
        // initAndLoad call.
        adSlot = AdSlot.Builder().setCodeId(showId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        requestAd()
    }

    override val isValid: Boolean
        get() = fullScreenAd!!.mediationManager.isReady

    override var onShowingListener: AdEventListener? = null

    override fun setPosition(position: Int) {
        this.position = position
    }

    fun setInitialPosition(position: Int) {
        this.position = position
    }

    override fun getPosition(): Int? {
        return position
    }

    fun setAdNativeLoader(adNativeLoader: TTAdNative?) {
        this.adNative = adNativeLoader
    }

    fun setAdslot(adSlot: AdSlot?) {
        this.adSlot = adSlot
    }

    override fun setShowChainSession(value: String?) {
    }

    override fun setEcpmAdnShowIdListStr(value: String?) {

    }

    override fun getSlotId(): String? {
        return fullScreenAd?.mediationManager?.showEcpm?.slotId.toString()
    }
    override fun getShowId():String?{
        return showId
    }

    override fun getEcpm(): Double {
        var ecpm = 0.0
        try {
            // A missing showEcpm falls back to "0.0", and an ecpm of "12.5" yields 12.5. A null ad
            // or unparsable text is logged and 0.0 is returned.
            ecpm = (fullScreenAd!!.mediationManager?.showEcpm?.let { it.ecpm!! } ?: "0.0").toDouble()
        } catch (e: Throwable) {
            ResultUtils.logError(e)
        }
        return ecpm
    }

    override val requestId: String?
        get() {
            return fullScreenAd?.mediationManager?.showEcpm?.requestId.toString()
        }

    override fun toString(): String {
        return ""
    }
}
