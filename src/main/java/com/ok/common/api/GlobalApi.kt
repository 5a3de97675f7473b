/*
 * Sends app requests through two MeApi clients held by one singleton. Each call runs on the RxJava
 * IO scheduler, and its result comes back on the Android main thread through a BaseCallback that
 * passes it on to the caller's ApiCallback. Calls whose response is a BaseResult treat a null body
 * or a status other than 200 as a failure. The logistics, order list and sign-for calls pass
 * results straight through. State is shared through BaseModuleSpUtils and MMKV: getadswitch reads
 * the cached switch bean, stored switches, OAID and lists, and writes back hardware info, privacy
 * id and channel; sendLog advances a stored "seq"; updateUserInfo stores the OAID once and then
 * calls update.
 */
package com.ok.common.api

import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.UpdateuseridBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.MeApi
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.DeviceModeUtil
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.RiskManagementUtil
import com.bravanix.ad.mds.utils.AdSettings
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GlobalApi {
    /**
     * The api client serves every call except sendLog, which goes through api_logSend.
     */
    private val api: MeApi = HttpHelper.api
    private val api_logSend: MeApi = HttpHelper_logSend.api

    fun getAppRiskConfig(callback: ApiCallback<BaseResult<AppRiskConfigBean>>) {
        api.getAppRiskConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<BaseResult<AppRiskConfigBean>>() {
                override fun onSuccess(request: BaseResult<AppRiskConfigBean>?) {
                    // A transport success still counts as a failure here when the body is null or
                    // its status is not 200; a missing msg falls back to "Error".
                    if (request == null || request.status != 200) {
                        callback.onFailure(request?.msg ?: "Error")
                    } else {
                        callback.onSuccess(request)
                    }
                }

                override fun onFailure(msg: String) {
                    callback.onFailure(msg)
                }

                override fun onFinish() {
                    callback.onFinish()
                }
            })
    }

    @SuppressLint("SuspiciousIndentation")
    fun getadswitch(callback: ApiCallback<BaseResult<GetadswitchResultBean>>) {
        // On the first run there may be no cached bean, so hardwareInfo, isBlacklist and isMonitor
        // are sent as empty strings.
        val cacheData   = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)

        val is_open_splash_ad = BaseModuleSpUtils.getInstance().getString("nativeAdSwitch")
        val is_open_privacy_ad = BaseModuleSpUtils.getInstance().getString("nativePrivacySwitch")
        // The OAID stored by updateUserInfo; it may be empty if that lookup has not finished yet.
        val oaid_get = BaseModuleSpUtils.getInstance().getString("oaid")
        val blackList = BaseModuleSpUtils.getInstance().getStringList("blackList");
        Log.e("ming","传过去的黑名单列表$blackList")
        val whiteList = BaseModuleSpUtils.getInstance().getStringList("whiteList");
        Log.e("ming","传过去的白名单列表$whiteList")


        val hardwareInfo = cacheData?.hardwareInfo.orEmpty();
        val timestamp = System.currentTimeMillis().toString()
        val isBlacklist = cacheData?.isBlacklist.orEmpty();
        val isMonitor = cacheData?.isMonitor.orEmpty();
        val proxyInfo = RiskManagementUtil.isWifiProxy()
        val batteryCharging = DeviceModeUtil.getInstance().isCharging(BaseApplication.instance)
        val chargeform = DeviceModeUtil.getInstance().getChargingType(BaseApplication.instance)
        val isroot = RiskManagementUtil.isRooted()
        val core_p = DeviceModeUtil.getInstance().getCPUName()
        // isPlugin carries the result of the SIM card check.
        val isPlugin = RiskManagementUtil.isSimCardInserted(BaseApplication.instance)
        val electricity_p = DeviceModeUtil.getInstance().getBatteryLevel(BaseApplication.instance)
        val isActive = RiskManagementUtil.isVpnActive(BaseApplication.instance)

        // GetadswitchBean takes 17 positional arguments in this exact order, so swapping two of
        // the same type still compiles but sends wrong fields.
        val bean = GetadswitchBean(hardwareInfo, timestamp, is_open_splash_ad, is_open_privacy_ad, isBlacklist,
            isMonitor, proxyInfo,batteryCharging,chargeform,isroot,core_p,isPlugin,electricity_p,isActive,oaid_get,blackList,whiteList)

        api.getAdSwitch(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<BaseResult<GetadswitchResultBean>>() {
                override fun onSuccess(request: BaseResult<GetadswitchResultBean>?) {
                    if (request == null || request.status != 200) {
                        // Unlike getAppRiskConfig, a null body or null msg reaches the caller as
                        // the text "null", because toString on a null receiver returns that
                        // string.
                        callback.onFailure(request?.msg.toString())
                    } else {
                        // Both values are stored before the caller is told of success, so code
                        // inside its onSuccess can read them; the next request takes hardwareInfo
                        // from the cached MMKV bean, not from this key.
                        BaseModuleSpUtils.getInstance().putString("hardwareinfo",request.data?.hardwareInfo.orEmpty())
                        BaseModuleSpUtils.getInstance().putString("privacyId",request.data?.privacyId.orEmpty())
                        Log.e("ming", "--------onSuccess+渠道" + request.data?.channel)
                        // 渠道号写入广告模块的 MMKV
                        val editor = AdSettings.getInstance().mmkv.edit()
                        editor.putString("channelId_get", request.data?.channel.orEmpty())
                        // commit writes synchronously, so the channel is already stored when
                        // callback.onSuccess runs.
                        editor.commit()
                        callback.onSuccess(request)
                    }
                }

                override fun onFailure(msg: String) {
                    callback.onFailure(msg)
                }

                override fun onFinish() {
                    Log.e("ming", "--------onFinish")
                    callback.onFinish()
                }
            })
    }

    @SuppressLint("SuspiciousIndentation")
    fun queryLogistics(
        queryLogisticsBean: QueryLogisticsBean,
        callback: ApiCallback<QueryLogisticsResultBean>
    ) {
        api.getLogistics(queryLogisticsBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<QueryLogisticsResultBean>() {


                // There is no status check here: a null body is passed to the caller unchanged.
                override fun onSuccess(request: QueryLogisticsResultBean?) {
                    callback.onSuccess(request)
                }

                override fun onFailure(msg: String) {
                    callback.onFailure(msg)
                }

                override fun onFinish() {
                    callback.onFinish()
                }
            })
    }

    @SuppressLint("SuspiciousIndentation")
    fun queryLogisticsList(
        list: MutableList<String>,
        callback: ApiCallback<OrderListBean>
    ) {
        Log.e("ming", "queryLogisticsList------------")
        api.getOrderList(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<OrderListBean>() {


                override fun onSuccess(request: OrderListBean?) {
                    callback.onSuccess(request)
                }

                override fun onFailure(msg: String) {
                    // Only the failure path is logged; success and finish are forwarded as they
                    // are.
                    Log.e("ming", "--------queryLogisticsList" + msg)
                    callback.onFailure(msg)
                }

                override fun onFinish() {
                    callback.onFinish()
                }
            })
    }

    /** One event, as its key-value pairs; the backend takes a list of event maps. */
    @Suppress("UNCHECKED_CAST")
    fun sendLog(content: List<Pair<String, Any?>>) {
        // toMap keeps the last value for a repeated key, so two "seq" pairs send the second; the
        // result is always a one-element list holding one event map.
        val logParams = listOf(content.toMap() as Map<String, Any>).map { map ->
            val filteredMap = mutableMapOf<String, Any>().apply {
                // Null values are dropped here, so a "type" or "seq" given as null fails the
                // checks below just as if it were missing.
                putAll(map.filterValues { it != null }) // 原参数
            }

            // 验证类型字段
            require("type" in filteredMap) { "type is required" }
            // require throws IllegalArgumentException on the caller's thread before any request is
            // made.
            require("seq" in filteredMap) { "seq is required" }

            // 构建请求体
            mutableMapOf<String, Any>().apply {
                putAll(filteredMap) // 原参数
                // Only seq is turned into a string, for example Int 5 becomes "5"; every other
                // value keeps its own type.
                put("seq", filteredMap["seq"].toString())       // 序列号
            }
        }

        Log.e("ming", "--------logSend logParams: $logParams")

        api_logSend.logSend(logParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<String>() {
                override fun onSuccess(model: String) {
                    Log.e("ming", "--------logSend onSuccess: " + model)
                    val preferences = BaseModuleSpUtils.getInstance()
                    // The stored sequence starts at 1, as the senders read it, and only advances
                    // after the server accepts a batch. Failed sends leave it unchanged.
                    var seq = preferences.getInt("seq", 1)
                    // With no stored value the default 1 is read, so the first accepted batch
                    // stores 2; a stored 4 becomes 5.
                    seq++
                    preferences.putInt("seq", seq)                }

                // Failures are only logged; there is no caller callback and seq stays as it was.
                override fun onFailure(msg: String) {
                    Log.e("ming", "--------logSend onFailure: " + msg)
                }

                override fun onFinish() {
                    Log.e("ming", "--------logSend onFinish")
                }
            })
    }


    @SuppressLint("SuspiciousIndentation")
    fun signfororder(signForBean: SignForBean, callback: ApiCallback<SignForBeanResult>) {
        api.signFor(signForBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<SignForBeanResult>() {


                override fun onSuccess(request: SignForBeanResult?) {
                    callback.onSuccess(request)
                }

                override fun onFailure(msg: String) {
                    callback.onFailure(msg)
                }

                override fun onFinish() {
                    callback.onFinish()
                }
            })
    }

    /**
     * Reports identity using the given OAID, the cached hardware info, a fixed package string, and
     * the Android id and IMEI read from context; it applies the same status-200 check as
     * getadswitch.
     */
    fun update(
        context: Context,
        callback: ApiCallback<BaseResult<GetadswitchResultBean>>,
        oaid_update: String
    ) {

        val cacheData   = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)
        val hardwareInfo = cacheData?.hardwareInfo.orEmpty();
        val android_id = DeviceModeUtil.getInstance().getAndroidId(context)
        val imei = DeviceModeUtil.getInstance().getIMEI(context)
        // A fixed value, not read from the context's package.
        val package_name = "kd_kdcxzs"


        val userInfoRequest = UpdateuseridBean(oaid_update, hardwareInfo, package_name, android_id, imei)
        Log.e("ming", "update--------参数" + userInfoRequest)

        api.updateUserIdentity(userInfoRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallback<BaseResult<GetadswitchResultBean>>() {
                override fun onSuccess(request: BaseResult<GetadswitchResultBean>?) {
                    if (request == null || request.status != 200) {
                        // As in getadswitch, a null body or msg arrives as the text "null".
                        callback.onFailure(request?.msg.toString())
                    } else {
                        callback.onSuccess(request)
                    }
                }

                override fun onFailure(msg: String) {
                    callback.onFailure(msg)
                }

                override fun onFinish() {
                    callback.onFinish()
                }
            })
    }

    @SuppressLint("SuspiciousIndentation")
    fun updateUserInfo(context: Context, callback: ApiCallback<BaseResult<GetadswitchResultBean>>) {
        // 获取 OAID，失败时延迟 2 秒后重试，超过次数则以空 OAID 上报
        fun getOAIDWithRetry(
            context: Context,
            callback: ApiCallback<BaseResult<GetadswitchResultBean>>,
            retryCount: AtomicInteger,
            maxRetries: Int
        ) {
            DeviceID.getOAID(context, object : IGetter {
                override fun onOAIDGetComplete(result: String) {
                    // The OAID is stored before update runs, so any later updateUserInfo call
                    // returns early at the stored-OAID check.
                    BaseModuleSpUtils.getInstance().putString("oaid", result)
                    update(context, callback, result)
                }

                override fun onOAIDGetError(error: Exception) {
                    // retryCount is shared across attempts; with maxRetries 3 the first two errors
                    // give counts 1 and 2 and schedule a retry, and the third gives 3 and falls
                    // through to the empty-OAID update, so there are three lookups and two
                    // 2-second waits.
                    val currentRetry = retryCount.incrementAndGet()
                    if (currentRetry < maxRetries) {
                        // GlobalScope is not tied to any lifecycle, so the delayed retry still
                        // runs if the calling screen has gone.
                        GlobalScope.launch {
                            delay(2000)
                            // Retries call getOAID from the main thread, while the first attempt
                            // starts on the IO dispatcher.
                            withContext(Dispatchers.Main) {
                                getOAIDWithRetry(context, callback, retryCount, maxRetries)
                            }
                        }
                    }else{
                        // Identity is still reported, with an empty OAID, and the callback
                        // receives the outcome of that update call alone.
                        update(context, callback, "")
                    }
                }
            })
        }

        val oaid_get = BaseModuleSpUtils.getInstance().getString("oaid")
        // Once an OAID is stored, the method returns without calling update or the callback, so
        // the callback fires only on a run that looks up the OAID.
        if (oaid_get!!.isNotEmpty())return
        // Registration happens before the first OAID lookup starts.
        DeviceIdentifier.register(BaseApplication.instance)
        // A fresh counter for each run, so retries from an earlier run do not count toward this
        // one.
        val counter = AtomicInteger(0)

        GlobalScope.launch(Dispatchers.IO) {
            getOAIDWithRetry(context, callback, counter, 3)
        }
    }


}
