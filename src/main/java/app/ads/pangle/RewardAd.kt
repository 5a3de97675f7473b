/*
 * Wraps one rewarded-video slot. The constructor creates the SDK loader and slot request once, and
 * requestAd reuses them on every attempt, registering this ad in PendingAdSet while
 * RewardLoadListener fills rewardVideoAd, retries and caches. show attaches a
 * RewardInteractionListener and plays the loaded ad, and eCPM, slot and request IDs come from its
 * mediation manager.
 */
package app.ads.pangle

import ads.AdController
import ads.AdEventListener
import ads.AdType
import ads.AdView
import android.app.Activity
import android.util.Log
import app.cache.PendingAdSet
import app.result.ResultUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class RewardAd(
    private val activity: Activity?,
    private var position: Int,
    private val showId:String
) :
    AdView {
    private val adNative: TTAdNative
    private val adSlot: AdSlot
    /**
     * RewardLoadListener advances this on each retried error and resets it to 0 when it gives up.
     */
    var retryCount = 0
    var rewardVideoAd: TTRewardVideoAd? = null
    override val adType: AdType
        get() = AdType.reward_video

    fun getContext(): Activity? {
        return activity
    }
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

    override fun setShowChainSession(value: String?) {
    }

    override fun setEcpmAdnShowIdListStr(value: String?) {
    }

    override fun getSlotId(): String? {
        return rewardVideoAd?.mediationManager?.showEcpm?.slotId.toString()
    }
    override fun getShowId():String?{
        return showId
    }

    init {
        adNative = TTAdSdk.getAdManager().createAdNative(activity)

        // Each extra object attaches custom reward data under a network key in the mediation slot.
        adSlot =
            AdSlot.Builder() // 广告位ID
                .setCodeId(showId)
                .setOrientation(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build()
                )
                .build()
    }

    override fun getEcpm(): Double {
        var ecpm: Double = 0.0
        try {
            // Without showEcpm the text "0.0" gives 0.0; a null rewardVideoAd or an unparsable
            // value is logged and also returns 0.0.
            ecpm = (rewardVideoAd!!.mediationManager?.showEcpm?.let { it.ecpm!! } ?: "0.0").toDouble()
        } catch (e: Throwable) {
            ResultUtils.logError(e)
        }
        return ecpm
    }

    override val requestId: String?
        get() {
            // A null anywhere in the chain yields the string "null", not null.
            return rewardVideoAd?.mediationManager?.showEcpm?.requestId.toString()
        }

    fun requestAd() {
        Log.i("adtrace", "开始拿广告")
        if (AdController.adViewListener != null) AdController.adViewListener!!.onTrigger(
            this
        )
        adNative.loadRewardVideoAd(adSlot, RewardLoadListener(this))
        // The ad is added on every attempt, retries included, and RewardLoadListener removes it on
        // final failure or on a load that is not ready.
        PendingAdSet.rewardAdSet.add(this)
    }

    override fun show(activity: Activity) {
        rewardVideoAd?.setRewardAdInteractionListener(RewardInteractionListener(this))
        rewardVideoAd?.showRewardVideoAd(activity)
    }

    override val isValid: Boolean
        get() = rewardVideoAd?.mediationManager?.isReady!!

    override fun toString(): String {
        return ""
    }
}
