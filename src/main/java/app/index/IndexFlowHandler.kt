/*
 * Decides what the index screen does next when an ad fails to load or the user answers the
 * agreement prompt. Each handler is built with a mode number, and onAdLoadFailed branches on it. A
 * branch may show the function dialog, query an order number, start a scan or open the gallery
 * (asking for the permission first when needed), or look for a tracking number in the clipboard.
 * Order numbers starting with sf or kye go to a verification screen, and all others are queried
 * through the fragment's view model. onAgreementChanged stores consent and then either loads
 * another interstitial, whose failure comes back here in mode 6, or checks the clipboard; refusal
 * finishes the activity.
 */
package app.index

import adload.AdLoadListener
import adload.AdLoadTask
import ads.AdController
import ads.AdType
import ads.AdView
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.logistics.detail.ObserverWrapper
import callback.ActivityRef
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import app.dialog.AgreementListener
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import app.util.ActivityNavigator
import permission.PermissionChecker
import app.prefs.AppSettings
import util.ClipboardWatcher

/**
 * The mode is fixed per instance, so each caller builds its own handler with the branch it wants.
 * onAgreementChanged ignores the mode.
 */
class IndexFlowHandler(val fragment: IndexFragment, val mode:Int) : AdLoadListener,
    AgreementListener {
    override fun onAdLoadFailed(adView: AdView?) {
        // The answer may come after the fragment left its activity; then no step follows.
        if (!fragment.isAdded) return
        // Mode 6, the else branch (when appProcess is not "1") and mode 0 with the
        // is_show_function_dialoh flag set all run the same clipboard check.
        when(mode){
            0->{
                Log.e("mei", "首页流程1插屏加载失败")
                // With the flag false, the function dialog is shown in place of the clipboard
                // check.
                if (!AppSettings.getInstance().getBoolean("is_show_function_dialoh")) {
                    if (fragment.isAdded) {
                        val activity = fragment.requireActivity()
                        fragment.showFunctionDialog(activity)
                    }
                } else {
                    //从剪贴板提取单号
                    val context = fragment.requireActivity()
                    // The mutable holder lets ClipboardWatcher write the clip text where this
                    // method can read it after the call returns.
                    val text = Ref.ObjectRef<String?>()
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The watcher reads the clip as it is made, so text.element holds it at once.
                    clipboardManager.addPrimaryClipChangedListener(ClipboardWatcher(clipboardManager, text))
                    // No text becomes the string "null", which is four letters and so fails the 8
                    // to 30 pattern below.
                    val input: CharSequence = text.element.toString()
                    // Only whole strings of 8 to 30 ASCII letters or digits match. For example,
                    // "SF1234567890" (12 characters) passes, while "ab-123" fails both on the
                    // hyphen and on length.
                    val compile = Pattern.compile("^[A-Za-z0-9]{8,30}$")
                    val matcher = compile.matcher(input)
                    val isMatched = matcher.matches()
                    // A match offers the number through showCopyDialog. Otherwise a feed ad is
                    // loaded into the fragment's container, which needs binding to be set at this
                    // point.
                    if (isMatched) {
                        fragment.showCopyDialog(input.toString())
                    } else {
                        val activity = fragment.requireActivity()
                        NewGroMoreFeedAdManager(activity, "YOUR_FEED_AD_ID",  fragment.binding!!.fragmentContainer, 18).loadAd()
                    }
                }
            }
            // Unlike mode 0, mode 1 has no fallback: with the flag set, a failed ad leads to no
            // further step.
            1->{
                Log.i("mei", "首页流程2插屏加载失败")
                if (!AppSettings.getInstance().getBoolean("is_show_function_dialoh")) {
                    val activity = fragment.requireActivity()
                    fragment.showFunctionDialog(activity)
                }
            }
            2->{
                // The number the query button stored in codeStr.
                val bean = QueryLogisticsBean("", fragment.codeStr.toString(), "")
                // Numbers starting with "sf" or "kye" (ignoring case) go to a verification
                // screen first; all others are queried directly.
                if (fragment.codeStr.toString().startsWith("sf", true) ||
                    fragment.codeStr.toString().startsWith("kye", true)
                ) {
                    val bundle = Bundle()
                    bundle.putString("order_no", fragment.codeStr.toString())
                    // Only the number is passed, under the order_no key; no query is started from
                    // here on this path.
                    ActivityNavigator.startActivity(fragment, bundle, CodeVerifyActivity::class.java)
                } else {
                    // The loading message goes up before the query is sent to the view model.
                    fragment.showLoading("正在查询中请稍后")
                    fragment.viewModel.queryLogistics(bean)
                }
            }
            3->{
                // Mode 3 starts the scanner at once when camera access is granted. Otherwise it
                // requests the permission, passing a short label and a reason text.
                if (PermissionChecker.hasPermission(fragment.requireActivity(), Manifest.permission.CAMERA)) {
                    fragment.startScan()
                } else {
                    val activity = fragment.requireActivity()
                    fragment.requestPermission(
                        activity,
                        Manifest.permission.CAMERA,
                        "相机",
                        "需要获取您的相机权限用来扫描条形码码"
                    )
                }
            }
            4->{
                // Android 13 (API 33) and later use READ_MEDIA_IMAGES, while earlier versions use
                // READ_EXTERNAL_STORAGE. Both paths open the gallery once the permission is held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionChecker.hasPermission(fragment.requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                        fragment.openGallery()
                    } else {
                        val activity = fragment.requireActivity()
                        fragment.requestPermission(
                            activity,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            "相册",
                            "需要获取您的相册权限来选择图片"
                        )
                    }
                } else {
                    if (PermissionChecker.hasPermission(fragment.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        fragment.openGallery()
                    } else {
                        val activity = fragment.requireActivity()
                        fragment.requestPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            "相册",
                            "需要获取您的相册权限来选择图片"
                        )
                    }
                }
            }
            5->{
                // Mode 5 repeats mode 2's routing but reads the number from orderNo, which
                // decodeUri and the scan result set before handleScanResult runs.
                val bean = QueryLogisticsBean("", fragment.orderNo.toString(), "")
                if (fragment.orderNo.toString().startsWith("sf", true) ||
                    fragment.orderNo.toString().startsWith("kye", true)
                ) {
                    val bundle = Bundle()
                    bundle.putString("order_no", fragment.orderNo.toString())
                    ActivityNavigator.startActivity(fragment, bundle, CodeVerifyActivity::class.java)
                } else {
                    fragment.showLoading("正在查询中请稍后")
                    fragment.viewModel.queryLogistics(bean)
                }
            }
            // Mode 6 is the listener mode for the interstitial loaded in onAgreementChanged, so a
            // failed ad there goes straight to the clipboard check.
            6->{
                //从剪贴板提取单号
                val context = fragment.requireActivity()
                val text = Ref.ObjectRef<String?>()
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.addPrimaryClipChangedListener(ClipboardWatcher(clipboardManager, text))
                val input: CharSequence = text.element.toString()
                val compile = Pattern.compile("^[A-Za-z0-9]{8,30}$")
                val matcher = compile.matcher(input)
                val isMatched = matcher.matches()
                if (isMatched) {
                    fragment.showCopyDialog(input.toString())
                } else {
                    val activity = fragment.requireActivity()
                    NewGroMoreFeedAdManager(
                        activity,
                        "YOUR_FEED_AD_ID",
                        fragment.binding!!.fragmentContainer,
                        18
                    ).loadAd()
                }
            }
            else->{
                // appProcess "1" hands off to showAgreementDialog; any other value, including
                // null, uses the pattern check below.
                if (fragment.appProcess == "1") {
                    // With appProcess "1", the clipboard is not read at all on this path.
                    fragment.showAgreementDialog()
                } else {
                    //从剪贴板提取单号
                    val context = fragment.requireActivity()
                    val text = Ref.ObjectRef<String?>()
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.addPrimaryClipChangedListener(ClipboardWatcher(clipboardManager, text))
                    val input: CharSequence = text.element.toString()
                    val compile = Pattern.compile("^[A-Za-z0-9]{8,30}$")
                    val matcher = compile.matcher(input)
                    val isMatched = matcher.matches()
                    if (isMatched) {
                        fragment.showCopyDialog(input.toString())
                    } else {
                        val activity = fragment.requireActivity()
                        NewGroMoreFeedAdManager(
                            activity,
                            "YOUR_FEED_AD_ID",
                            fragment.binding!!.fragmentContainer,
                            18
                        ).loadAd()
                    }
                }
            }
        }
    }

    /**
     * Consent is written to is_agreement before any ad or clipboard step runs, so it is stored
     * whichever path follows.
     */
    override fun onAgreementChanged(isAgreed: Boolean) {
        if (isAgreed) {
            AppSettings.getInstance().putBoolean("is_agreement", true)
            // While is_show_yinsi_chapin is unset, an interstitial is loaded. Its failure is
            // handled by a new handler in mode 6, which runs the same clipboard check as the else
            // branch below.
            if (!AppSettings.getInstance().getBoolean("is_show_yinsi_chapin")) {
                // The scene name is set before the load so the ad callbacks can read it.
                fragment.type_proces="特殊情况点击同意隐私的插屏"
                val activity = fragment.requireActivity()
                val listener = IndexFlowHandler(fragment, 6)
                val adRef = Ref.ObjectRef<Any?>()
                val stateRef = Ref.BooleanRef()
                val onClose = ActivityRef(15, adRef, fragment)
                val adLiveData = AdController.loadAd(activity, 10, AdType.interstitial)
                adLiveData.observeForever(
                    ObserverWrapper(
                        AdLoadTask(onClose, activity, 10, adRef, stateRef, listener),
                        4
                    )
                )
            } else {
                //从剪贴板提取单号
                val context = fragment.requireActivity()
                val text = Ref.ObjectRef<String?>()
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.addPrimaryClipChangedListener(ClipboardWatcher(clipboardManager,text))
                val input: CharSequence = text.element.toString()
                val compile = Pattern.compile("^[A-Za-z0-9]{8,30}$")
                val matcher = compile.matcher(input)
                val isMatched = matcher.matches()
                if (isMatched) {
                    fragment.showCopyDialog(input.toString())
                } else {
                    val activity = fragment.requireActivity()
                    NewGroMoreFeedAdManager(
                        activity,
                        "YOUR_FEED_AD_ID",
                        fragment.binding!!.fragmentContainer,
                        18
                    ).loadAd()
                }
            }
        } else {
            /**不同意隐私政策的处理*/
            val activity = fragment.getActivity()
            // getActivity() returns null once the fragment is detached; in that case there is
            // nothing to finish, unlike requireActivity, which would throw.
            if (activity != null) {
                activity.finish()
            }
        }
    }
}
