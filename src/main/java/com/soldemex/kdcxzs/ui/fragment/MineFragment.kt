package com.soldemex.kdcxzs.ui.fragment

import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.soldemex.kdcxzs.databinding.FragmentMineBinding
import com.soldemex.kdcxzs.ui.activity.TbsDetailActivity
import com.soldemex.kdcxzs.viewmodel.MineViewModel
import com.ok.common.base.BaseVMFragment
import app.util.ActivityNavigator

class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>() {
    override fun initView() {

    }

    override fun initData() {
        val fragmentContainer = binding.fragmentContainer
        // Loads a feed ad into the page container when the data is set up.
        NewGroMoreFeedAdManager(
            activity = requireActivity(),
            csj = "YOUR_FEED_AD_ID",
            container = fragmentContainer,
            tag = 26
        ).loadAd()

    }


    override fun initListener() {
        // Every row opens TbsDetailActivity with no extras, so all rows lead to the same screen.
        binding.rvXieyi.setOnClickListener {
            ActivityNavigator.startActivity(this,TbsDetailActivity::class.java)
        }
        binding.rvYinsi.setOnClickListener {
            ActivityNavigator.startActivity(this,TbsDetailActivity::class.java)
        }
        binding.rvFankui.setOnClickListener {
            ActivityNavigator.startActivity(this,TbsDetailActivity::class.java)
        }
        binding.rvAbout.setOnClickListener {
            ActivityNavigator.startActivity(this,TbsDetailActivity::class.java)
        }
        binding.rvGeren.setOnClickListener {
            ActivityNavigator.startActivity(this,TbsDetailActivity::class.java)
        }
        binding.rvSdk.setOnClickListener {
            ActivityNavigator.startActivity(this, TbsDetailActivity::class.java)
        }

    }

}
