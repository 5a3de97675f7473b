/*
 * Receives the user's answer from the privacy dialog shown in the mode-"2" branch. A refusal
 * closes the splash activity. Consent stores is_agreement, updates user info and, from the saved
 * natureAdSwitch, either opens the main screen in mode "0" or starts SDK init in mode "2". A
 * missing bean or any other natureAdSwitch value leaves no further step.
 */
package app.logistics.detail

import app.dialog.AgreementListener
import app.prefs.AppSettings
import com.valsazo.http.base.tool.lib_hlyj_base.ProductEnvConstance
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import com.soldemex.kdcxzs.ui.activity.SplashActivity

/**
 * Splash 隐私协议回调
 */
class AgreementCallback(private val activity: SplashActivity) : AgreementListener {
    override fun onAgreementChanged(agreed: Boolean) {
        if (agreed) {
            AppSettings.getInstance().putBoolean("is_agreement", true)
            //更新个人信息
            activity.updateUserInfo()
            val bean = MMKVUtils.getObject<GetadswitchResultBean>("initSwitchResultBean", GetadswitchResultBean::class.java)
            val natureAdSwitch = bean?.natureAdSwitch
            if (natureAdSwitch == "0") {
                AppSettings.getInstance().setAdMode("0")
                activity.jumpToMain()
            } else if (natureAdSwitch == "1") {
                AppSettings.getInstance().setAdMode("2")
                ProductEnvConstance.initsdk(activity, JustAgreedInitCallback(activity))
            }
        } else {
            // Declining finishes the activity without storing is_agreement, so the dialog is shown
            // again on the next launch.
            activity.finish()
        }
    }
}
