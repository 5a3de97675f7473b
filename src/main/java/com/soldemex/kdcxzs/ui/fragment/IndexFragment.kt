/*
 * Runs the home screen of a parcel-tracking app: a list of tracked orders, a manual search,
 * barcode scanning and image picking, each step gated by an interstitial or feed ad. Before each
 * ad loads, the code sets type_proces. When the ad closes, onAdClose reads that field to pick the
 * next step: query a number, ask for a permission, open the scanner or gallery, or show the
 * function, privacy or clipboard dialog. Numbers that start with "sf" or "kye" go to
 * CodeVerifyActivity and all others go to viewModel.queryLogistics, whose LiveData results come
 * back through initObserver. requestPermission checks a request against the manifest in debug
 * builds, adds legacy permissions on older systems, and splits the rest into special and grouped
 * dangerous requests.
 */
package com.soldemex.kdcxzs.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.R
import com.soldemex.kdcxzs.databinding.FragmentIndexBinding
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.adapter.IndexListAdapter
import com.soldemex.kdcxzs.viewmodel.IndexViewModel
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMFragment
import ads.AdController
import ads.AdEventListener
import ads.AdType
import ads.AdView
import adload.AdLoadTask
import callback.ActivityRef
import app.ads.callbacks.DefaultCallbacks
import app.dialog.FunctionGuideDialog
import app.dialog.GuideDialog
import app.dialog.PermissionMessageDialog
import app.dialog.PrivacyAgreementDialog
import app.dialog.ScanResultDialog
import interceptor.DefaultPermissionInterceptor
import app.index.IndexClickListener
import app.index.IndexFlowHandler
import app.index.IndexResultHandler
import app.index.IndexViewModelResultHandler
import app.index.QueryLogisticsHandler
import app.index.ShowDecodedCoroutine
import app.collections.KeyValue
import app.logistics.detail.ObserverAdapter
import permission.ActivityManifestInfo
import permission.ApplicationManifestInfo
import permission.PermissionApi
import permission.PermissionChecker
import permission.PermissionConstants
import permission.PermissionGroup
import permission.PermissionInterceptor
import permission.PermissionManifestInfo
import permission.PermissionNames
import permission.PermissionRequester
import permission.PermissionUtils
import permission.RequestContinuation
import permission.ServiceManifestInfo
import permissioncallback.IndexPermissionCallback
import app.viewmodel.callbacks.IndexViewModelCallback
import app.prefs.AppSettings
import util.ClipboardWatcher
import app.text.StringUtils
import app.util.ActivityNavigator
import app.util.MapToListUtils
import app.util.toastOnUiThread
import java.lang.reflect.Field
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页Fragment
 *
 * 功能概述：
 * - 快递查询（手动输入/扫码识别/本地图片识别）
 * - 广告管理（多场景广告展示策略）
 * - 隐私管理（首次启动隐私协议展示）
 * - 用户引导（功能介绍弹窗）
 * - 剪切板智能识别（自动检测快递单号）
 */
class IndexFragment : BaseVMFragment<IndexViewModel, FragmentIndexBinding>(), AdEventListener {

    // region Properties
    // ==================== Private Properties ====================
    var permissionDialog: PermissionMessageDialog? = null // 操作提示弹窗

    /**
     * List adapter for the tracked orders. initView creates it with an empty-state layout, and
     * initListener attaches the item click handler through a null-safe call, so no handler is set
     * if the adapter does not exist yet.
     */
    var adapter: IndexListAdapter? = null

    /**
     * Tracking number used by the scan-confirm, search and clipboard branches of onAdClose. When unset,
     * toString() gives "null".
     */
    @JvmField var codeStr: String? = null
    var orderList: List<OrderListBean.DataDTO>? = null

    /** The number a scan or a picked image gave. */
    var orderNo: String? = null

    @JvmField var type_proces: String? = null
    /**
     * Ad mode string read from AppSettings.getAdMode(). initView branches on "0", "1" and "2". In
     * onAdClose, only "1" sends the function-dialog ads on to the privacy dialog; any other value,
     * including null, loads a feed ad instead.
     */
    private var appProccess: String? = null
    /**
     * Read-only access to appProccess. Writes go through setApp_process or the two reads from
     * AppSettings.
     */
    val appProcess: String? get() = appProccess

    /**
     * Counts closes of high-eCPM search-button interstitials. In this class, only the "首页查询按钮插屏"
     * branch of onAdClose increments it and only setAdCloseCount resets it, so the count carries
     * over between searches.
     */
    private var mAdCloseCount: Int = 0

    // 扫码启动器
    private val scanLauncher = registerForActivityResult(ScanContract(), IndexResultHandler(this, 1))

    // 相册选择启动器
    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IndexResultHandler(this, 2))
    /**
     * All three launchers are registered in property initializers because AndroidX requires
     * registerForActivityResult to be called before the fragment is created. IndexResultHandler
     * gets the index 1, 2 or 3 to tell the scan, gallery and settings results apart.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IndexResultHandler(this, 3))

    // endregion

    // region Fragment Lifecycle
    // ===============================================

    override fun initView() {
        // isStateViewEnable lets the adapter show layout_empty_view when it has no items, instead
        // of an empty list.
        adapter = IndexListAdapter().apply { isStateViewEnable = true }
        adapter?.setStateViewLayout(requireActivity(), R.layout.layout_empty_view)
        // binding!! throws if the view binding is not set, so this method must run only while the
        // view exists.
        binding!!.recyIdnexList.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.recyIdnexList.adapter = adapter

        // Read here as well: initData runs after initView.
        appProccess = AppSettings.getInstance().getAdMode()
        // Mode "0" only logs. Modes "1" and "2" load the same interstitial and differ only in the
        // IndexFlowHandler index (0 or 1). Any other value, including null, loads no ad on entry.
        when (appProccess) {
            "0" -> { Log.e("trace", "黑名单逻辑") }
            "1" -> {
                // Set before the load so that closing this ad reaches the "第一次进首页插屏" branch of
                // onAdClose.
                type_proces = "第一次进首页插屏"
                val activity = requireActivity()
                val handler = IndexFlowHandler(this, 0)
                val resultRef = Ref.ObjectRef<Any?>()
                val flagRef = Ref.BooleanRef()
                val closeCallback = ActivityRef(15, resultRef, this)
                // loadAd returns observable data, and AdLoadTask reacts to it through
                // ObserverAdapter. ActivityRef is built with this fragment as the AdEventListener,
                // and resultRef and flagRef are shared between ActivityRef and the task.
                // observeForever ties the observer to no lifecycle.
                val data = AdController.loadAd(activity, 2, AdType.interstitial)
                val task = AdLoadTask(closeCallback, activity, 2, resultRef, flagRef, handler)
                data.observeForever(ObserverAdapter(task, 4))
            }
            "2" -> {
                // Same sequence as mode "1", so closing the ad also reaches the "第一次进首页插屏" branch.
                type_proces = "第一次进首页插屏"
                val activity = requireActivity()
                val handler = IndexFlowHandler(this, 1)
                val resultRef = Ref.ObjectRef<Any?>()
                val flagRef = Ref.BooleanRef()
                val closeCallback = ActivityRef(15, resultRef, this)
                val data = AdController.loadAd(activity, 2, AdType.interstitial)
                val task = AdLoadTask(closeCallback, activity, 2, resultRef, flagRef, handler)
                data.observeForever(ObserverAdapter(task, 4))
            }
        }
    }

    /**
     * Wires the four entry points. The search button and the two code buttons share
     * IndexClickListener with indexes 0, 1 and 2, and list items go to IndexResultHandler index 0.
     */
    override fun initListener() {
        binding!!.editSearch.setOnClickListener {
            // Tapping the edit field only logs. Typing and searching go through tvSearch.
            Log.e("trace", "点击了")
        }
        // 手动查询按钮点击
        binding!!.tvSearch.setOnClickListener(IndexClickListener(this, 0))
        // 列表项点击
        adapter?.setOnItemClickListener(IndexResultHandler<Any>(this, 0))
        // 扫码查询按钮点击
        binding!!.rvScanCode.setOnClickListener(IndexClickListener(this, 1))
        // 本地图片识别按钮
        binding!!.rvLocalCode.setOnClickListener(IndexClickListener(this, 2))
    }

    override fun initObserver() {
        // The three ViewModel results go to the same IndexViewModelResultHandler class with
        // indexes 1 (query), 2 (sign) and 0 (detail). Each is wrapped in ObserverAdapter with type
        // 3 and observed with the fragment as lifecycle owner.
        viewModel.queryResult.observe(this, ObserverAdapter(IndexViewModelResultHandler(this, 1), 3))

        viewModel.signResult.observe(this, ObserverAdapter(IndexViewModelResultHandler(this, 2), 3))

        viewModel.detailResult.observe(this, ObserverAdapter(IndexViewModelResultHandler(this, 0), 3))
    }

    override fun initData() {
        // Reads the ad mode again so appProccess stays current when onAdClose later compares it
        // with "1".
        appProccess = AppSettings.getInstance().getAdMode()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the order list is fetched again whenever the user comes back to
        // this screen. The list ["3", "6"] is passed as given, and the result goes to
        // IndexViewModelCallback with index 1.
        val list = ArrayList<String>()
        list.add("3")
        list.add("6")
        GlobalApi.queryLogisticsList(list, IndexViewModelCallback(viewModel, 1))
    }

    /**
     * 广告关闭事件回调，按当前广告场景继续后续流程
     */
    override fun onAdClose(adView: AdView) {
        // A null type_proces, or one with no branch here, makes closing an ad a no-op.
        when (type_proces) {
            "剪切板激励视频" -> {
                // 获取剪切板
                val context: Context = requireActivity()
                val clipboardText = Ref.ObjectRef<String?>()
                // Registers a ClipboardWatcher that is given clipboardText as the place for
                // clipboard text. The query below does not read it; it uses codeStr.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 动态监听剪切板变化
                clipboard.addPrimaryClipChangedListener(ClipboardWatcher(clipboard, clipboardText))
                // The number confirmed in the clipboard dialog, which cleared the clipboard before
                // this ad.
                val text = codeStr.toString()
                // QueryLogisticsBean is built with empty first and third fields and the number in
                // the middle, the same shape as every other query in this class.
                val item = QueryLogisticsBean("", text, "")

                // Routing rule shared by every query branch. For example, "sf1234567890" passes
                // the check at the startsWith call and opens CodeVerifyActivity with extra
                // "order_no". "7788990011" matches neither prefix, so it shows the toast and is
                // queried directly.
                if (!StringUtils.startsWith(text, "sf", true)
                    && !StringUtils.startsWith(text, "kye", true)) {
                    showToast("正在查询中请稍后")
                    viewModel.queryLogistics(item)
                } else {
                    val bundle = Bundle()
                    bundle.putString("order_no", text)
                    ActivityNavigator.startActivity(this@IndexFragment, bundle, CodeVerifyActivity::class.java)
                }
            }

            "本地图片识别插屏" -> {
                // 针对 Android 13+ (API 33+) 适配媒体访问权限
                if (Build.VERSION.SDK_INT >= 33) {
                    // Granted goes straight to the gallery. Otherwise requestPermission runs with
                    // title "相册", which is also the AppSettings key that decides whether its
                    // explanation dialog appears.
                    if (PermissionChecker.isGranted(requireActivity(), "android.permission.READ_MEDIA_IMAGES")) {
                        openGallery()
                    } else {
                        requestPermission(requireActivity(), "android.permission.READ_MEDIA_IMAGES", "相册", "需要获取您的相册权限来选择图片")
                    }
                } else {
                    // Below API 33 the broader READ_EXTERNAL_STORAGE permission is used, since
                    // READ_MEDIA_IMAGES does not exist there.
                    if (PermissionChecker.isGranted(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
                        openGallery()
                    } else {
                        requestPermission(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE", "相册", "需要获取您的相册权限来选择图片")
                    }
                }
            }

            "扫描确认弹窗" -> {
                // Confirm-dialog path: codeStr holds the confirmed number, routed by the same
                // "sf"/"kye" rule as the clipboard branch.
                val item = QueryLogisticsBean("", codeStr.toString(), "")
                if (!StringUtils.startsWith(codeStr.toString(), "sf", true)
                    && !StringUtils.startsWith(codeStr.toString(), "kye", true)) {
                    showToast("正在查询中请稍后")
                    viewModel.queryLogistics(item)
                } else {
                    val bundle = Bundle()
                    bundle.putString("order_no", codeStr.toString())
                    ActivityNavigator.startActivity(this@IndexFragment, bundle, CodeVerifyActivity::class.java)
                }
            }

            "特殊情况点击同意隐私的插屏" -> {
                val activity = requireActivity()
                // Loads a feed ad into fragmentContainer first, then runs the clipboard check.
                NewGroMoreFeedAdManager(activity, "YOUR_AD_SLOT_ID", binding!!.fragmentContainer, 18).loadAd()
                val context: Context = requireActivity()
                val clipboardText = Ref.ObjectRef<String?>()
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.addPrimaryClipChangedListener(ClipboardWatcher(clipboard, clipboardText))
                // Reads clipboardText right after the listener is added. If element is still null,
                // toString() gives "null", which has 4 characters and fails the 8 to 30 length
                // rule below, so no dialog appears.
                val text = clipboardText.element.toString()
                // 定义正则表达式，包含英文和数字，长度为8位到30位
                val pattern: Pattern = Pattern.compile("^[A-Za-z0-9]{8,30}\$")
                // For example, "YT1234567890123" (15 letters and digits) matches and opens the
                // copy dialog. "YT-123" fails on both the dash and the length.
                if (pattern.matcher(text).matches()) {
                    showCopyDialog(text)
                }
            }

            "功能弹窗" -> {
                // Mode "1" continues to the privacy dialog. Every other mode loads a feed ad.
                if (appProccess == "1") {
                    showAgreementDialog()
                } else {
                    val activity = requireActivity()
                    NewGroMoreFeedAdManager(activity, "YOUR_AD_SLOT_ID", binding!!.fragmentContainer, 18).loadAd()
                }
            }

            "第一次进首页插屏" -> {
                // The order on first entry is the function dialog, then the privacy dialog, then
                // the clipboard check. "is_show_function_dialoh" becomes true in onAdShow when the
                // "功能弹窗" ad shows, and "is_agreement" stops showAgreementDialog, so each later
                // entry moves one step further.
                if (!AppSettings.getInstance().getBoolean("is_show_function_dialoh")) {
                    showFunctionDialog(requireActivity())
                } else if (!AppSettings.getInstance().getBoolean("is_agreement")) {
                    showAgreementDialog()
                } else {
                    val context: Context = requireActivity()
                    val clipboardText = Ref.ObjectRef<String?>()
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.addPrimaryClipChangedListener(ClipboardWatcher(clipboard, clipboardText))
                    // Same read as the privacy branch: a null element becomes "null" and fails the
                    // pattern.
                    val text = clipboardText.element.toString()
                    // 定义正则表达式，包含英文和数字，长度为8位到30位
                    val pattern: Pattern = Pattern.compile("^[A-Za-z0-9]{8,30}\$")
                    // 验证字符串是否匹配
                    if (pattern.matcher(text).matches()) {
                        // A matching number opens the copy dialog. A mismatch loads the feed ad,
                        // so the user sees one or the other, never both.
                        showCopyDialog(text)
                    } else {
                        val activity = requireActivity()
                        NewGroMoreFeedAdManager(activity, "YOUR_AD_SLOT_ID", binding!!.fragmentContainer, 18).loadAd()
                    }
                }
            }

            "条码识别弹插屏" -> {
                // With the camera granted the scanner opens at once. Otherwise requestPermission
                // asks, using "相机" as both the dialog title and the AppSettings key.
                if (PermissionChecker.isGranted(requireActivity(), "android.permission.CAMERA")) {
                    startScan()
                } else {
                    requestPermission(requireActivity(), "android.permission.CAMERA", "相机", "需要获取您的相机权限用来扫描条形码码")
                }
            }

            "功能返回插屏" -> showAgreementDialog()

            "功能弹窗关闭广告" -> {
                // Same rule as "功能弹窗": mode "1" opens the privacy dialog and any other mode loads
                // a feed ad.
                if (appProccess == "1") {
                    showAgreementDialog()
                } else {
                    val activity = requireActivity()
                    NewGroMoreFeedAdManager(activity, "YOUR_AD_SLOT_ID", binding!!.fragmentContainer, 18).loadAd()
                }
            }

            "首页查询按钮插屏" -> {
                // Exactly 250.0 goes to the else branch. For example, with eCPM 300 and the
                // counter at 0, the first and second closes click tvSearch again, and the third
                // close makes the count 3 and queries directly.
                if (adView.getEcpm() > 250.0) {
                    // 高价插屏关闭次数达到三次后直接查询
                    mAdCloseCount++
                    if (mAdCloseCount >= 3) {
                        val item = QueryLogisticsBean("", codeStr.toString(), "")
                        if (!StringUtils.startsWith(codeStr.toString(), "sf", true) && !StringUtils.startsWith(codeStr.toString(), "kye", true)) {
                            showToast("正在查询中请稍后")
                            viewModel.queryLogistics(item)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("order_no", codeStr.toString())
                            ActivityNavigator.startActivity(this@IndexFragment, bundle, CodeVerifyActivity::class.java)
                        }
                        // Ends onAdClose here so the re-click below is skipped once the third
                        // close has queried.
                        return
                    }
                    // performClick runs on the main dispatcher and replays the search button's
                    // IndexClickListener, repeating the same search flow.
                    CoroutineScope(Dispatchers.Main).launch {
                        binding!!.tvSearch.performClick()
                    }
                } else {
                    // Low-eCPM ads query right away, with no counting.
                    val item = QueryLogisticsBean("", codeStr.toString(), "")
                    if (!StringUtils.startsWith(codeStr.toString(), "sf", true) && !StringUtils.startsWith(codeStr.toString(), "kye", true)) {
                        showToast("正在查询中请稍后")
                        viewModel.queryLogistics(item)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("order_no", codeStr.toString())
                        ActivityNavigator.startActivity(this@IndexFragment, bundle, CodeVerifyActivity::class.java)
                    }
                }
            }
        }
    }

    /**
     * Only onAdClose and onAdShow act. The other AdEventListener callbacks are left empty.
     */
    override fun onLoad(adView: AdView) {
    }

    override fun onLoadError(adView: AdView) {
    }

    override fun onSkipped() {
    }

    override fun onTrigger(adView: AdView?) {
    }

    override fun onAdShow(adView: AdView) {
        // Sets the AppSettings flags on show, not on close, so an ad that was displayed counts
        // even if the user leaves before closing it.
        when (type_proces) {
            "功能返回插屏" -> {
                AppSettings.getInstance().putBoolean("is_show_yinsi_chapin", true)
            }

            "功能弹窗" -> {
                // This flag is what the "第一次进首页插屏" branch checks before showing the function
                // dialog again.
                AppSettings.getInstance().putBoolean("is_show_function_dialoh", true)
            }
        }
    }

    override fun onAdClick(adView: AdView) {
    }

    override fun onSuccess(adView: AdView) {
    }

    // region Activity Result Handler
    // ===============================================
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Calls the superclass first, then handles only request code 100. Any other code does
        // nothing more here.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // Routes the coming ad's close to showAgreementDialog and its show to the
            // "is_show_yinsi_chapin" flag. This load uses DefaultCallbacks(8) instead of an
            // IndexFlowHandler.
            type_proces = "功能返回插屏"
            val activity = requireActivity()
            val callback = DefaultCallbacks(8)
            val resultRef = Ref.ObjectRef<Any?>()
            val flagRef = Ref.BooleanRef()
            val closeCallback = ActivityRef(15, resultRef, this)
            val adData = AdController.loadAd(activity, 7, AdType.interstitial)
            val task = AdLoadTask(closeCallback, activity, 7, resultRef, flagRef, callback)
            adData.observeForever(ObserverAdapter(task, 4))
        }
    }

    // ===============================================
    // endregion

    // region Click Handlers
    // ===============================================
    // 打开系统相册
    fun openGallery() {
        // ACTION_PICK on the external images URI lets the user choose one image. The result
        // reaches IndexResultHandler index 2 through pickLauncher.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickLauncher.launch(intent)
    }

    // 单权限申请：先校验请求与清单配置，再按特殊权限/危险权限分组申请
    fun requestPermission(context: FragmentActivity, permission: String, title: String, message: String) {

        // 检查是否需要显示权限说明对话框
        if (!AppSettings.getInstance().getBoolean(title)) {
            // The explanation dialog shows only while the AppSettings boolean keyed by title is
            // false. It cannot be cancelled, and it is kept in permissionDialog so other code
            // holding this fragment can reach it.
            val dialog = PermissionMessageDialog(context, R.style.MyDialog)
            dialog.activity = context
            permissionDialog = dialog
            dialog.setPermissionMessage(message)
            permissionDialog!!.show()
            permissionDialog!!.setCancelable(false)
        }

        val permissions = ArrayList<String>()
        // permissions starts empty, so the single requested permission is always added exactly
        // once.
        if (!PermissionUtils.containsPermission(permissions, permission)) {
            permissions.add(permission)
        }
        // IndexPermissionCallback receives the result, with title, activity and permission kept
        // for its own handling.
        val callback = IndexPermissionCallback(this, title, context, permission)
        // The interceptor is stored on PermissionChecker, so the first call installs
        // DefaultPermissionInterceptor(23) for every later request in the process.
        if (PermissionChecker.interceptor == null) {
            PermissionChecker.interceptor = DefaultPermissionInterceptor(23)
        }
        val interceptor = PermissionChecker.interceptor
        val requestList = ArrayList(permissions)
        if (PermissionChecker.debugMode == null) {
            // debugMode is computed once from FLAG_DEBUGGABLE and cached. Debug builds throw on
            // each misuse below; release builds skip the manifest checks entirely.
            PermissionChecker.debugMode = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
        val debugMode: Boolean = PermissionChecker.debugMode
        val activity = PermissionUtils.findActivity(context)
        // Outside debug mode, a missing, finishing or destroyed activity, or an empty list, ends
        // the call quietly with nothing requested.
        if (activity == null) {
            if (debugMode) {
                throw IllegalArgumentException("The instance of the context must be an activity object")
            }
        } else if (activity.isFinishing) {
            if (debugMode) {
                throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
            }
        } else if (activity.isDestroyed) {
            if (debugMode) {
                throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
            }
        } else if (requestList.isEmpty()) {
            if (debugMode) {
                throw IllegalArgumentException("The requested permission cannot be empty")
            }
        } else {
            // Collects every String constant declared on PermissionNames by reading static fields
            // (get(null)), then throws if a requested permission is not among them. This runs only
            // on API 33 or lower and only in debug.
            if (Build.VERSION.SDK_INT <= 33 && debugMode) {
                val allPermissions = ArrayList<String>()
                val declaredFields: Array<Field> = PermissionNames::class.java.declaredFields
                if (declaredFields.isNotEmpty()) {
                    for (field in declaredFields) {
                        if (String::class.java == field.type) {
                            try {
                                allPermissions.add(field.get(null) as String)
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    for (item in requestList) {
                        if (!PermissionUtils.containsPermission(allPermissions, item)) {
                            throw IllegalArgumentException("The $item is not a dangerous permission or special permission, please do not request dynamically")
                        }
                    }
                }
            }
            if (debugMode) {
                // parseAndroidManifest may give null. The checks that need manifest data each
                // guard on manifestInfo != null, and the others still run.
                val manifestInfo = PermissionUtils.parseAndroidManifest(context)
                // ACCESS_MEDIA_LOCATION needs a companion permission in the same request:
                // READ_MEDIA_IMAGES, READ_MEDIA_VIDEO or MANAGE_EXTERNAL_STORAGE at target 33 or
                // higher, and READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE below that.
                if (PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_MEDIA_LOCATION")) {
                    if (context.applicationInfo.targetSdkVersion >= 33) {
                        if (!PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                            && !PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                            && !PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                        }
                    } else if (!PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")
                        && !PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        throw IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                    }
                }
                // Storage rules apply only when some storage or media permission is requested.
                // Media permissions and the old storage permissions must not be mixed.
                if (PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                    || PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                    || PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_AUDIO")
                    || PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                    || PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")
                    || PermissionUtils.containsPermission(requestList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (context.applicationInfo.targetSdkVersion >= 33
                        && PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")) {
                        throw IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO, rather than android.permission.READ_EXTERNAL_STORAGE")
                    }
                    // With no media permission requested, MANAGE_EXTERNAL_STORAGE must stand
                    // alone. The scoped-storage checks then run only when ACCESS_MEDIA_LOCATION is
                    // absent and the manifest was parsed.
                    if (!PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                        && !PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                        && !PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_AUDIO")) {
                        if (PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                            && (PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")
                                    || PermissionUtils.containsPermission(requestList, "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                            throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                        }
                        if (!PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_MEDIA_LOCATION") && manifestInfo != null) {
                            val applicationInfo = manifestInfo.applicationInfo as ApplicationManifestInfo?
                            if (applicationInfo != null) {
                                var scopedStorage: Boolean
                                try {
                                    val metaData: BaseBundle? = context.packageManager
                                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                                    // scopedStorage is true only if the app's meta-data has a
                                    // "ScopedStorage" key set to true. A missing key, missing
                                    // meta-data or failed package lookup all give false.
                                    scopedStorage = if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                        metaData.getBoolean("ScopedStorage")
                                    } else {
                                        false
                                    }
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    scopedStorage = false
                                }
                                val targetSdkVersion = context.applicationInfo.targetSdkVersion
                                val requestLegacy = applicationInfo.requestLegacyExternalStorage
                                // For example, target 30, no requestLegacyExternalStorage, no
                                // ScopedStorage meta-data and a READ_EXTERNAL_STORAGE request
                                // throws here before reaching the target 30 check.
                                if (targetSdkVersion >= 29 && !requestLegacy
                                    && (PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE") || !scopedStorage)) {
                                    throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                                }
                                if (targetSdkVersion >= 30
                                    && !PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE") && !scopedStorage) {
                                    throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission")
                                }
                            }
                        }
                    } else {
                        if (PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")) {
                            throw IllegalArgumentException("If you have applied for media permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                        }
                        if (PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw IllegalArgumentException("Because the MANAGE_EXTERNAL_STORAGE permission range is very large, you can read media files with it, and there is no need to apply for additional media permissions.")
                        }
                    }
                }
                if (PermissionUtils.containsPermission(requestList, "android.permission.BODY_SENSORS_BACKGROUND")
                    && PermissionUtils.containsPermission(requestList, "android.permission.BODY_SENSORS_BACKGROUND")
                    && !PermissionUtils.containsPermission(requestList, "android.permission.BODY_SENSORS")) {
                    throw IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS")
                }
                if (PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_BACKGROUND_LOCATION")
                    && PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_COARSE_LOCATION")
                    && !PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION")) {
                    throw IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION")
                }
                // Throws unless at least one manifest activity declares supportsPictureInPicture.
                // An empty activity list throws on the first pass, and the message suggests the
                // current activity's class name without its package.
                if (PermissionUtils.containsPermission(requestList, "android.permission.PICTURE_IN_PICTURE") && manifestInfo != null) {
                    val activityList = manifestInfo.activityList as ArrayList<*>
                    var index = 0
                    while (true) {
                        if (index >= activityList.size) {
                            throw IllegalArgumentException("No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\""
                                    + activity.javaClass.name.replace(activity.packageName, "")
                                    + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml")
                        }
                        if ((activityList[index] as ActivityManifestInfo).supportsPictureInPicture) {
                            break
                        }
                        index++
                    }
                }
                // Same search over manifest services: at least one must declare the
                // BIND_NOTIFICATION_LISTENER_SERVICE permission attribute.
                if (PermissionUtils.containsPermission(requestList, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") && manifestInfo != null) {
                    val serviceList = manifestInfo.serviceList as ArrayList<*>
                    var index = 0
                    while (true) {
                        if (index >= serviceList.size) {
                            throw IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml")
                        }
                        if (TextUtils.equals((serviceList[index] as ServiceManifestInfo).permission,
                                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                            break
                        }
                        index++
                    }
                }
                // When BLUETOOTH_SCAN or NEARBY_WIFI_DEVICES is requested without
                // ACCESS_FINE_LOCATION, the first manifest entry for either one that lacks the
                // neverForLocation flag makes the check throw.
                if ((PermissionUtils.containsPermission(requestList, "android.permission.BLUETOOTH_SCAN")
                            || PermissionUtils.containsPermission(requestList, "android.permission.NEARBY_WIFI_DEVICES"))
                    && !PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION") && manifestInfo != null) {
                    for (info in manifestInfo.permissionList as ArrayList<PermissionManifestInfo>) {
                        val names = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.NEARBY_WIFI_DEVICES")
                        if (!PermissionUtils.isAnyOf(info.name, names)
                            || (info.usesPermissionFlags and PermissionManifestInfo.neverForLocationFlag) != 0) {
                            continue
                        }
                        // Int.MAX_VALUE marks an entry with no maxSdkVersion, so the attribute is
                        // left out of the suggested XML in that case.
                        val maxSdkText = if (info.maxSdkVersion != Int.MAX_VALUE) {
                            "android:maxSdkVersion=\"" + info.maxSdkVersion + "\" "
                        } else {
                            ""
                        }
                        val builder = StringBuilder("If your app doesn't use ")
                        builder.append(info.name)
                        builder.append(" to get physical location, please change the <uses-permission android:name=\"")
                        builder.append(info.name).append("\" ").append(maxSdkText)
                            .append("/> node in the manifest file to <uses-permission android:name=\"")
                        builder.append(info.name).append("\" android:usesPermissionFlags=\"neverForLocation\" ").append(maxSdkText)
                            .append("/> node, if your app need use ")
                        val errorText = builder.append(info.name)
                            .append(" to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions")
                            .toString()
                        throw IllegalArgumentException(errorText)
                    }
                }
                if (PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    && !PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                    && !PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")) {
                    throw IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both")
                }
                for (item in requestList) {
                    // Minimum target SDK per permission: 33 for READ_MEDIA_VISUAL_USER_SELECTED,
                    // 23 for the three Bluetooth permissions, and otherwise the version
                    // PermissionConstants says it was introduced in. For example, target 32
                    // requesting READ_MEDIA_VISUAL_USER_SELECTED throws.
                    val minTargetSdk = if (PermissionUtils.equalsPermission(item, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                        33
                    } else if (PermissionUtils.isAnyOf(item,
                            arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                                "android.permission.BLUETOOTH_ADVERTISE"))) {
                        23
                    } else {
                        PermissionConstants.getIntroducedSdkVersion(item)
                    }
                    if (context.applicationInfo.targetSdkVersion < minTargetSdk) {
                        throw IllegalStateException("Request " + item + " permission, The targetSdkVersion SDK must be " + minTargetSdk
                                + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission")
                    }
                }
                if (manifestInfo != null) {
                    // The manifest must register each requested non-virtual permission, plus the
                    // companions some of them need. Each check call gets a level: Int.MAX_VALUE,
                    // or a bound such as 32 for READ_EXTERNAL_STORAGE alongside media permissions.
                    val permissionList = manifestInfo.permissionList as ArrayList<PermissionManifestInfo>
                    if (permissionList.isEmpty()) {
                        throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
                    }
                    val minSdkVersion = context.applicationInfo.minSdkVersion
                    for (item in requestList) {
                        if (!PermissionUtils.containsPermission(PermissionConstants.virtualPermissions, item)) {
                            PermissionNames.checkManifestPermission(permissionList, item, Int.MAX_VALUE)
                            if (PermissionUtils.equalsPermission(item, "android.permission.BODY_SENSORS_BACKGROUND")) {
                                PermissionNames.checkManifestPermission(permissionList, "android.permission.BODY_SENSORS", Int.MAX_VALUE)
                            } else if (PermissionUtils.equalsPermission(item, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                // At target 31 or higher, background location needs
                                // ACCESS_FINE_LOCATION checked with bound 30 and
                                // ACCESS_COARSE_LOCATION without a bound. Lower targets need only
                                // ACCESS_FINE_LOCATION.
                                if (context.applicationInfo.targetSdkVersion >= 31) {
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.ACCESS_FINE_LOCATION", 30)
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.ACCESS_COARSE_LOCATION", Int.MAX_VALUE)
                                } else {
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.ACCESS_FINE_LOCATION", Int.MAX_VALUE)
                                }
                            } else if (PermissionUtils.equalsPermission(item, "com.android.permission.GET_INSTALLED_APPS")) {
                                PermissionNames.checkManifestPermission(permissionList, "android.permission.QUERY_ALL_PACKAGES", Int.MAX_VALUE)
                            } else {
                                if (minSdkVersion >= PermissionConstants.getIntroducedSdkVersion(item)) {
                                    break
                                }
                                if (PermissionUtils.isAnyOf(item,
                                        arrayOf("android.permission.READ_MEDIA_IMAGES",
                                            "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"))) {
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.READ_EXTERNAL_STORAGE", 32)
                                } else if (PermissionUtils.equalsPermission(item, "android.permission.NEARBY_WIFI_DEVICES")) {
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.ACCESS_FINE_LOCATION", 32)
                                } else if (PermissionUtils.equalsPermission(item, "android.permission.BLUETOOTH_SCAN")) {
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.BLUETOOTH_ADMIN", 30)
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.ACCESS_FINE_LOCATION", 30)
                                } else if (PermissionUtils.equalsPermission(item, "android.permission.BLUETOOTH_CONNECT")) {
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.BLUETOOTH", 30)
                                } else if (PermissionUtils.equalsPermission(item, "android.permission.BLUETOOTH_ADVERTISE")) {
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.BLUETOOTH_ADMIN", 30)
                                } else if (PermissionUtils.equalsPermission(item, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.READ_EXTERNAL_STORAGE", 29)
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.WRITE_EXTERNAL_STORAGE", 29)
                                } else if (PermissionUtils.equalsPermission(item, "android.permission.READ_PHONE_NUMBERS")) {
                                    PermissionNames.checkManifestPermission(permissionList, "android.permission.READ_PHONE_STATE", 25)
                                }
                            }
                        }
                    }
                }
            }
            // 低版本系统补充对应的旧权限
            val allRequest = ArrayList(requestList)
            // Permissions newer than the running system are joined by their older equivalents from
            // oldPermissionsMap, without duplicates. For example, if getIntroducedSdkVersion(item)
            // is 33 on a device running 32, that item's old permissions are added. Items with no
            // map entry are skipped.
            for (item in requestList) {
                if (Build.VERSION.SDK_INT >= PermissionConstants.getIntroducedSdkVersion(item)) {
                    continue
                }
                val oldPermissions = PermissionConstants.oldPermissionsMap[item] as Array<String>? ?: continue
                for (oldPermission in oldPermissions) {
                    if (!PermissionUtils.containsPermission(allRequest, oldPermission)) {
                        allRequest.add(oldPermission)
                    }
                }
            }
            // If everything is already granted, no prompt appears and the callback gets the full
            // list with true through PermissionInterceptor.deliverResult.
            if (PermissionApi.isGrantedPermissions(context, allRequest)) {
                PermissionInterceptor.deliverResult(allRequest, true, callback)
            } else {
                val requester = PermissionRequester(activity, allRequest)
                requester.setOnPermissionInterceptor(interceptor)
                requester.setOnPermissionCallback(callback)
                if (!allRequest.isEmpty()) {
                    val dangerousList = ArrayList<String>()
                    val specialList = ArrayList<String>()
                    for (item in allRequest) {
                        // Anything listed in PermissionConstants.specialPermissions goes to the
                        // special list, and everything else is treated as dangerous.
                        if (PermissionUtils.containsPermission(PermissionConstants.specialPermissions, item)) {
                            specialList.add(item)
                            continue
                        }
                        dangerousList.add(item)
                    }
                    val deniedSpecialList = ArrayList<String>()
                    val requestActivity = requester.activity
                    for (item in specialList) {
                        // A special permission counts as denied only if it is not granted and it
                        // exists on this system. Special permissions newer than the running system
                        // are dropped.
                        if (PermissionApi.delegate.isGrantedPermission(requestActivity, item)
                            || Build.VERSION.SDK_INT < PermissionConstants.getIntroducedSdkVersion(item)) {
                            continue
                        }
                        deniedSpecialList.add(item)
                    }
                    // 危险权限按权限组拆分，后台权限单独申请
                    val handledList = ArrayList<String>()
                    val groupList = ArrayList<List<String>>()
                    // Requests dangerous permissions by group. Each group keeps only members that
                    // exist on this system and were requested, marking them handled so a second
                    // member does not start the same group again. Unknown permissions form a group
                    // of one, and fully granted or empty groups are skipped.
                    for (item in dangerousList) {
                        if (handledList.contains(item)) {
                            continue
                        }
                        handledList.add(item)
                        val group = PermissionConstants.permissionGroupMap[item] as PermissionGroup?
                        if (group == null) {
                            groupList.add(PermissionUtils.asArrayList(arrayOf(item)))
                            continue
                        }
                        val groupPermissions = ArrayList(PermissionConstants.groupPermissionsMap[group] as List<String>)
                        val iterator = groupPermissions.iterator()
                        while (iterator.hasNext()) {
                            val groupPermission = iterator.next()
                            if (PermissionConstants.getIntroducedSdkVersion(groupPermission) > Build.VERSION.SDK_INT) {
                                iterator.remove()
                                continue
                            }
                            if (dangerousList.contains(groupPermission)) {
                                handledList.add(groupPermission)
                                continue
                            }
                            iterator.remove()
                        }
                        if (groupPermissions.isEmpty() || PermissionApi.isGrantedPermissions(requestActivity, groupPermissions)) {
                            continue
                        }
                        // Splits off the first background permission in the group. For example, if
                        // backgroundPermissions holds B, the group [A, B] is sent as [A] (only if
                        // A is not granted) and then [B] on its own.
                        var backgroundPermission: String? = null
                        for (groupPermission in groupPermissions) {
                            if (PermissionConstants.backgroundPermissions.contains(groupPermission)) {
                                backgroundPermission = groupPermission
                                break
                            }
                        }
                        if (!TextUtils.isEmpty(backgroundPermission)) {
                            val foregroundPermissions = ArrayList(groupPermissions)
                            foregroundPermissions.remove(backgroundPermission)
                            if (!foregroundPermissions.isEmpty() && !PermissionApi.isGrantedPermissions(requestActivity, foregroundPermissions)) {
                                groupList.add(foregroundPermissions)
                            }
                            groupList.add(PermissionUtils.asArrayList(arrayOf(backgroundPermission!!)))
                        } else {
                            groupList.add(groupPermissions)
                        }
                    }
                    // The first permission in allRequest sets the order. If it is special, denied
                    // special permissions go first and the dangerous groups follow through
                    // RequestContinuation index 0; otherwise the dangerous groups go first and
                    // specialList follows through index 1.
                    val firstPermission = allRequest[0]
                    if (PermissionUtils.containsPermission(PermissionConstants.specialPermissions, firstPermission)) {
                        PermissionRequester.startSpecialRequest(requestActivity, deniedSpecialList, RequestContinuation(requester, groupList, 0))
                        return
                    }
                    PermissionRequester.startDangerousRequest(requestActivity, groupList, RequestContinuation(requester, specialList, 1))
                    return
                }
            }
        }
    }

    fun showAgreementDialog() {
        // Once "is_agreement" is true the privacy dialog never shows again, which is why several
        // onAdClose branches can call this freely.
        if (AppSettings.getInstance().getBoolean("is_agreement"))
            return
        val dialog = PrivacyAgreementDialog(requireActivity())
        dialog.show()
        Log.e("trace", "ssssssssssss" + BaseModuleSpUtils.getInstance().getString("privacyId"))
        // The greeting embeds the stored "privacyId" as it is. If it was never stored, the text
        // depends on what BaseModuleSpUtils.getString returns.
        dialog.setPrivateId("您好(" + BaseModuleSpUtils.getInstance().getString("privacyId") + ")")
        dialog.setCancelable(false)
        // The dialog cannot be dismissed by back or outside taps, so the user must respond through
        // the IndexFlowHandler index 7 listener.
        dialog.setOnAgreementListener(IndexFlowHandler(this, 7))
    }

    fun showCopyDialog(clipboardWatcherText: String) {

        // Each display is logged with type "B9116", a sequence number from CommonHelper.getSpInt, the stored
        // hardware info and the current time in milliseconds.
        val item = arrayOf(
            KeyValue("type", "B9116"),
            KeyValue("seq", CommonHelper.getSpInt(1, "seq")),
            KeyValue("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            KeyValue("time", System.currentTimeMillis().toString()),
            KeyValue("data", "剪切板展示")
        )
        // ActivityNavigator.toMap turns the KeyValue array into a map, and MapToListUtils.toList
        // flattens it into the form GlobalApi.sendLog takes.
        GlobalApi.sendLog(MapToListUtils.toList(ActivityNavigator.toMap(item)))

        // The dialog is held in an ObjectRef so that ActivityRef works on the same instance.
        val guideDialog = Ref.ObjectRef<FunctionGuideDialog>()
        val activity = requireActivity()
        val dialog = FunctionGuideDialog(activity)
        dialog.activity = activity
        guideDialog.element = dialog
        dialog.show()
        // setCancelable is called after show(), so the dialog is already visible when it becomes
        // non-cancellable.
        guideDialog.element.setCancelable(false)

        guideDialog.element.setTv_danhao(clipboardWatcherText)
        // ActivityRef with index 7 receives this fragment, the dialog holder and the number, so
        // the listener can act on both the dialog and the copied text.
        guideDialog.element.setOnGuideDialogListener(ActivityRef(7, this, guideDialog, clipboardWatcherText))
    }

    /** A scanned or decoded code: the loading goes, and ShowDecodedCoroutine stores it and asks to confirm. */
    fun handleScanResult(code: String) {
        dismissLoading()
        // lifecycleScope ties the work to this fragment's lifecycle. The null third argument and
        // null continuation are passed to ShowDecodedCoroutine as they stand.
        ShowDecodedCoroutine(code, this, null).invoke(lifecycleScope, null)
    }

    /**
     * toastOnUiThread is used because onAdClose branches and result handlers may call this off the
     * main thread.
     */
    fun showToast(message: String) = toastOnUiThread(message)

    fun showConfirmDialog(danhao: String) {

        // Same log record as showCopyDialog, with type "B9110" and the confirm-dialog text.
        val item = arrayOf(
            KeyValue("type", "B9110"),
            KeyValue("seq", CommonHelper.getSpInt(1, "seq")),
            KeyValue("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            KeyValue("time", System.currentTimeMillis().toString()),
            KeyValue("data", "确认运单弹窗展示")
        )
        GlobalApi.sendLog(MapToListUtils.toList(ActivityNavigator.toMap(item)))

        val resultDialog = ScanResultDialog(requireActivity())

        resultDialog.show()
        resultDialog.setCancelable(false)
        resultDialog.setTv_danhao(danhao)

        // QueryLogisticsHandler is given the shown number, so the confirm action queries that
        // exact value.
        resultDialog.setOnScanResultListener(QueryLogisticsHandler(this, danhao))
    }

    fun showFunctionDialog(context: FragmentActivity) {
        val guidedialog = GuideDialog(context)
        guidedialog.activity = context
        guidedialog.setCancelable(false)
        // The listener and the non-cancellable flag are set before show(), the reverse of the
        // other dialogs. ActivityRef index 10 gets the dialog and this fragment.
        guidedialog.setOnGuideDialogListener(ActivityRef(10, guidedialog, this))
        guidedialog.show()

        val item = arrayOf(
            KeyValue("type", "B9104"),
            KeyValue("seq", CommonHelper.getSpInt(1, "seq")),
            KeyValue("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            KeyValue("time", System.currentTimeMillis().toString()),
            KeyValue("data", "功能弹窗展示")
        )
        // The "B9104" record is sent after the dialog is shown, so it is logged even if the user
        // closes the dialog at once.
        GlobalApi.sendLog(MapToListUtils.toList(ActivityNavigator.toMap(item)))
    }

    fun startScan() {
        val options = ScanOptions().apply {
            // Only 1D barcode formats are decoded, so QR codes are ignored. Camera 0 is used, the
            // beep is off, the barcode image is kept with the result and the scan screen can
            // rotate.
            setDesiredBarcodeFormats(ScanOptions.ONE_D_CODE_TYPES)
            setPrompt("扫描条形码")
            setCameraId(0)
            setBeepEnabled(false)
            setBarcodeImageEnabled(true)
            setOrientationLocked(false)
        }
        // The result reaches IndexResultHandler index 1 through scanLauncher.
        scanLauncher.launch(options)
    }
    // endregion

    // region Setters
    // ===============================================
    fun setAdCloseCount(count: Int) {
        // Outside code uses this to restart the three-close cycle of the search-button ad.
        mAdCloseCount = count
    }

    fun setMCodeStr(codeStr: String?) {
        // Sets the number that the query branches of onAdClose read. Passing null makes those
        // branches work with the text "null".
        this.codeStr = codeStr
    }

    fun setType_proces(type_proces: String?) {
        // Must be called before an ad loads so that onAdClose and onAdShow pick the matching
        // branch.
        this.type_proces = type_proces
    }

    fun setApp_process(app_process: String?) {
        // Overrides the mode read from AppSettings until the next initData or initView reads it
        // again.
        this.appProccess = app_process
    }
    // ===============================================
    // endregion
}
