package com.soldemex.kdcxzs.ui.fragment

import adload.AdLoadListener
import adload.AdShowTask
import ads.AdController
import ads.AdEventListener
import ads.AdType
import ads.AdView
import android.app.Activity
import app.logistics.detail.ObserverWrapper

/**
 * Shows a reward video from the ad cache, asked for at place [type], over [activity], and runs [back] once it
 * closes, or at once when there is none; the loading popup goes when the video shows or fails. The cache picks
 * the ad, so [adUnitId] and [cancelable] change nothing here.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Activity.MoreLoadRewardAdManager(cancelable: Boolean, adUnitId: String, activity: Activity, type: Int, back: () -> Unit) {
    val noAd = object : AdLoadListener {
        override fun onAdLoadFailed(adView: AdView?) {
            LoadingDialog.dismiss()
            back()
        }
    }
    val listener = object : AdEventListener {
        override fun onTrigger(adView: AdView?) {}
        override fun onLoad(adView: AdView?) {}
        // A load error takes the same path as no ad: the popup goes, then back runs.
        override fun onLoadError(adView: AdView?) = noAd.onAdLoadFailed(adView)
        override fun onAdShow(adView: AdView?) = LoadingDialog.dismiss()
        override fun onAdClick(adView: AdView?) {}
        // back runs only on close, load failure or load error; the other events do nothing here.
        override fun onAdClose(adView: AdView?) = back()
        override fun onSkipped() {}
        override fun onSuccess(adView: AdView?) {}
    }
    // The show task gets both listeners, so a cache miss and a failed video each reach back.
    AdController.loadAd(activity, type, AdType.reward_video)
        .observeForever(ObserverWrapper(AdShowTask(2, listener, activity, noAd), 4))
}
