/*
 * Handles clicks on three IndexFragment buttons, chosen by mode: 0 is the search query, 1 is
 * barcode scanning and any other mode picks a local image. In each branch, fragment.appProcess ==
 * "0" runs the action directly, after a permission check for the camera or gallery. Any other
 * value loads an ad and passes an IndexFlowHandler (mode 2, 3 or 4) to the ad task, which takes it
 * from there. Each branch ends by sending an analytics log built from type, seq, hardwareinfo,
 * time and data. Mode 0 sends it only when the click passes a one-second debounce.
 */
package app.index

import adload.AdLoadTask
import adload.AdShowTask
import ads.AdController
import ads.AdType
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.databinding.FragmentIndexBinding
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import com.ok.common.api.GlobalApi
import app.logistics.detail.ObserverAdapter
import callback.ActivityRef
import kotlin.jvm.internal.Ref
import permission.PermissionUtils
import app.util.ActivityNavigator
import app.util.MapToListUtils

class IndexClickListener(@JvmField val fragment: IndexFragment, @JvmField val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Clicks within 1000 ms of the last accepted one are dropped entirely and do not
                // move lastCheckTime. For example, with an accepted click at 5000, a click at 5600
                // is ignored and one at 6000 is accepted. The timestamp lives in
                // ActivityNavigator, so anything else that writes it shares this window.
                val currentTime = System.currentTimeMillis()
                if (currentTime - ActivityNavigator.lastCheckTime >= 1000) {
                    ActivityNavigator.lastCheckTime = currentTime
                    // The typed number is kept in fragment.codeStr. IndexViewModelResultHandler
                    // reads it again when a later result needs it (codes 206801 and 206802), and
                    // binding must be non-null here.
                    fragment.codeStr = (fragment.binding!! as FragmentIndexBinding).editSearch.text.toString()
                    if (!TextUtils.isEmpty(fragment.codeStr)) {
                        if (fragment.appProcess == "0") {
                            // The bean is built before the prefix check but is used only in the
                            // query branch below.
                            val queryBean = QueryLogisticsBean(
                                "",
                                fragment.codeStr.toString(),
                                ""
                            )
                            // Numbers starting with "sf" or "kye" (any case) go to
                            // CodeVerifyActivity instead of being queried here.
                            if (fragment.codeStr.toString().startsWith("sf", true) || fragment.codeStr.toString().startsWith("kye", true)) {
                                val bundle = Bundle()
                                bundle.putString("order_no", fragment.codeStr.toString())
                                ActivityNavigator.startActivity(fragment,bundle, CodeVerifyActivity::class.java)
                            } else {
                                // The loading view shown here is hidden by IndexViewModelResultHandler on
                                // both failure and result.
                                fragment.showLoading("正在查询中请稍后")
                                fragment.viewModel.queryLogistics(queryBean)
                            }

                        } else {
                            fragment.type_proces = "首页查询按钮插屏"
                            val activity: FragmentActivity = fragment.requireActivity()
                            val handler = IndexFlowHandler(fragment, 2)
                            Log.e("appdev", "开始加载视频广告")
                            // The same number given to loadAd is the slot id here: 30 for this
                            // reward video, and 22 and 28 in the interstitial branches. In those
                            // branches it is passed to AdLoadTask as well.
                            val data = AdController.loadAd(activity, 30, AdType.reward_video)
                            val rewardObserver = AdShowTask(2, fragment, activity, handler)
                            // The returned data is watched with observeForever, which has no
                            // lifecycle owner. ObserverAdapter mode 4 wraps the AdShowTask, and
                            // that task holds the handler for the query step.
                            data.observeForever(ObserverAdapter(rewardObserver, 4))
                        }
                    } else {
                        ActivityNavigator.showFragmentToast(fragment,"请先填写单号")
                    }
                    // This log is sent for every accepted click, including one with an empty
                    // number that only showed a toast.
                    val time = System.currentTimeMillis().toString()

                    // seq and hardwareinfo come from stored preferences, and time is the click
                    // time in milliseconds as a string.
                    val seq = CommonHelper.getSpInt(1, "seq")
                    val hardwareinfo = BaseModuleSpUtils.getInstance().getString("hardwareinfo")

                    val analyzeBeans = ActivityNavigator.mapOfPairs(
                        "type" to "B9107",
                        "seq" to seq,
                        "hardwareinfo" to hardwareinfo,
                        "time" to time,
                        "data" to "查询按钮点击")

                    // The map is turned into a list before sending, because sendLog is given that
                    // list and not the map.
                    val analyzeBuilder = MapToListUtils.toList(analyzeBeans)

                    GlobalApi.sendLog(analyzeBuilder)
                }
            }
            1 -> {
                if (fragment.appProcess == "0") {
                    // Without the camera permission, this click only asks for it with a label and
                    // rationale text; scanning does not start in the same click.
                    if (PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.CAMERA)) {
                        fragment.startScan()
                    } else {
                        fragment.requestPermission(
                            fragment.requireActivity(),
                            Manifest.permission.CAMERA,
                            "相机",
                            "需要获取您的相机权限用来扫描条形码码"
                        )
                    }
                } else {
                    fragment.type_proces = "条码识别弹插屏"
                    val activity: FragmentActivity = fragment.requireActivity()
                    val handler = IndexFlowHandler(fragment, 3)
                    // One adRef holder is passed to both ActivityRef and AdLoadTask, so both work
                    // on the same reference. shownRef is a boolean holder handed to AdLoadTask.
                    val adRef = Ref.ObjectRef<Any?>()
                    val shownRef = Ref.BooleanRef()
                    val adAction = ActivityRef(15, adRef, fragment)
                    val data = AdController.loadAd(activity, 22, AdType.interstitial)
                    val interstitialObserver = AdLoadTask(adAction, activity, 22, adRef, shownRef, handler)
                    data.observeForever(ObserverAdapter(interstitialObserver, 4))
                }

                // Unlike the search branch, modes 1 and 2 have no debounce and log on every click,
                // whether or not permission is granted or an ad loads.
                val time = System.currentTimeMillis().toString()

                val seq = CommonHelper.getSpInt(1, "seq")
                val hardwareinfo = BaseModuleSpUtils.getInstance().getString("hardwareinfo")


                val analyzeBeans = ActivityNavigator.mapOfPairs(
                    "type" to "B9108",
                    "seq" to seq,
                    "hardwareinfo" to hardwareinfo,
                    "time" to time,
                    "data" to "扫描单面点击")

                val analyzeBuilder = MapToListUtils.toList(analyzeBeans)

                GlobalApi.sendLog(analyzeBuilder)
            }
            else -> {
                if (fragment.appProcess == "0") {
                    // On API 33 (TIRAMISU) and above, image access is checked with
                    // READ_MEDIA_IMAGES; below that, READ_EXTERNAL_STORAGE is used. For example, a
                    // device on API 34 takes the first branch and one on API 30 takes the second.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                            fragment.openGallery()
                        } else {
                            fragment.requestPermission(
                                fragment.requireActivity(),
                                Manifest.permission.READ_MEDIA_IMAGES,
                                "相册",
                                "需要获取您的相册权限来选择图片"
                            )
                        }
                    } else {
                        if (PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            fragment.openGallery()
                        } else {
                            fragment.requestPermission(
                                fragment.requireActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                "相册",
                                "需要获取您的相册权限来选择图片"
                            )
                        }
                    }
                } else {
                    // Same flow as the scan branch, but with slot 28 and flow-handler mode 4 in
                    // place of 22 and 3.
                    fragment.type_proces = "本地图片识别插屏"
                    val activity: FragmentActivity = fragment.requireActivity()
                    val handler = IndexFlowHandler(fragment, 4)
                    val adRef = Ref.ObjectRef<Any?>()
                    val shownRef = Ref.BooleanRef()
                    val adAction = ActivityRef(15, adRef, fragment)
                    val data = AdController.loadAd(activity, 28, AdType.interstitial)
                    val interstitialObserver = AdLoadTask(adAction, activity, 28, adRef, shownRef, handler)
                    data.observeForever(ObserverAdapter(interstitialObserver, 4))

                }

                val time = System.currentTimeMillis().toString()

                val seq = CommonHelper.getSpInt(1, "seq")
                val hardwareinfo = BaseModuleSpUtils.getInstance().getString("hardwareinfo")

                val analyzeBeans = ActivityNavigator.mapOfPairs(
                    "type" to "B9109",
                    "seq" to seq,
                    "hardwareinfo" to hardwareinfo,
                    "time" to time,
                    "data" to "本地图片扫描点击")
                val analyzeBuilder = MapToListUtils.toList(analyzeBeans)

                GlobalApi.sendLog(analyzeBuilder)
            }
        }
    }
}
