/*
 * Main screen that hosts the tab pages in a ViewPager2 driven by a bottom navigation bar, and
 * shows an interstitial ad on a tab until that tab is marked used. initData sends a home-shown log
 * and refreshes AppSettings, while initView wires the pager and the bar in both directions.
 * checkAndLoadAd reads the per-tab "is_used_tabN" flags from AppSettings, and onAdClose sets the
 * flag chosen by currentTab, so these flags carry state between ad shows. Leaving needs two back
 * presses within 2 seconds.
 */
package com.soldemex.kdcxzs.ui.activity

import android.view.KeyEvent

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.R
import com.soldemex.kdcxzs.databinding.ActivityMainBinding
import com.soldemex.kdcxzs.viewmodel.MainViewModel
import com.jw.qiliprj.maintab.adapter.ViewPagerAdapter
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMActivity

import ads.AdController
import ads.AdType
import ads.AdView
import ads.AdEventListener
import app.callbacks.TabNavigationListener
import app.prefs.AppSettings
import app.util.MapToListUtils.toList
import app.util.ActivityNavigator.showToast

// 主Activity
class MainActivity : BaseVMActivity<MainViewModel, ActivityMainBinding>(), AdEventListener {

    /**
     * Stays 0 until the first back press, so that press always shows the toast, because the
     * current time minus 0 is far over 2000.
     */
    private var lastBackPressTime = 0L // 上次返回键点击时间
    /**
     * onAdClose matches only "tab1" to "tab4" here; null or any other value sets no flag.
     */
    var currentTab: String? = null // 当前选中的标签页

    // 初始化数据
    override fun initData() {
        // 发送日志
        GlobalApi.sendLog(
            toList(
                mapOf(
                    "type" to "B9103",
                    "seq" to CommonHelper.getSpInt(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance()
                        .getString("hardwareinfo"),
                    "time" to System.currentTimeMillis().toString(),
                    "data" to "首页展示"
                )
            )
        )
        AppSettings.getInstance().refresh()
    }

    // 初始化视图
    override fun initView() {
        // The !! throws NullPointerException if the inflated layout has no view with this id; the
        // same holds for the bottom bar below.
        val viewPager: ViewPager2 = findViewById<ViewPager2>(R.id.viewPager)!!
        val bottomNavigation: BottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!

        // 禁用滑动
        viewPager.isUserInputEnabled = false

        // 初始化视图页适配器
        viewPager.adapter = ViewPagerAdapter(this)

        // 设置底部导航栏切换监听
        bottomNavigation.setOnNavigationItemSelectedListener(
            TabNavigationListener(
                2,
                viewPager,
                this
            )
        )

        // 注册页面切换回调
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the bottom bar in step when the page changes, so the adapter's page count must
            // not exceed the menu's item count, since position is used directly as a menu index.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bottomNavigation.menu.getItem(position).isChecked = true
            }
        })
    }

    // 加载插页广告
    fun loadInterstitialAd(adTabSource: Int) {

        // Each call adds another observeForever observer. The loaded ad shows over this screen
        // with this activity as its listener, so its close (onAdClose) marks the current tab used
        // and checkAndLoadAd skips that tab afterwards.
        AdController.loadAd(this, adTabSource, AdType.interstitial)
            .observeForever { response ->
                response?.let {
                    // The listener is attached before show, so the close of this ad reaches
                    // onAdClose here.
                    it.onShowingListener = this
                    it.show(this)
                }
            }
    }

    // 检查并加载广告
    fun checkAndLoadAd(index: Int) {

        // The flags are read fresh on each call, so a flag set by onAdClose is seen on the next
        // tab switch. For example, index 1 with is_used_tab2 false loads source 23, and with it
        // true nothing loads.
        var isUsedTab1 = AppSettings.getInstance().getBoolean("is_used_tab1")
        var isUsedTab2 = AppSettings.getInstance().getBoolean("is_used_tab2")
        var isUsedTab3 = AppSettings.getInstance().getBoolean("is_used_tab3")
        var isUsedTab4 = AppSettings.getInstance().getBoolean("is_used_tab4")

        // Each index from 0 to 3 maps to one ad source, and indices 2 and 3 share source 27; any
        // index outside 0..3 loads nothing.
        if (index == 0 && !isUsedTab1) {
            loadInterstitialAd(29)
        }
        if (index == 1 && !isUsedTab2) {
            loadInterstitialAd(23)
        }
        if (index == 2 && !isUsedTab3) {
            loadInterstitialAd(27)
        }
        if (index == 3 && !isUsedTab4) {
            loadInterstitialAd(27)
        }

    }

    // 处理返回键点击
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default back handling never runs; every
        // other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTime = System.currentTimeMillis()
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
            // gives a gap of 1500, which is not over 2000, so the activity finishes. A press at
            // 12500 instead gives 2500, which shows the toast again and stores the new time.
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime
                showToast(this, "再按一次退出应用")
            } else {
                finish() // 关闭应用
            }
            return true
        }
        return false
    }

    /**
     * The remaining AdEventListener callbacks are left empty; onAdClose is the only one here that
     * changes state.
     */
    override fun onAdClick(adView: AdView) {
    }

    override fun onSkipped() {

    }

    override fun onAdClose(adView: AdView) {
        // Example: with currentTab "tab3", is_used_tab3 becomes true, and a later
        // checkAndLoadAd(2) skips the ad.
        when (currentTab) {
            "tab1" -> {
                AppSettings.getInstance().putBoolean("is_used_tab1", true)

            }

            "tab2" -> {
                AppSettings.getInstance().putBoolean("is_used_tab2", true)
            }

            "tab3" -> {
                AppSettings.getInstance().putBoolean("is_used_tab3", true)
            }

            "tab4" -> {
                AppSettings.getInstance().putBoolean("is_used_tab4", true)
            }

            else -> {

            }
        }
    }

    override fun onAdShow(adView: AdView) {
    }

    override fun onTrigger(adView: AdView?) {
    }

    override fun onLoadError(adView: AdView) {
    }

    override fun onLoad(adView: AdView) {
    }

    override fun onSuccess(adView: AdView) {
    }

}
