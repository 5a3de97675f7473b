/*
 * Reacts to a click on a GuideDialog button by dismissing the dialog held in the owner's
 * ActivityRef and starting an ad load for the IndexFragment it points to. Action 0 loads a reward
 * video, watches it with an AdShowTask and then sends a click log. Any other action loads an
 * interstitial and hands the result to an AdLoadTask, which is given an IndexFlowHandler. Both
 * branches cast guideListener to ActivityRef, its dialog to GuideDialog and its fragment to
 * IndexFragment, so any other type throws ClassCastException.
 */
package app.dialog

import android.util.Log
import android.view.View
import ads.AdController
import ads.AdType
import app.ads.callbacks.DefaultCallbacks
import adload.AdLoadTask
import adload.AdShowTask
import app.collections.KeyValue
import app.index.IndexFlowHandler
import app.logistics.detail.ObserverWrapper
import callback.ActivityRef
import app.util.ActivityNavigator
import app.util.MapToListUtils
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import com.ok.common.api.GlobalApi
import kotlin.jvm.internal.Ref

class AdPopupClickListener(val owner: GuideDialog, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val ref = owner.guideListener as ActivityRef
                val dialog = ref.dialog as GuideDialog
                dialog.dismiss()
                val fragment = (ref.fragment as IndexFragment)
                // The label is stored on the fragment before the load starts, and each branch
                // writes its own value.
                fragment.type_proces = "功能弹窗"
                val activity = fragment.requireActivity()
                val fallback = DefaultCallbacks(9)
                Log.e("qin", "开始加载视频广告")
                // The result arrives later through observeForever, which binds the observer to no
                // lifecycle owner.
                val adData = AdController.loadAd(activity, 4, AdType.reward_video)
                // 创建一个观察者
                val observer = AdShowTask(2, fragment, activity, fallback)
                adData.observeForever(ObserverWrapper(observer, 4))
                // Each record holds the event code, the stored "seq" int, the stored hardwareinfo
                // string, the current epoch millis as a string, and a label. It is sent right
                // after the load is requested, without waiting for any ad result.
                val logData = ActivityNavigator.mapOfPairs(
                    KeyValue("type", "B9105"),
                    KeyValue("seq", CommonHelper.getSpInt(1, "seq")),
                    KeyValue("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                    KeyValue("time", System.currentTimeMillis().toString()),
                    KeyValue("data", "弹窗点击")
                )
                val logList = MapToListUtils.toList(logData)
                GlobalApi.sendLog(logList)
            }
            else -> {
                val ref = owner.guideListener as ActivityRef
                val dialog = ref.dialog as GuideDialog
                dialog.dismiss()
                val fragment = (ref.fragment as IndexFragment)
                fragment.type_proces = "功能弹窗关闭广告"
                val activity = fragment.requireActivity()
                val flowHandler = IndexFlowHandler(fragment, 8)
                // adRef and adFlag start empty and are passed as the same instances to both
                // ActivityRef and AdLoadTask, so anything one sets is visible to the other.
                val adRef = Ref.ObjectRef<Any?>()
                val adFlag = Ref.BooleanRef()
                val activityRef = ActivityRef(15, adRef, fragment)
                // The same number 5 goes to loadAd and to AdLoadTask.
                val adData = AdController.loadAd(activity, 5, AdType.interstitial)
                val loadTask = AdLoadTask(activityRef, activity, 5, adRef, adFlag, flowHandler)
                adData.observeForever(ObserverWrapper(loadTask, 4))
            }
        }
    }

}
