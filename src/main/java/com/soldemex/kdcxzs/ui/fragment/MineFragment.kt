/*
 * Places a feed ad in the page's container when data loads and links each row of the page to a
 * screen. The document rows all go through openPage, so HtmlActivity receives the same two keys
 * from every one of them.
 */
package com.soldemex.kdcxzs.ui.fragment

import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.soldemex.kdcxzs.databinding.FragmentMineBinding
import androidx.core.os.bundleOf
import com.soldemex.kdcxzs.ui.activity.AboutWeActivity
import com.soldemex.kdcxzs.ui.activity.FeedBackActivity
import com.soldemex.kdcxzs.ui.activity.HtmlActivity
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseAppConstans
import com.soldemex.kdcxzs.viewmodel.MineViewModel
import com.ok.common.base.BaseVMFragment
import app.util.ActivityNavigator

class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>() {
    override fun initView() {

    }

    override fun initData() {
        val fragmentContainer = binding.fragmentContainer
        // A new ad request is made on each initData call, into fragmentContainer.
        NewGroMoreFeedAdManager(
            activity = requireActivity(),
            adUnitId = "YOUR_FEED_AD_ID",
            adContainer = fragmentContainer,
            position = 26
        ).loadAd()

    }


    override fun initListener() {
        // The four document rows open the web page screen with their title and address; the
        // feedback and about rows open their own screens.
        binding.rvXieyi.setOnClickListener {
            openPage("用户协议", BaseAppConstans.xieyi)
        }
        binding.rvYinsi.setOnClickListener {
            openPage("隐私政策", BaseAppConstans.yinsi)
        }
        binding.rvFankui.setOnClickListener {
            ActivityNavigator.startActivity(this, FeedBackActivity::class.java)
        }
        binding.rvAbout.setOnClickListener {
            ActivityNavigator.startActivity(this, AboutWeActivity::class.java)
        }
        binding.rvGeren.setOnClickListener {
            openPage("个人信息收集清单", BaseAppConstans.geren_collect)
        }
        binding.rvSdk.setOnClickListener {
            openPage("第三方SDK清单", BaseAppConstans.sdk_collect)
        }

    }

    /**
     * Passes the title under "title" and the address under "url"; HtmlActivity has to read these
     * same keys.
     */
    private fun openPage(title: String, url: String) =
        ActivityNavigator.startActivity(this, bundleOf("title" to title, "url" to url), HtmlActivity::class.java)

}
