/*
 * Handles the detail screen's clicks, and the type given at construction picks the action: 0
 * closes with RESULT_OK, 1 and 2 refresh tracking, and any other type signs for the order. When
 * appProcess is "0", a refresh runs at once, with sf and kye numbers sent to CodeVerifyActivity
 * instead. For any other appProcess value, a reward video is loaded first and RewardAdLoadListener
 * carries the query on. Signing for calls the API and then starts an interstitial ad load.
 */
package app.logistics.detail

import adload.AdLoadTask
import adload.AdShowTask
import ads.AdController
import ads.AdType
import ads.AdView
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import callback.ActivityRef
import app.handler.CallbackHandler
import app.viewmodel.callbacks.LogisticsDetailViewModelCallback
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBean
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.ok.common.api.GlobalApi
import kotlin.jvm.internal.Ref
import app.util.ActivityNavigator

class LogisticsDetailClickListener(val activity: LogisticsDetailActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (type) {
                0 -> {
                    // setResult must come before finish(), which hands the result on.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                1 -> {
                    // appProcess is compared with the string "0", and any other value takes the ad
                    // path.
                    if (appProcess =="0") {
                        val queryBean = QueryLogisticsBean("", orderNo.toString(), "")
                        // sf/kye 单号跳转验证页
                        if (orderNo.toString().startsWith("sf", true) ||
                            orderNo.toString().startsWith("kye", true)) {

                            val bundle = Bundle()
                            bundle.putString("order_no", orderNo.toString())
                            ActivityNavigator.startActivity(this, bundle, CodeVerifyActivity::class.java)
                        } else {
                            viewModel.queryLogistics(queryBean)
                        }
                    } else {
                        // pendingAction records the step in progress before the ad is loaded;
                        // branch 2 sets the same text.
                        pendingAction = "点击更新激励视频"
                        val adListener = RewardAdLoadListener(this, QueryLogisticsBean("", orderNo.toString(), ""), 1)

                        Log.e("AdLog", "开始加载视频广告")
                        // 观察激励视频广告的加载结果
                        val data = AdController.loadAd(this, 21, AdType.reward_video)
                        val resultCallback = AdShowTask(2, this, this, adListener)
                        data.observeForever(ObserverWrapper(resultCallback, 4))
                    }

                }
                // Same as branch 1, except that one QueryLogisticsBean is built up front and
                // shared by the direct query and the ad listener.
                2 -> {
                    val queryBean = QueryLogisticsBean("", orderNo.toString(), "")
                    if (appProcess =="0") {
                        if (orderNo.toString().startsWith("sf", true) ||
                            orderNo.toString().startsWith("kye", true)) {
                            val bundle = Bundle()
                            bundle.putString("order_no", orderNo.toString())
                            ActivityNavigator.startActivity(this, bundle, CodeVerifyActivity::class.java)

                        } else {
                            viewModel.queryLogistics(queryBean)
                        }
                    } else {
                        pendingAction = "点击更新激励视频"
                        val adListener = RewardAdLoadListener(this, queryBean, 1)

                        Log.e("AdLog", "开始加载视频广告")
                        // 观察激励视频广告的加载结果
                        val data = AdController.loadAd(this, 21, AdType.reward_video)
                        val resultCallback = AdShowTask(2, this, this, adListener)
                        data.observeForever(ObserverWrapper(resultCallback, 4))
                    }
                }

                else -> {
                    val signForBean = SignForBean(orderNo.toString())
                    // The sign result comes back through LogisticsDetailViewModelCallback with type
                    // 1, which matches the sign-for branch of LogisticsDetailCallback.
                    GlobalApi.signfororder(signForBean, LogisticsDetailViewModelCallback(viewModel, 1))

                    val adListener = CallbackHandler(25)
                    // sharedRef goes to both ActivityRef and AdLoadTask, so they share one AdView
                    // holder; stateRef goes only to AdLoadTask.
                    val sharedRef = Ref.ObjectRef<AdView?>()
                    val stateRef = Ref.BooleanRef()
                    val resultHandler = ActivityRef(15, sharedRef, this)
                    // 签收后加载插屏广告
                    val data = AdController.loadAd(this, 88, AdType.interstitial)
                    val loadTask = AdLoadTask(resultHandler, this, 88, sharedRef, stateRef, adListener)
                    data.observeForever(ObserverWrapper(loadTask, 4))
                }
            }


        }
    }
}
