/*
 * Drives the splash screen. It reacts to the user's agreement choice, reports splash ad events,
 * handles the app risk config response and opens the main screen when the splash ends. Accepting
 * the agreement stores the consent flag and launches splashDelay, while declining closes the
 * activity. Each ad event builds a map of fields tagged with a type code, turns it into a list of
 * pairs and passes that list to GlobalApi.sendLog. A 200 config response and onFailure both
 * continue through activity.checkNetworkAndAds.
 */
package app.logistics.detail

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.DeviceModeUtil
import com.valsazo.http.base.tool.lib_hlyj_base.utils.JsonUtil
import com.soldemex.kdcxzs.ui.activity.MainActivity
import com.soldemex.kdcxzs.ui.activity.SplashActivity
import com.ok.common.api.GlobalApi
import app.ads.SplashCallbackListener
import app.dialog.AgreementListener
import app.dialog.DismissListener
import app.prefs.AppSettings
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import kotlinx.coroutines.launch

class SplashAdCallback(val activity: SplashActivity) : ApiCallback<BaseResult<*>?>, SplashCallbackListener, AgreementListener,  DismissListener {

    override fun onAgreementChanged(isAgreed: Boolean) {
        when(isAgreed)
        {
            true -> {
                // Consent is persisted before splashDelay is launched in lifecycleScope.
                // That coroutine is cancelled if the activity is destroyed.
                AppSettings.getInstance().putBoolean("is_agreement", true)
                if (AppSettings.getInstance().getBoolean("is_agreement")) {
                    activity.lifecycleScope.launch { splashDelay(activity) }
                }
            }
            else -> activity.finish()
        }
    }

    /**
     * Tagged B0103. The slot id, request id and ecpm come from the ad's showEcpm, and ocode is
     * read from stored preferences with a default of 0.
     */
    override fun onAdClicked(ad: CSJSplashAd, placementId: String) {
        // 数据上报
        val params = mutableMapOf<String,Any>("type" to "B0103","seq" to CommonHelper.getSpInt(1,"seq"),"hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),"adformat" to "splash","placementid" to placementId,"adsourceid" to ad.mediationManager.showEcpm.slotId,"ocode" to BaseModuleSpUtils.getInstance().getInt("ocode",0),"showid" to ad.mediationManager.showEcpm.requestId,"ecpm" to ad.mediationManager.showEcpm.ecpm,"time" to System.currentTimeMillis().toString())
        val elements = params.toList()
        GlobalApi.sendLog(elements)
    }

    /**
     * Same fields as a click, tagged B0106.
     */
    override fun onAdClosed(ad: CSJSplashAd, placementId: String) {
        // 数据上报
        val params = mutableMapOf<String,Any>("type" to "B0106","seq" to CommonHelper.getSpInt(1,"seq"),"hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),"adformat" to "splash","placementid" to placementId,"adsourceid" to ad.mediationManager.showEcpm.slotId,"ocode" to BaseModuleSpUtils.getInstance().getInt("ocode",0),"showid" to ad.mediationManager.showEcpm.requestId,"ecpm" to ad.mediationManager.showEcpm.ecpm,"time" to System.currentTimeMillis().toString())
        val elements = params.toList()
        GlobalApi.sendLog(elements)
    }

    /**
     * Unlike the other ad events, ocode here carries showType instead of the stored value.
     */
    override fun onAdShow(ad: CSJSplashAd, placementId: String,showType: Int) {
        Log.e("splash","onAdShow${showType}")
        // 数据上报
        val params = mutableMapOf<String,Any>("type" to "B0102","seq" to CommonHelper.getSpInt(1,"seq"),"hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),"adformat" to "splash","placementid" to placementId,"adsourceid" to ad.mediationManager.showEcpm.slotId,"ocode" to showType,"showid" to ad.mediationManager.showEcpm.requestId,"ecpm" to ad.mediationManager.showEcpm.ecpm,"time" to System.currentTimeMillis().toString())
        val elements = params.toList()
        GlobalApi.sendLog(elements)
    }

    /**
     * Same fields as a click, tagged B0104.
     */
    override fun onAdShowFailed(ad: CSJSplashAd, placementId: String) {
        // 数据上报
        val params = mutableMapOf<String,Any>("type" to "B0104","seq" to CommonHelper.getSpInt(1,"seq"),"hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),"adformat" to "splash","placementid" to placementId,"adsourceid" to ad.mediationManager.showEcpm.slotId,"ocode" to BaseModuleSpUtils.getInstance().getInt("ocode",0),"showid" to ad.mediationManager.showEcpm.requestId,"ecpm" to ad.mediationManager.showEcpm.ecpm,"time" to System.currentTimeMillis().toString())
        val elements = params.toList()
        GlobalApi.sendLog(elements)
    }


    /**
     * Tagged B0101. No ad object is passed, so this event carries only the placement id and none
     * of the showEcpm fields.
     */
    override fun onTrigger(placementId: String) {
        val params = mutableMapOf<String,Any>("type" to "B0101","seq" to CommonHelper.getSpInt(1,"seq"),"hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),"adformat" to "splash","placementid" to placementId,"time" to System.currentTimeMillis().toString())
        val elements = params.toList()
        GlobalApi.sendLog(elements)
    }

    /**
     * Tagged B0105. There is no ad or placement, so the message is sent under data after JsonUtil
     * converts it.
     */
    override fun onError(msg: String) {
        // 数据上报
        val params = mutableMapOf<String,Any>("type" to "B0105","seq" to CommonHelper.getSpInt(1,"seq"),"hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),"adformat" to "splash","ocode" to BaseModuleSpUtils.getInstance().getInt("ocode",0),"data" to JsonUtil.parseStringToJsonWithMsg(msg),"time" to System.currentTimeMillis().toString())
        val elements = params.toList()
        GlobalApi.sendLog(elements)
    }

    /**
     * A failed config request does not stop startup; the activity goes on to its network and ad
     * checks.
     */
    override fun onFailure(msg: String) {
        activity.checkNetworkAndAds()
    }

    /**
     * Status 200 stores the installed listed apps; GlobalApi hands any other answer to onFailure,
     * which moves on as well.
     */
    override fun onSuccess(response: BaseResult<*>?) {
        // A null response, or a status other than 200, does nothing in this method.
        response?.let { baseResult ->
            if (baseResult.status == 200) {
                Log.e("qin",baseResult.data.toString())
                val data = baseResult.data as AppRiskConfigBean?
                val blackList = data?.blackList?.map { it->it.dictValue }?: emptyList()
                val whiteList = (baseResult.data as AppRiskConfigBean?)?.whiteList?.map { it ->it.dictValue }?: emptyList()
                // The blacklist values go through getFirstInstalledApp and the whitelist values
                // through checkAppsInstalled, and the results are stored under blackList and
                // whiteList. A missing config or list gives an empty input list.
                val resultBlack = DeviceModeUtil.getInstance().getFirstInstalledApp(activity,blackList)
                BaseModuleSpUtils.getInstance().putStringList("blackList",resultBlack)
                val resultWhite =  DeviceModeUtil.getInstance().checkAppsInstalled(activity,whiteList)
                BaseModuleSpUtils.getInstance().putStringList("whiteList",resultWhite)
                // Called only after both lists are stored, so any later reads see them.
                activity.checkNetworkAndAds()
            }
        }
    }

    override fun onFinish() {
    }

    override fun onSplashFinished() {
        // 跳转主页面
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing after startActivity closes the splash screen once MainActivity has been
        // started.
        activity.finish()
    }
}
