/*
 * Handles the two buttons of a ScanResultDialog. Action 0 only dismisses it. Any other action
 * dismisses it, sends a confirm-click log, and then routes the order number held by the dialog's
 * QueryLogisticsHandler. When the fragment's appProcess is "0", the number goes to a direct query
 * or to CodeVerifyActivity. Otherwise an interstitial ad loads, and its AdLoadTask is given a new
 * QueryLogisticsHandler for the same order.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import ads.AdController
import ads.AdType
import app.collections.KeyValue
import app.index.QueryLogisticsHandler
import app.logistics.detail.ObserverWrapper
import callback.ActivityRef
import app.util.ActivityNavigator
import app.util.MapToListUtils
import adload.AdLoadTask
import app.text.StringUtils
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import com.soldemex.kdcxzs.viewmodel.IndexViewModel
import com.ok.common.api.GlobalApi
import kotlin.jvm.internal.Ref

class ConfirmDialogClickListener(val owner: ScanResultDialog, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.dismiss()
            }
            else -> {
                owner.dismiss()
                // The cast runs after dismiss, so a scanListener of another type throws only once
                // the dialog is already closed.
                val handler = (owner.scanListener as QueryLogisticsHandler)
                val logData = ActivityNavigator.mapOfPairs(
                    KeyValue("type", "B9111"),
                    KeyValue("seq", CommonHelper.getSpInt(1, "seq")),
                    KeyValue("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                    KeyValue("time", System.currentTimeMillis().toString()),
                    KeyValue("data", "确认运单弹窗点击")
                )
                val logList = MapToListUtils.toList(logData)
                GlobalApi.sendLog(logList)
                // The fragment comes from the handler, not from the dialog, and must be an
                // IndexFragment.
                val fragment = (handler.fragment as IndexFragment)
                // Any appProcess value other than "0", including null, takes the interstitial
                // branch below.
                val processIsZero = (fragment.appProcess == "0")
                val orderNo = handler.orderNo
                if (processIsZero) {
                    val bean = QueryLogisticsBean("", orderNo, "")
                    // Order numbers containing "sf" or "kye", in any case, open CodeVerifyActivity
                    // with the number under "order_no" instead of being queried here.
                    val containsSf = StringUtils.containsIgnoreCase(orderNo, "sf", true)
                    val containsKye = StringUtils.containsIgnoreCase(orderNo, "kye", true)
                    if (!containsSf && !containsKye) {
                        fragment.showToast("正在查询中请稍后")
                        (fragment.viewModel as IndexViewModel).queryLogistics(bean)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("order_no", orderNo)
                        ActivityNavigator.startActivity(fragment, bundle, CodeVerifyActivity::class.java)
                    }
                } else {
                    fragment.type_proces = "扫描确认弹窗"
                    val activity = fragment.requireActivity()
                    // A new handler is built from the stored handler's order number and fragment
                    // with 1 as its third argument, rather than reusing the stored handler.
                    val queryHandler = QueryLogisticsHandler(handler.orderNo, fragment, 1)
                    // Both holders start empty and are shared by ActivityRef and AdLoadTask, so a
                    // value set through one is seen by the other.
                    val adRef = Ref.ObjectRef<Any?>()
                    val adFlag = Ref.BooleanRef()
                    val activityRef = ActivityRef(15, adRef, fragment)
                    // The same number 35 goes to loadAd and to AdLoadTask, as 5 does in
                    // AdPopupClickListener.
                    val adData = AdController.loadAd(activity, 35, AdType.interstitial)
                    val loadTask = AdLoadTask(activityRef, activity, 35, adRef, adFlag, queryHandler)
                    adData.observeForever(ObserverWrapper(loadTask, 4))
                }
            }
        }
    }

}
