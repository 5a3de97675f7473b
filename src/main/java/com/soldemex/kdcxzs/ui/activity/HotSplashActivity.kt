/*
 * Shows a splash ad over a Lottie animation. initViews creates splashAd, which is lateinit, so
 * calling loadSplash or onDestroy before initViews throws. loadSplash starts the animation, resets
 * the two stored tab flags to false, stores ocode 11, and shows the ad in contentLayout. onDestroy
 * releases the ad controller and stops the animation. Every ad callback is empty except
 * onLoadError, which only logs.
 */
package com.soldemex.kdcxzs.ui.activity

import app.prefs.AppSettings
import ads.AdEventListener
import ads.AdView
import app.ads.AdController
import android.util.Log
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.databinding.ActivitySplashBinding
import com.soldemex.kdcxzs.viewmodel.MainViewModel
import com.bravanix.ad.mds.utils.AdSettings
import com.ok.common.base.BaseVMActivity

class HotSplashActivity() : BaseVMActivity<MainViewModel, ActivitySplashBinding>(),
    AdEventListener {
    lateinit var splashAd: AdController

    override fun loadSplash() {
        getBinding().lottieView.start()

        AppSettings.getInstance().putBoolean("is_used_tab1", false)
        AppSettings.getInstance().putBoolean("is_used_tab2", false)
        Log.e("qin", "loadSplash")
        BaseModuleSpUtils.getInstance().putInt("ocode", 11)

        Log.e("SplashActivity", "isMonitor==1")
        splashAd.show(getBinding().contentLayout, 10000)




    }
    override fun initViews() {
        // The controller is built once per activity instance, and this activity's onDestroy
        // releases it.
        splashAd = AdController(this, AdSettings(this, 16))
    }
    override fun onAdClick(adView: AdView) {

    }

    override fun onAdClose(adView: AdView) {

    }

    override fun onAdShow(adView: AdView) {

    }

    override fun onDestroy() {
        super.onDestroy()
        splashAd.release()
        getBinding().lottieView.stop()
    }

    override fun onLoad(adView: AdView) {

    }

    override fun onLoadError(adView: AdView) {
        Log.e("HotSplashActivity","onLoadError")

    }

    override fun onSkipped() {

    }

    override fun onSuccess(adView: AdView) {

    }

    override fun onTrigger(adView: AdView?) {

    }
}
