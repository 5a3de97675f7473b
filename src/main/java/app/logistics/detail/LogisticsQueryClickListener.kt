/*
 * Handles the verification screen's buttons. Kind 0 closes the activity. Any other kind checks
 * that all four digit fields are filled, joins them into one code and passes it with the order
 * number to GlobalApi.queryLogistics, along with the view model wrapped in AdSettings. No result
 * is handled in this class.
 */
package app.logistics.detail

import app.util.ActivityNavigator
import android.text.TextUtils
import android.view.View
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.soldemex.kdcxzs.databinding.ActivityCodeVerifyBinding
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.viewmodel.CodeVerifyViewModel
import com.bravanix.ad.mds.utils.AdSettings
import com.ok.common.api.GlobalApi

/** Back button (kind 0) and submit button of the phone-digits verification screen. */
class LogisticsQueryClickListener(
    val activity: CodeVerifyActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                // Each field is checked only for being non-empty; its length and content are not
                // looked at.
                if (!TextUtils.isEmpty((activity.getBinding() as ActivityCodeVerifyBinding).edit1.text)
                    && !TextUtils.isEmpty((activity.getBinding() as ActivityCodeVerifyBinding).edit2.text)
                    && !TextUtils.isEmpty((activity.getBinding() as ActivityCodeVerifyBinding).edit3.text)
                    && !TextUtils.isEmpty((activity.getBinding() as ActivityCodeVerifyBinding).edit4.text)
                ) {
                    val digit1 = (activity.getBinding() as ActivityCodeVerifyBinding).edit1.text
                    val digit2 = (activity.getBinding() as ActivityCodeVerifyBinding).edit2.text
                    val digit3 = (activity.getBinding() as ActivityCodeVerifyBinding).edit3.text
                    val digit4 = (activity.getBinding() as ActivityCodeVerifyBinding).edit4.text
                    // Starting from an empty string makes + build a String from the Editables, so
                    // digits 1, 2, 3 and 4 give the code "1234".
                    val code = "" + digit1 + digit2 + digit3 + digit4
                    val model = activity.getViewModel() as CodeVerifyViewModel
                    // The first constructor argument is passed as an empty string.
                    val bean = QueryLogisticsBean("", activity.orderNo.toString(), code)
                    GlobalApi.queryLogistics(bean, AdSettings(model, 19))
                } else {
                    // An incomplete entry shows a toast and sends no query.
                    ActivityNavigator.showToast(activity, "\u8bf7\u8f93\u5165\u5b8c\u6574\u624b\u673a\u53f7\u540e\u56db\u4f4d")
                }
            }
        }
    }
}
