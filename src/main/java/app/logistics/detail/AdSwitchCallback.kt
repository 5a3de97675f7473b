/*
 * Handles the ad-switch response during the splash screen. It saves the switch bean and the phone
 * time in MMKV and copies the ad and privacy switches into BaseModuleSpUtils. It then picks an ad
 * mode from the adSwitch and privacySwitch pair, together with the stored is_agreement flag.
 * Depending on these it opens the main screen, starts SDK init with one of three init callbacks,
 * or shows a non-cancelable PrivacyAgreementDialog. The later branches and AgreementCallback read
 * the bean back from MMKV, so it must be saved first.
 */
package app.logistics.detail

import android.util.Log
import app.dialog.PrivacyAgreementDialog
import app.prefs.AppSettings
import com.valsazo.http.base.tool.lib_hlyj_base.ProductEnvConstance
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import com.soldemex.kdcxzs.ui.activity.SplashActivity

/**
 * Splash 广告开关回调
 */
class AdSwitchCallback(private val activity: SplashActivity) : ApiCallback<Any?> {
    override fun onSuccess(result: Any?) {
        // The unchecked cast throws ClassCastException if the callback receives anything other
        // than a BaseResult or null.
        val result = result as BaseResult<*>?
        Log.e("qin", "getadswitch")
        // With a null result or null data, nothing is saved and no navigation step runs from this
        // callback.
        if (result != null && result.data != null) {
            //保存开关结果
            MMKVUtils.saveObject("initSwitchResultBean", result.data as GetadswitchResultBean)
            // The phone's clock at this answer: the ad logs' time is the server's now plus the time passed since.
            MMKVUtils.saveObject("initSwitchSavedAt", System.currentTimeMillis())
            //引导协议-广告开关
            val nativeAdSwitch = BaseModuleSpUtils.getInstance().getString("nativeAdSwitch")
            // A stored "1" is never overwritten, so once the local ad switch is "1" it stays that
            // way. A null, empty or any other stored value is replaced by the server's adSwitch.
            if (nativeAdSwitch == null || nativeAdSwitch.isEmpty() || nativeAdSwitch != "1") {
                BaseModuleSpUtils.getInstance().putString("nativeAdSwitch", ((result.data) as GetadswitchResultBean).adSwitch)
            }
            //引导协议-隐私开关
            val nativePrivacySwitch = BaseModuleSpUtils.getInstance().getString("nativePrivacySwitch")
            // A stored "0" is kept. Any other stored value, including null or empty, takes the
            // server's privacySwitch.
            if (nativePrivacySwitch == null || nativePrivacySwitch.isEmpty() || nativePrivacySwitch != "0") {
                BaseModuleSpUtils.getInstance().putString("nativePrivacySwitch", ((result.data) as GetadswitchResultBean).privacySwitch)
            }
            // Mode mapping: ad "0" with privacy "1" gives mode "0", ad "1" with privacy "0" gives
            // mode "1", and ad "1" with privacy "1" gives mode "2". Any other pair, like a failed
            // request, goes on in the ad-free mode "0".
            if (((result.data) as GetadswitchResultBean).adSwitch == "0" && ((result.data) as GetadswitchResultBean).privacySwitch == "1") {
                adFreeMode()
            } else if (((result.data) as GetadswitchResultBean).adSwitch == "1" && ((result.data) as GetadswitchResultBean).privacySwitch == "0") {
                // Mode "1" skips the agreement check and the dialog entirely; what happens next
                // depends on how PrivacyOffInitCallback hears back from the SDK init.
                AppSettings.getInstance().setAdMode("1")
                //更新个人信息
                activity.updateUserInfo()
                ProductEnvConstance.initsdk(activity, PrivacyOffInitCallback(activity))
            } else if (((result.data) as GetadswitchResultBean).adSwitch == "1" && ((result.data) as GetadswitchResultBean).privacySwitch == "1") {
                AppSettings.getInstance().setAdMode("2")
                val isAgreement = AppSettings.getInstance().getBoolean("is_agreement")
                if (isAgreement) {
                    //更新个人信息
                    activity.updateUserInfo()
                    // Reads back the bean saved above. A null bean, or a natureAdSwitch other than
                    // "0" or "1", runs no further step here.
                    val bean = MMKVUtils.getObject<GetadswitchResultBean>("initSwitchResultBean", GetadswitchResultBean::class.java)
                    val natureAdSwitch = bean?.natureAdSwitch
                    if (natureAdSwitch == "0") {
                        AppSettings.getInstance().setAdMode("0")
                        activity.jumpToMain()
                    } else if (natureAdSwitch == "1") {
                        ProductEnvConstance.initsdk(activity, AlreadyAgreedInitCallback(activity))
                    }
                } else {
                    // This is the same dialog as in adFreeMode, but the answer goes to
                    // AgreementCallback, which can start SDK init. Example: adSwitch "1",
                    // privacySwitch "1" and is_agreement false land here after mode "2" is stored.
                    activity.privacyDialog = PrivacyAgreementDialog(activity)
                    activity.privacyDialog!!.show()
                    activity.privacyDialog!!.setPrivateId("您好(" + BaseModuleSpUtils.getInstance().getString("privacyId") + ")")
                    activity.privacyDialog!!.setCancelable(false)
                    activity.privacyDialog!!.setOnAgreementListener(AgreementCallback(activity))
                }
            } else {
                adFreeMode()
            }
        }
    }

    override fun onFailure(errorMessage: String) {
        // Without the switches the app goes on in the ad-free mode.
        Log.e("qin", "onFailure$errorMessage")
        adFreeMode()
    }

    /**
     * Stores mode "0" before branching, so both the failure path and unmatched switch pairs end
     * with ad mode "0", whatever was stored before.
     */
    private fun adFreeMode() {
        AppSettings.getInstance().setAdMode("0")
        val isAgreement = AppSettings.getInstance().getBoolean("is_agreement")
        if (isAgreement) {
            //更新个人信息
            activity.updateUserInfo()
            activity.jumpToMain()
        } else {
            // The dialog is made non-cancelable, so the user must answer.
            // SplashAdCallback handles the answer.
            activity.privacyDialog = PrivacyAgreementDialog(activity)
            activity.privacyDialog!!.show()
            activity.privacyDialog!!.setPrivateId("您好(" + BaseModuleSpUtils.getInstance().getString("privacyId") + ")")
            activity.privacyDialog!!.setCancelable(false)
            activity.privacyDialog!!.setOnAgreementListener(SplashAdCallback(activity))
        }
    }

    /**
     * Only logs; every navigation step happens in onSuccess or onFailure.
     */
    override fun onFinish() {
        Log.e("qin", "onFinish")
    }
}
