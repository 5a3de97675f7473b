/*
 * Handles results for a DynamicFragment, with mode choosing the kind. Mode 0 submits the value as
 * a list to allListAdapter. Any other mode reads a sign-for result, shows a toast and reloads tab
 * data. It always returns Unit.
 */
package app.index

import android.util.Log
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.soldemex.kdcxzs.ui.fragment.DynamicFragment
import app.util.ActivityNavigator

class DynamicFragmentHandler(@JvmField val fragment: DynamicFragment, @JvmField val mode: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val list = value as List<Nothing>?
                Log.e("appdev","当前的列表数据$list")
                fragment.allListAdapter?.submitList(list)
                return Unit
            }
            else -> {
                // A null result fails the code == 200 test, so it is handled like any other failed
                // code.
                val result = value as SignForBeanResult?
                if (result?.code == 200) {
                    ActivityNavigator.showFragmentToast(fragment,"签收成功")
                    fragment.loadTabData()
                } else {
                    ActivityNavigator.showFragmentToast(fragment, "签收失败")
                }
                return Unit
            }
        }
    }
}
