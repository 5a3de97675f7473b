/*
 * Handles clicks on clipboard prompt dialogs and on a dismissible splash dialog. Actions 0 and 1
 * clear the system clipboard and close the dialog stored in the ActivityRef's scope holder. Action
 * 0 then logs the click and routes the ActivityRef's order number in one of three ways: a direct
 * logistics query, CodeVerifyActivity, or a reward video whose result goes to a
 * QueryLogisticsHandler. The fragment's appProcess value and the text of the order number decide
 * the route. Other actions close a DismissibleDialog and finish the activity held by its
 * SplashAdCallback.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import ads.AdController
import ads.AdType
import app.collections.KeyValue
import app.index.QueryLogisticsHandler
import app.logistics.detail.ObserverWrapper
import app.logistics.detail.SplashAdCallback
import adload.AdShowTask
import callback.ActivityRef
import app.text.StringUtils
import app.util.ActivityNavigator
import app.util.MapToListUtils
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import com.soldemex.kdcxzs.viewmodel.IndexViewModel
import com.ok.common.api.GlobalApi
import kotlin.jvm.internal.Ref

/**
 * One listener serves several dialogs. The action value picks the branch and also fixes what owner
 * must be, because each branch casts it. Actions 0 and 1 need a FunctionGuideDialog whose
 * guideListener is an ActivityRef; any other value needs a DismissibleDialog.
 */
class ClipboardDialogClickListener(val owner: BaseDialog, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val dialog = owner as FunctionGuideDialog
                val state = dialog.guideListener as ActivityRef
                val fragment = (state.fragment as IndexFragment)
                val context = fragment.requireActivity()
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // clearPrimaryClip exists only from API 28 (P), hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    clipboardManager.clearPrimaryClip()
                } else {
                    // Or Just set clipboard's content to be blank
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""))
                }
                // The dialog closed here is the one held in state.scope, not owner itself. scope
                // must be a Ref.ObjectRef whose element is a FunctionGuideDialog.
                val dialogRef = (state.scope as Ref.ObjectRef<*>)
                (dialogRef.element as FunctionGuideDialog).dismiss()
                val logData = ActivityNavigator.mapOfPairs(
                    KeyValue("type", "B9112"),
                    KeyValue("seq", CommonHelper.getSpInt(1, "seq")),
                    KeyValue("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                    KeyValue("time", System.currentTimeMillis().toString()),
                    KeyValue("data", "剪切板点击")
                )
                val logList = MapToListUtils.toList(logData)
                GlobalApi.sendLog(logList)
                // Only the exact string "0" takes the path without an ad. Any other value,
                // including null, goes to the reward video branch.
                val processIsZero = (fragment.appProcess == "0")
                val orderNo = state.orderNo
                if (processIsZero) {
                    val bean = QueryLogisticsBean("", orderNo, "")
                    // For example, "SF1234" contains "sf" ignoring case, so it opens
                    // CodeVerifyActivity with the number under "order_no". "YT9876" contains
                    // neither "sf" nor "kye", so it shows a toast and calls queryLogistics.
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
                    fragment.type_proces = "剪切板激励视频"
                    // The order number is stored on the fragment as well as in the handler before
                    // the video loads.
                    fragment.codeStr = orderNo
                    val activity = fragment.requireActivity()
                    // The handler carries the order number into AdShowTask's result handling. The
                    // third argument here is 0, while ConfirmDialogClickListener passes 1.
                    val handler = QueryLogisticsHandler(orderNo, fragment, 0)
                    Log.e("qin", "开始加载视频广告")
                    val adData = AdController.loadAd(activity, 30, AdType.reward_video)
                    // 创建一个观察者
                    val observer = AdShowTask(2, fragment, activity, handler)
                    adData.observeForever(ObserverWrapper(observer, 4))
                }
            }
            // This branch clears the clipboard and closes the dialog like action 0, but it sends
            // no log and starts no query.
            1 -> {
                val dialog = owner as FunctionGuideDialog
                val state = dialog.guideListener as ActivityRef
                val fragment = (state.fragment as IndexFragment)
                val context = fragment.requireActivity()
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    clipboardManager.clearPrimaryClip()
                } else{
                    // Or Just set clipboard's content to be blank
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""))
                }
                val dialogRef = (state.scope as Ref.ObjectRef<*>)
                (dialogRef.element as FunctionGuideDialog).dismiss()
            }
           else -> {
               // The dialog is dismissed before its activity is finished. dismissListener must be
               // a SplashAdCallback, or the cast throws.
               val dialog = owner as DismissibleDialog
               dialog.dismiss()
               (dialog.dismissListener as SplashAdCallback).activity.finish()
           }
        }
    }

}
