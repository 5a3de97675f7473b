/*
 * Continues the refresh flow when an ad fails to load, and the type picks the next step. Types 0
 * and other run the tracking query, sending sf and kye numbers to CodeVerifyActivity instead. Type
 * 1 chains an interstitial whose own listener is a type-0 copy of this one. So a reward video that
 * fails leads to an interstitial, and if that also fails the query finally runs.
 */
package app.logistics.detail

import adload.AdLoadListener
import adload.AdLoadTask
import ads.AdController
import ads.AdType
import ads.AdView
import android.os.Bundle
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import callback.ActivityRef
import kotlin.jvm.internal.Ref
import app.util.ActivityNavigator

/**
 * queryBean is built by the caller from the order number at click time, but the sf/kye checks
 * below read activity.orderNo as it stands when the failure arrives.
 */
class RewardAdLoadListener (val activity: LogisticsDetailActivity, val queryBean: QueryLogisticsBean, val type: Int) :

    AdLoadListener {
    override fun onAdLoadFailed(adView: AdView?) {
        when (type) {
            0 -> {

                if (activity.orderNo.toString().startsWith("sf", true) ||
                    activity.orderNo.toString().startsWith("kye", true)
                ) {

                    val bundle = Bundle()
                    bundle.putString("order_no", activity.orderNo.toString())
                    ActivityNavigator.startActivity(activity, bundle, CodeVerifyActivity::class.java)
                } else {
                    activity.viewModel.queryLogistics(queryBean)
                }
            }

            1 -> {
                // Set before loading the interstitial so that code reading pendingAction sees this
                // stage.
                activity.pendingAction = "详情激励视频完套插屏"

                // With type 0 the chain stops after one interstitial: its failure runs the query
                // instead of loading another ad.
                val adListener = RewardAdLoadListener(activity, queryBean, 0)
                val sharedRef = Ref.ObjectRef<AdView?>()
                val stateRef = Ref.BooleanRef()
                val resultHandler = ActivityRef(15, sharedRef, activity)
                // 激励视频结束后加载插屏广告
                val data = AdController.loadAd(activity, 19, AdType.interstitial)
                val loadTask = AdLoadTask(resultHandler, activity, 19, sharedRef, stateRef, adListener)
                data.observeForever(ObserverWrapper(loadTask, 4))
            }

            else -> {
                if (activity.orderNo.toString().startsWith("sf", true) ||
                    activity.orderNo.toString().startsWith("kye", true)
                ) {

                    val bundle = Bundle()
                    bundle.putString("order_no", activity.orderNo.toString())
                    ActivityNavigator.startActivity(activity, bundle, CodeVerifyActivity::class.java)
                } else {
                    activity.viewModel.queryLogistics(queryBean)
                }
            }
        }
    }

}
