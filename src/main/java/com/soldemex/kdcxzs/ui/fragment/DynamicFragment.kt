/*
 * Shows the orders for one status tab, mixed with feed ad rows, and opens the logistics detail
 * screen from them. The tabTitle argument decides which status codes loadTabData passes to
 * loadOrders, and onResume repeats that load every time the page comes back. Results from
 * logisticsResult replace the adapter rows, and when none remain the empty view shows a feed ad.
 * The update button shares type_proces, selectedOrder and the view model's rc counter with
 * onAdClose, which reopens the detail after a reward ad closes.
 */
package com.soldemex.kdcxzs.ui.fragment

import ads.AdEventListener
import ads.AdView
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.soldemex.kdcxzs.R
import com.soldemex.kdcxzs.databinding.FragmentDynamicBinding
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.adapter.AllListAdapter
import com.soldemex.kdcxzs.ui.adapter.AllListItemBinder
import com.soldemex.kdcxzs.ui.adapter.FeedAdItemBinder
import com.soldemex.kdcxzs.viewmodel.DynamicViewModel
import com.ok.common.base.BaseVMFragment
import app.util.ActivityNavigator
import app.prefs.AppSettings
import app.index.DynamicFragmentHandler
import com.ok.common.api.GlobalApi
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBean
import com.bravanix.ad.mds.utils.AdSettings

class DynamicFragment : BaseVMFragment<DynamicViewModel, FragmentDynamicBinding>(),AdEventListener{
    var allListAdapter: AllListAdapter?=null
    /**
     * Set by the update button and never cleared here, so after the first update click every later
     * onAdClose call opens the detail for selectedOrder.
     */
    var type_proces: String? = null
    /**
     * Ad mode read from AppSettings; only "1" turns on the counted reward ad for the update
     * button.
     */
    var app_process: String? = null
    var selectedOrder: OrderListBean.DataDTO? = null

    fun getViewModel(): DynamicViewModel = viewModel

    override fun initView() {
        app_process = AppSettings.getInstance().getAdMode()
    }
    fun loadTabData() {
        val title = arguments?.getString("tabTitle")
        // The title must equal one of these strings exactly; any other title matches no branch and
        // nothing is loaded. "全部" passes an empty list, and each other tab passes one status code.
        when (title) {
            "全部" -> {
                viewModel.loadOrders(mutableListOf())
            }
            "待取件" -> {
                viewModel.loadOrders(mutableListOf("6"))
            }
            "派送中" -> {
                viewModel.loadOrders(mutableListOf("3"))
            }
            "运输中" -> {
                viewModel.loadOrders(mutableListOf("2"))
            }
            "已揽收" -> {
                viewModel.loadOrders(mutableListOf("1"))
            }
            "包裹异常" -> {
                viewModel.loadOrders(mutableListOf("5"))
            }
            "退回" -> {
                viewModel.loadOrders(mutableListOf("10"))
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the list is fetched again after returning
        // from the detail screen.
        loadTabData()
    }

    override fun initData() {
        // Starts empty; rows arrive later through submitList in observeViewModel.
        val rows = mutableListOf<OrderListBean.DataDTO>()

        allListAdapter = AllListAdapter(rows).apply {
                addItemType(0, AllListItemBinder(this))
                addItemType(1, FeedAdItemBinder(this,requireActivity()))
                // OrderListBeanEx rows (the orders) use AllListItemBinder (type 0), and the ad rows use
                // FeedAdItemBinder (type 1).
                onItemViewType { position, list ->
                    if (list[position] is OrderListBeanEx) 0 else 1
                }
                isEmptyViewEnable = true
            }
        // The ad is requested only once, here, and this single view is set as the adapter's empty
        // view.
        val adEmptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_ad_gro,null).apply {
                val adFrameLayout = findViewById<FrameLayout>(R.id.fl_ad)
                NewGroMoreFeedAdManager(
                    activity = requireActivity(),
                    "YOUR_FEED_AD_ID",
                    adFrameLayout,
                    15
                ).loadAd()

            }
            allListAdapter?.emptyView = adEmptyView




        binding.recyAllList.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyAllList.adapter = allListAdapter
    }

    override fun onSkipped() {

    }

    override fun onLoadError(adView: AdView) {

    }

    override fun onTrigger(adView: AdView?) {

    }

    override fun onLoad(adView: AdView) {

    }

    override fun onSuccess(adView: AdView) {

    }

    override fun onAdShow(adView: AdView) {

    }

    override fun onAdClose(adView: AdView) {
        // The detail opens for selectedOrder with isfrom "update", the same bundle the update
        // button builds.
        if (type_proces=="更新的激励视频") {
            val bundle = Bundle().apply {
                putParcelable("logistics_list", selectedOrder)

                putString("isfrom","update")
            }
            ActivityNavigator.startActivity(this, bundle, LogisticsDetailActivity::class.java)
        }
    }

    override fun onAdClick(adView: AdView) {

    }



    override fun initListener() {
        allListAdapter?.setOnItemClickListener { adapter, view, position ->

            val item = adapter.items[position]
            // Ad rows have no click action; an order row opens the detail without isfrom, unlike
            // the update button.
            when(item){
                is OrderListBeanEx -> {
                    if (item is OrderListBeanEx) {
                        val bundle = Bundle().apply {
                            putParcelable("logistics_list", item.getOrder())
                        }
                        ActivityNavigator.startActivity(
                            this,  bundle, LogisticsDetailActivity::class.java)
                    }
                }
            }

        }
        // 列表项子控件点击
        allListAdapter?.addOnItemChildClickListener(R.id.tv_update) { adapter, view, position ->
            val item = adapter.items[position]
            when (item) {
                is OrderListBeanEx -> {
                    // Set before the checks below, so the branch comparing it with "更新的激励视频" is
                    // taken when app_process is "1"; onAdClose reads it as well.
                    type_proces = "更新的激励视频"
                    if (item is OrderListBeanEx) {
                        selectedOrder = item.getOrder()

                        val bundle = Bundle().apply {
                            putParcelable("logistics_list", item.getOrder())
                            putString("isfrom","update")
                        }
                        if (app_process == "1" && "删除的激励视频"== type_proces) {
                            // Post-increment compares the old value: with rc at 0, 1 and 2 the
                            // detail opens at once; at 3 the ad loads and rc is reset to 0. An ad
                            // therefore appears on every fourth click of this kind.
                            if (viewModel.rc++ == 3) {
                                LoadingDialog.show(requireActivity())

                                requireActivity().MoreLoadRewardAdManager(cancelable = false,adUnitId = "YOUR_REWARD_AD_ID", activity = requireActivity(), type = 4000,back = {

                                   ActivityNavigator.startActivity( this, bundle, LogisticsDetailActivity::class.java)

                                })
                                viewModel.rc = 0
                            }
                            else ActivityNavigator.startActivity(this, bundle, LogisticsDetailActivity::class.java)

                        } else if (app_process == "1" && "更新的激励视频"== type_proces){
                            // Same count as above, kept in viewModel.rc and shared by both
                            // branches.
                            if (viewModel.rc++ == 3) {
                                LoadingDialog.show(requireActivity())
                                // The detail start sits inside the back callback, so it runs only
                                // when the ad manager calls back; rc is reset right after the load
                                // starts, not when the ad ends.
                                requireActivity().MoreLoadRewardAdManager(cancelable = false,adUnitId = "YOUR_REWARD_AD_ID", activity = requireActivity(), type = 4000,back = {
                                    ActivityNavigator.startActivity(this, bundle, LogisticsDetailActivity::class.java)

                                })


                                viewModel.rc = 0
                            }
                            else ActivityNavigator.startActivity(this, bundle, LogisticsDetailActivity::class.java)

                        } else {
                            // With app_process other than "1", or any other operation type, the
                            // detail screen opens directly with isfrom set to "update" (a fresh query).
                            ActivityNavigator.startActivity( this, bundle, LogisticsDetailActivity::class.java)
                        }



                    }

                }
            }
        }
        allListAdapter?.addOnItemChildClickListener(R.id.tv_index_qianshou) { adapter, view, position ->
            val item = adapter.items[position]
            // Ad rows are skipped; only an order row has an order number to sign for.
            if (item is OrderListBeanEx) {
                // Signs for the order; the answer comes back through logisticsResultView.
                GlobalApi.signfororder(SignForBean(item.getOrder().no), AdSettings(viewModel, 20))
            }
        }

    }

     override fun observeViewModel() {
         viewModel.logisticsResult.observe(this) {
             // submitList replaces the whole row list with the loaded result.
             allListAdapter?.submitList(it)
         }
         viewModel.logisticsResultView.observe(this) {
             // Sign-for results go to DynamicFragmentHandler with kind 1.
             DynamicFragmentHandler(this, 1).invoke(it)
         }
     }
 }
