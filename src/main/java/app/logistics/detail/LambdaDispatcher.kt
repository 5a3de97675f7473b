/*
 * Serves as a shared one-argument callback whose kind picks the body: kind 0 turns a logistics
 * query result into navigation or a message, and kind 1 loads a company list into the fragment.
 * Both return Unit, while any other kind returns null without touching target.
 */
package app.logistics.detail

import app.util.ActivityNavigator
import android.app.Dialog
import android.os.Bundle
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.activity.SearchListActivity
import com.soldemex.kdcxzs.ui.fragment.ComPanyListFragment
import app.dialog.OrderDialog
import app.dialog.OrderTextDialog

/** Shared one-argument callback; [kind] selects which body runs for [target]. */
class LambdaDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Result of the logistics query on the verification screen
                val bean = value as QueryLogisticsResultBean?
                val activity = target as CodeVerifyActivity
                // A null bean gives a null code, which falls to the else branch and a failure
                // toast.
                val code = bean?.code
                when (code) {
                    200 -> {
                        val bundle = Bundle()
                        // Only code 200 reads data, so the !! is reached only when bean is
                        // non-null.
                        bundle.putParcelable("logistics_search", bean!!.data)
                        ActivityNavigator.startActivity(activity, bundle, LogisticsDetailActivity::class.java)
                    }
                    // Code 206801 passes the activity's order number to the search list screen
                    // under the key danhao.
                    206801 -> {
                        val bundle = Bundle()
                        bundle.putString("danhao", activity.orderNo)
                        ActivityNavigator.startActivity(activity, bundle, SearchListActivity::class.java)
                    }
                    // The dialogs for 206802 and 206803 are made non-cancelable after being shown,
                    // and only the first one also receives the order number.
                    206802 -> {
                        val dialog = OrderDialog(activity)
                        dialog.show()
                        dialog.setCancelable(false)
                        dialog.setTv_danhao(activity.orderNo)
                    }
                    206803 -> {
                        val dialog: Dialog = OrderTextDialog(activity)
                        dialog.show()
                        dialog.setCancelable(false)
                    }
                    206804 -> ActivityNavigator.showToast(activity, "\u6682\u65e0\u7269\u6d41\u8f68\u8ff9\u4fe1\u606f")
                    else -> ActivityNavigator.showToast(activity, "\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>?
                val fragment = target as ComPanyListFragment
                // A null list stores an empty dataList, but the adapter gets the raw value, null
                // included. A null adapter skips the submit.
                fragment.dataList = list ?: emptyList()
                fragment.searchAdapter?.submitList(list)
                return Unit
            }
            else -> return null
        }
    }
}
