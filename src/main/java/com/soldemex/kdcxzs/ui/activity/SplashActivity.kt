/*
 * Launch screen that starts a Lottie animation, resets the tab1 and tab2 ad flags and requests the
 * app risk config with a SplashAdCallback. checkNetworkAndAds either asks for the ad switch
 * through an AdSwitchCallback or shows a non-cancelable dialog whose dismissal goes to a
 * SplashAdCallback. Each callback is given this activity. The AdController made in initView shows
 * the splash ad into contentLayout, and jumpToMain opens MainActivity.
 */
package com.soldemex.kdcxzs.ui.activity

import app.ads.AdController
import app.logistics.detail.SplashAdCallback
import app.logistics.detail.AdSwitchCallback
import app.dialog.PrivacyAgreementDialog
import app.dialog.DismissibleDialog
import app.prefs.AppSettings

import android.content.Intent
import android.util.Log

import com.valsazo.http.base.tool.lib_hlyj_base.utils.Tool
import com.soldemex.kdcxzs.databinding.ActivitySplashBinding
import com.soldemex.kdcxzs.viewmodel.MainViewModel
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMActivity

/**
 * 启动页Activity
 * 处理应用启动时的广告展示和初始化工作
 */
class SplashActivity : BaseVMActivity<MainViewModel, ActivitySplashBinding>() {

    var privacyDialog: PrivacyAgreementDialog? = null
    // 广告助手类
    private var splashAdHelper: AdController? = null
    // 网络异常弹窗
    private var networkDialog: DismissibleDialog? = null

    /**
     * 跳转至主页面
     */
    fun jumpToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen from the back stack, so back from MainActivity does not
        // return to it.
        finish()
    }

    fun setAgreeMent(isAgreement: Boolean) {
    }

    /**
     * 检查网络并初始化广告
     */
    fun checkNetworkAndAds() {
        if (Tool.isNetworkAvailable(this)) {
            GlobalApi.getadswitch(AdSwitchCallback(this))
        } else {
            // 显示网络错误提示弹窗
            networkDialog = DismissibleDialog(this)
            networkDialog!!.show()
            networkDialog!!.setCancelable(false)
            // The dismiss listener is set on each offline attempt, and a new dialog replaces the
            // field every time.
            networkDialog!!.setOnDissmissListener(SplashAdCallback(this))
        }
    }

    /**
     * 加载开屏广告
     */
    fun loadSplashAd() {
        Log.d("appdev", "loadSplash")
        // 使用广告助手加载开屏广告
        splashAdHelper?.show(
            binding.contentLayout,
            15000
        )
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo() {
        Log.i("appdev", "更新用户信息")
        GlobalApi.updateUserInfo(this) { }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        binding.lottieView.start()
        AppSettings.getInstance().getBoolean("is_agreement")
        // Clears these two flags on every launch, so tab1 and tab2 in MainActivity can show their
        // interstitial again.
        AppSettings.getInstance().putBoolean("is_used_tab1", false)
        AppSettings.getInstance().putBoolean("is_used_tab2", false)

        GlobalApi.getAppRiskConfig(SplashAdCallback(this))
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // 初始化广告助手
        splashAdHelper = AdController(this, SplashAdCallback(this))
    }

    /**
     * Activity销毁时释放资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // After super, this frees the ad helper, stops the animation and closes any open network
        // dialog.
        splashAdHelper?.release()
        binding.lottieView.stop()
        networkDialog?.dismiss()
    }
}
