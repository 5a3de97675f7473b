/*
 * Shows the tracking details of one parcel, taken from a "logistics_search" Data extra, a
 * "logistics_list" DataDTO extra, or a fresh query by the list item's number. The parcel's
 * status_detail code chooses a label, an icon and which of two update rows is visible, and the
 * trace entries fill recyLogisticDetail. pendingAction is the state shared between the ad steps:
 * loadData sets it and requests an interstitial, and onAdClose reads it to pick the next step.
 * Those steps show a feed ad and an animation, chain a second interstitial, or run the query or
 * open CodeVerifyActivity. ViewModel results come back through three LiveData observers that are
 * registered in observeViewModel.
 */
package com.soldemex.kdcxzs.ui.activity

import callback.ActivityRef
import app.util.ActivityNavigator
import app.util.MapToListUtils
import app.text.StringUtils
import app.prefs.AppSettings
import app.collections.KeyValue
import app.logistics.detail.ActivityAction
import app.logistics.detail.LogisticsAnimatorListener
import app.logistics.detail.LogisticsDetailCallback
import app.logistics.detail.LogisticsDetailClickListener
import app.logistics.detail.ObserverWrapper
import app.logistics.detail.RewardAdLoadListener
import adload.AdLoadTask
import adload.AdShowTask
import ads.AdController
import ads.AdEventListener
import ads.AdType
import ads.AdView
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Data
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.R
import com.soldemex.kdcxzs.databinding.ActivityLogisticsDetailBinding
import com.soldemex.kdcxzs.ui.adapter.LogisticsDetailAdapter
import com.soldemex.kdcxzs.ui.adapter.OrderListDetailAdapter
import com.soldemex.kdcxzs.ui.adapter.SignForDetailAdapter
import com.soldemex.kdcxzs.viewmodel.LogisticsDetailViewModel
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMActivity
import kotlin.jvm.internal.Ref

/**
 * Implements AdEventListener so that AdController and the ad tasks report back here; of its
 * callbacks, only onAdClose does any work.
 */
class LogisticsDetailActivity :
    BaseVMActivity<LogisticsDetailViewModel, ActivityLogisticsDetailBinding>(), AdEventListener {
    /**
     * Null until bindLogisticsData runs; that method builds a new adapter on every call.
     */
    var detailAdapter: LogisticsDetailAdapter? = null

    /**
     * Assigned only on the list-item path when isfrom is not "update".
     */
    var listDetailAdapter: OrderListDetailAdapter? = null

    var signAdapter: SignForDetailAdapter? = null

    /**
     * Copied from data.no or dataDTO.getNo() and read later in onAdClose through "$orderNo"
     * templates, so a null value becomes the text null in the query and in the prefix check.
     */
    var orderNo: String? = null

    /**
     * Holds one of three tags; the when block in onAdClose switches on it, so any value it does
     * not list makes closing an ad do nothing.
     */
    var pendingAction: String? = null

    var appProcess: String? = null


    override fun loadData() {
        // Builds the fields of the log record: type, seq (read from stored ints with 1 passed
        // alongside the key), the stored "hardwareinfo" string, the current time in milliseconds
        // as text, and a fixed data text.
        val keyValueList = arrayOf(
            KeyValue("type", "B9115"),
            KeyValue("seq", CommonHelper.getSpInt(1, "seq")),
            KeyValue(
                "hardwareinfo",
                BaseModuleSpUtils.getInstance().getString("hardwareinfo")
            ),
            KeyValue("time", System.currentTimeMillis().toString()),
            KeyValue(
                "data",
                "详情页展示"
            )
        )
        // The pairs are turned into a map and then into a list, and that list is the body passed
        // to GlobalApi.sendLog.
        val requestBody = MapToListUtils.toList(
            ActivityNavigator.mapOfPairs(
                *keyValueList
            )
        )
        GlobalApi.sendLog(requestBody)
        pendingAction = "进入快递详情"
        // Loads the entry interstitial right after pendingAction is set to "进入快递详情", so its close
        // handler shows the feed ad and the lottie animation. observeForever is not tied to this
        // activity's lifecycle.
        AdController.loadAd(this, 19, AdType.interstitial).observeForever(
            ObserverWrapper(
                AdShowTask(
                    1, this, this,
                    ActivityAction(this@LogisticsDetailActivity, 0)
                ),
                4
            )
        )
        // Both extras are read, and each may be absent; if neither is present the screen is left
        // unfilled.
        val data: Data? = intent?.getParcelableExtra<Data>("logistics_search")
        val dataDTO: OrderListBean.DataDTO? = intent?.getParcelableExtra<OrderListBean.DataDTO>("logistics_list")
        // Data is drawn first, so when both extras are present the list-item branch below redraws
        // the header and replaces the adapter, and orderNo ends up as the list item's number.
        if (data != null) {
            bindLogisticsData(data)
        }
        if (dataDTO != null) {
            val isfrom: String? = intent?.extras?.getString("isfrom")
            // With isfrom equal to "update", nothing is drawn from the list item here; a new query
            // is sent instead, and its result arrives through the queryResult observer.
            if (StringUtils.isEqual(isfrom, "update", false)) {
                // The query bean carries only the number, with empty strings in its first and
                // third fields; orderNo is not set on this path.
                getViewModel().queryLogistics(
                    QueryLogisticsBean(
                        "",
                        "${dataDTO?.getNo()}",
                        ""
                    )
                )
            } else {
                // Loads the courier image into icKuaidiType, center-cropped and without a fade.
                Glide.with(this@LogisticsDetailActivity)
                    .load(dataDTO.getImgUrl())
                    .centerCrop()
                    .dontAnimate()
                    .into(getBinding().icKuaidiType)
                getBinding().txtKuaidiType.setText(dataDTO.status_desc)
                // Shows "company|number"; for example a null company with number 123 displays
                // 未知|123, and a null number leaves the text after the bar empty.
                getBinding().txtDanhao.setText((dataDTO.getCompany() ?: "未知") + "|" + (dataDTO.getNo() ?: ""))

                orderNo = dataDTO.getNo()

                // Codes 0, 2, 3 and 6 show llType1Gengxin and hide rvType1Gengxin; codes 1, 4, 5
                // and 10 and any other value do the opposite. INVISIBLE keeps the hidden row's
                // space in the layout. For example, "3" gives 派送中 with the delivery icon.
                when (dataDTO?.status_detail) {
                    "10" -> {
                        getBinding().tvType.setText("退回")
                        getBinding().imgType.setImageResource(R.mipmap.ic_status_retreat)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE
                    }

                    "0" -> {
                        getBinding().tvType.setText("待揽件")
                        getBinding().imgType.setImageResource(R.mipmap.ic_status_transport)
                        getBinding().llType1Gengxin.visibility = View.VISIBLE
                        getBinding().rvType1Gengxin.visibility = View.INVISIBLE


                    }

                    "1" -> {
                        getBinding().tvType.setText("揽件")
                        getBinding().imgType.setImageResource(R.mipmap.ic_status_transport)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE

                    }

                    "2" -> {
                        getBinding().tvType.setText("运输中")
                        getBinding().imgType.setImageResource(R.mipmap.ic_status_transit)
                        getBinding().llType1Gengxin.visibility = View.VISIBLE
                        getBinding().rvType1Gengxin.visibility = View.INVISIBLE

                    }

                    "3" -> {
                        getBinding().tvType.setText("派送中")
                        getBinding().imgType.setImageResource(R.mipmap.ic_status_delivery)
                        getBinding().llType1Gengxin.visibility = View.VISIBLE
                        getBinding().rvType1Gengxin.visibility = View.INVISIBLE


                    }

                    "4" -> {
                        getBinding().tvType.setText("已签收")
                        getBinding().imgType.setImageResource(R.mipmap.ic_status_signed)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE
                    }

                    "5" -> {
                        getBinding().tvType.setText("包裹异常，签收失败")
                        getBinding().imgType.setImageResource(R.mipmap.ic_status_failure)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE

                    }

                    "6" -> {
                        getBinding().tvType.setText("待取件")
                        getBinding().imgType.setImageResource(R.mipmap.ic_status_transport)
                        getBinding().llType1Gengxin.visibility = View.VISIBLE
                        getBinding().rvType1Gengxin.visibility = View.INVISIBLE
                    }

                    else -> {
                        getBinding().tvType.setText("未知")
                        getBinding().imgType.setImageResource(R.mipmap.ic_status_transport)
                        getBinding().llType1Gengxin.visibility = View.INVISIBLE
                        getBinding().rvType1Gengxin.visibility = View.VISIBLE
                    }
                }

                // With the empty view enabled, the layout_empty_view state view stands in for the
                // rows when the submitted list has no entries.
                listDetailAdapter = OrderListDetailAdapter().apply { isEmptyViewEnable = true }
                listDetailAdapter?.setStateViewLayout(this, R.layout.layout_empty_view)
                getBinding().recyLogisticDetail.layoutManager = LinearLayoutManager(this)
                getBinding().recyLogisticDetail.adapter = listDetailAdapter
                listDetailAdapter?.submitList(dataDTO.getList())
            }
        }
    }

    /**
     * These observers are bound to this activity's lifecycle, unlike the ad observers; the second
     * argument, 0, 1 or 2, tells the shared callback class which result it is handling.
     */
    override fun observeViewModel() {
        getViewModel().queryResult.observe(this, ObserverWrapper(LogisticsDetailCallback(this, 0), 0))
        getViewModel().statusResult.observe(this, ObserverWrapper(LogisticsDetailCallback(this, 1), 0))
        getViewModel().detailResult.observe(this, ObserverWrapper(LogisticsDetailCallback(this, 2), 0))
    }


    /**
     * A single click listener class serves all four views, told apart by index: 0 for back, 1 and
     * 2 for the two update rows, 3 for the sign-for row.
     */
    override fun bindListeners() {
        getBinding().mIncludeTitle.headBack.setOnClickListener(LogisticsDetailClickListener(this, 0))
        getBinding().rvType1Gengxin.setOnClickListener(LogisticsDetailClickListener(this, 1))
        getBinding().rvType2Gengxin.setOnClickListener(LogisticsDetailClickListener(this, 2))
        getBinding().rvQianshou.setOnClickListener(LogisticsDetailClickListener(this, 3))
    }

    override fun onBackPressed() {
        // The result must be set before super runs, because super finishes the activity and
        // returns the result to the caller.
        setResult(RESULT_OK)
        super.onBackPressed()
    }


    override fun initTitleView() {
        getBinding().mIncludeTitle.headCenterTitle.text = "物流详情"
        // appProcess is read once here, during title setup.
        appProcess = AppSettings.getInstance().getAdMode()
    }

    override fun onAdClick(adView: AdView) {
    }

    // Continues the step that requested the ad, chosen by pendingAction
    override fun onAdClose(adView: AdView?) {
        // pendingAction selects the continuation of the ad that just closed. The "点击更新激励视频" branch
        // overwrites it before loading the next interstitial, so closing that second ad falls
        // through to the query/verify branch rather than looping.
        when (pendingAction) {
            "进入快递详情" -> {
                // Loads a feed ad into fragmentContainer, then reveals lottieView and drives its
                // progress from 0 to 1 over 500 ms; what happens at the end of the animation is
                // left to LogisticsAnimatorListener.
                NewGroMoreFeedAdManager(this, "AD_UNIT_ID", getBinding().fragmentContainer, 20).loadAd()
                getBinding().lottieView.visibility = View.VISIBLE
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 500
                    addUpdateListener { animator ->
                        val value = animator.animatedValue as Float
                        getBinding().lottieView.progress = value
                    }
                    addListener(LogisticsAnimatorListener(this@LogisticsDetailActivity))
                    start()
                }
            }
            "点击更新激励视频" -> {
                // The bean is built from orderNo before the ad loads and handed to
                // RewardAdLoadListener with index 2, so any later change to orderNo does not reach
                // it.
                var bean = QueryLogisticsBean("", "$orderNo", "")
                // This must be set before the interstitial is requested, because its close
                // callback reads pendingAction to decide the next step.
                pendingAction = "详情激励视频完套插屏"
                var rewardListener = RewardAdLoadListener(this, bean, 2)
                // ObjectRef and BooleanRef are mutable holders shared by ActivityRef and
                // AdLoadTask, so the ad one sets and the loaded flag are seen by the other.
                var mAd = Ref.ObjectRef<AdView?>()
                val loaded = Ref.BooleanRef() // 标记广告是否已加载
                val adCallback = ActivityRef(15, mAd, this)
                AdController.loadAd(this, 19, AdType.interstitial).observeForever(
                    ObserverWrapper(
                        AdLoadTask(adCallback, this, 19, mAd, loaded, rewardListener),
                        4
                    )
                )
            }
            "详情激励视频完套插屏" -> {
                var bean = QueryLogisticsBean("", "$orderNo", "")
                // Numbers that start with "sf" or "kye" (checked through StringUtils.startsWith
                // with the flag true) open CodeVerifyActivity with order_no instead of being
                // queried; for example sf12345 opens that screen, while YT12345 is queried.
                if (!StringUtils.startsWith(
                        "$orderNo",
                        "sf",
                        true
                    ) && !StringUtils.startsWith("$orderNo", "kye", true)
                ) {
                    getViewModel().queryLogistics(bean)
                } else {
                    ActivityNavigator.startActivity(this,
                        Bundle().apply { putString("order_no", "$orderNo") },
                        CodeVerifyActivity::class.java
                    )
                }
            }

        }
    }

    /**
     * The other AdEventListener callbacks have empty bodies, so show, load, load failure, skip,
     * success and trigger events do not change pendingAction or the screen.
     */
    override fun onAdShow(adView: AdView) {
    }

    override fun onLoad(adView: AdView) {
    }

    override fun onLoadError(adView: AdView) {
    }

    override fun onSkipped() {
    }

    override fun onSuccess(adView: AdView) {}
    override fun onTrigger(adView: AdView) {
    }
    /**
     * Draws a search result with the same status mapping as the list-item branch of loadData, but
     * from Data's fields, and records orderNo for the ad flow in onAdClose.
     */
    fun bindLogisticsData(data: Data) {
        Glide.with(this@LogisticsDetailActivity)
            .load(data.imgUrl)
            .centerCrop()
            .dontAnimate()
            .into(getBinding().icKuaidiType)
        getBinding().txtKuaidiType.setText(data.status_desc)
        // Same "company|number" format as the list path, with 未知 for a missing company and an
        // empty number when it is null.
        getBinding().txtDanhao.setText((data.company ?: "未知") + "|" + (data.no ?: ""))
        orderNo = data.no

        // The visibility of the two update rows follows the same code groups as in loadData; any
        // code outside 0–6 and 10 falls to 未知 with the transport icon.
        when (data.status_detail) {
            "10" -> {
                getBinding().tvType.setText("退回")
                getBinding().imgType.setImageResource(R.mipmap.ic_status_retreat)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE
            }

            "0" -> {
                getBinding().tvType.setText("待揽件")
                getBinding().imgType.setImageResource(R.mipmap.ic_status_transport)
                getBinding().llType1Gengxin.visibility = View.VISIBLE
                getBinding().rvType1Gengxin.visibility = View.INVISIBLE


            }

            "1" -> {
                getBinding().tvType.setText("揽件")
                getBinding().imgType.setImageResource(R.mipmap.ic_status_transport)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE

            }

            "2" -> {
                getBinding().tvType.setText("运输中")
                getBinding().imgType.setImageResource(R.mipmap.ic_status_transit)
                getBinding().llType1Gengxin.visibility = View.VISIBLE
                getBinding().rvType1Gengxin.visibility = View.INVISIBLE

            }

            "3" -> {
                getBinding().tvType.setText("派送中")
                getBinding().imgType.setImageResource(R.mipmap.ic_status_delivery)
                getBinding().llType1Gengxin.visibility = View.VISIBLE
                getBinding().rvType1Gengxin.visibility = View.INVISIBLE


            }

            "4" -> {
                getBinding().tvType.setText("已签收")
                getBinding().imgType.setImageResource(R.mipmap.ic_status_signed)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE
            }

            "5" -> {
                getBinding().tvType.setText("包裹异常，签收失败")
                getBinding().imgType.setImageResource(R.mipmap.ic_status_failure)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE

            }

            "6" -> {
                getBinding().tvType.setText("待取件")
                getBinding().imgType.setImageResource(R.mipmap.ic_status_transport)
                getBinding().llType1Gengxin.visibility = View.VISIBLE
                getBinding().rvType1Gengxin.visibility = View.INVISIBLE
            }

            else -> {
                getBinding().tvType.setText("未知")
                getBinding().imgType.setImageResource(R.mipmap.ic_status_transport)
                getBinding().llType1Gengxin.visibility = View.INVISIBLE
                getBinding().rvType1Gengxin.visibility = View.VISIBLE
            }
        }

        // Uses LogisticsDetailAdapter, while the list path uses OrderListDetailAdapter; each
        // replaces the other on recyLogisticDetail.
        detailAdapter = LogisticsDetailAdapter().apply { isEmptyViewEnable = true }
        // The empty-state layout is attached before the adapter is set, so an empty data.list
        // shows layout_empty_view.
        detailAdapter?.setStateViewLayout(this, R.layout.layout_empty_view)
        getBinding().recyLogisticDetail.layoutManager = LinearLayoutManager(this)
        getBinding().recyLogisticDetail.adapter = detailAdapter
        detailAdapter?.submitList(data.list)
    }
}
