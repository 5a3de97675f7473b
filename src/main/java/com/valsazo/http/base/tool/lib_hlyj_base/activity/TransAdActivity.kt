/*
 * Shows an interstitial ad on the activity_ad layout and closes itself once the ad is done.
 * onCreate asks AdController.loadAd for the ad and observes the result through an ObserverWrapper
 * around an AdLoadTask. The task gets the two shared refs, the ActivityRef callback and a load
 * listener. The activity finishes when loading fails, when the ad is closed, or when onError is
 * called; the other callbacks do nothing.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.activity

import adload.AdLoadListener
import adload.AdLoadTask
import ads.AdController
import ads.AdType
import ads.AdView
import ads.AdEventListener
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.logistics.detail.ObserverWrapper
import callback.ActivityRef
import com.valsazo.http.base.tool.lib_hlyj_base.R
import kotlin.jvm.internal.Ref

class TransAdActivity : AppCompatActivity(), AdEventListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad)
        // A failed load calls finish, which returns the user to the screen that started this
        // activity.
        val listener = object : AdLoadListener {
            override fun onAdLoadFailed(adView: AdView?) {
                finish()
            }
        }
        // State shared between the load callback and the observer
        val adViewRef = Ref.ObjectRef<Any?>()
        // Starts as false and is handed to the task together with adViewRef.
        val handledRef = Ref.BooleanRef()
        val onLoaded = ActivityRef(15, adViewRef, this)
        val adData = AdController.loadAd(this, 666, AdType.interstitial)
        val task = AdLoadTask(onLoaded, this, 666, adViewRef, handledRef, listener)
        // Observed with this activity's lifecycle, so the observer is removed when it is destroyed.
        adData.observe(this, ObserverWrapper(task, 4))
    }

    override fun onLoadError(adView: AdView) {
    }

    override fun onLoad(adView: AdView) {
    }

    override fun onSuccess(adView: AdView) {
    }

    override fun onSkipped() {
    }

    override fun onTrigger(adView: AdView) {
    }

    override fun onAdShow(adView: AdView) {
    }

    override fun onAdClick(adView: AdView) {

    }

    /**
     * Closing the ad is the normal way this activity ends.
     */
    override fun onAdClose(adView: AdView) {
        finish()
    }

    /**
     * This is not part of AdEventListener, yet it also finishes the activity.
     */
    fun onError(msg: String) {
        finish()
    }

    fun onNoAd() {
    }

    fun onTimeOut() {
    }
}
