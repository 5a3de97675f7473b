/*
 * Handles results for the search list screen, and kind chooses the work. Kind 0 treats the value
 * as the company list, stores it on the activity and shows it in the adapter. Any other kind
 * treats the value as a logistics query result and acts on its code: it opens the detail screen,
 * shows a dialog or shows a toast. Both branches return Unit.
 */
package app.logistics.detail

import android.os.Bundle
import app.dialog.OrderDialog
import app.dialog.OrderTextDialog
import app.util.ActivityNavigator
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.soldemex.kdcxzs.bean.ExpressCompany
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.activity.SearchListActivity

// 结果处理
@Suppress("IMPLICIT_CAST_TO_ANY")
class SearchResultHandler(val activity: SearchListActivity, val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
    // This cast is unchecked, so a value that is not a List fails here. Storing into activity.list
    // keeps the full list that the search filter works from.
    val items = value as List<ExpressCompany>
            activity.list = items
            activity.adapter?.submitList(items)
    Unit
}
else -> {
    // A null result gives a null code, which falls to the else branch and shows the generic
    // failure toast.
    val result = value as QueryLogisticsResultBean?
            when (result?.code) {
                200 -> {
            val bundle = Bundle()
            // The result data reaches the detail screen under the key logistics_search.
            bundle.putParcelable("logistics_search", result.data)
            ActivityNavigator.startActivity(activity, bundle, LogisticsDetailActivity::class.java)
        }

                // Codes 206801 and 206802 take the same path: a non-cancelable order dialog filled
                // with the activity's current order number.
                206801 -> {
            val dialog = OrderDialog(activity)
            dialog.show()
            dialog.setCancelable(false)
            dialog.setTv_danhao(activity.orderNo)
        }

                206802 -> {
            val dialog = OrderDialog(activity)
            dialog.show()
            dialog.setCancelable(false)
            dialog.setTv_danhao(activity.orderNo)
        }

                // 206803 shows a text dialog and does not pass the order number.
                206803 -> {
            val dialog = OrderTextDialog(activity)
            dialog.show()
            dialog.setCancelable(false)
        }

                // 206804 gets its own no-tracking message, which differs from the generic failure
                // toast.
                206804 -> ActivityNavigator.showToast(activity, "暂无物流轨迹信息")
                else -> ActivityNavigator.showToast(activity, "查询失败，请稍后再试")
            }
    Unit
}

}
}
