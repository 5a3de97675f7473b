/*
 * Receives outcomes of the logistics query for IndexFragment; mode sets how the value is read.
 * Mode 0 treats it as a failure message, mode 1 as a QueryLogisticsResultBean, and any other mode
 * as an OrderListBean. Modes 0 and 1 first hide the loading view that IndexClickListener showed.
 * Mode 1 then branches on the response code to open the detail screen, the search list, one of two
 * dialogs or a toast. Code 200 and any unknown code each send an analytics log.
 */
package app.index

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.activity.SearchListActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import com.ok.common.api.GlobalApi
import app.dialog.OrderDialog
import app.dialog.OrderTextDialog
import app.util.ActivityNavigator
import app.util.MapToListUtils

class IndexViewModelResultHandler(@JvmField val fragment: IndexFragment, @JvmField val mode: Int) : (Any?) -> Any {

    override fun invoke(result: Any?): Any {
        when (mode) {
            0 -> {
                val str = result as String?
                fragment.hideLoading()
                // The message is appended through a string template, so a null message shows as
                // the text "null".
                ActivityNavigator.showFragmentToast(fragment,"查询失败，请稍后再试$str")

                return Unit
            }
            1 -> {
                val resultBean = result as QueryLogisticsResultBean?
                fragment.hideLoading()
                // A null bean makes the code null, which falls to the else branch.
                when (resultBean?.code) {
                    200 -> {
                        // A 200 with null data opens nothing but still logs B9113 as a success.
                        if (resultBean!!.data != null) {
                            val detailBundle = Bundle()
                            detailBundle.putParcelable("logistics_search", resultBean.data)
                            val intent = Intent(fragment.requireActivity(), LogisticsDetailActivity::class.java)
                            intent.putExtras(detailBundle)
                            // The detail screen is started through fragment.settingsLauncher, with
                            // the result data as a Parcelable under "logistics_search".
                            fragment.settingsLauncher.launch(intent)
                        }

                        val seq = CommonHelper.getSpInt(1, "seq")
                        val hardwareinfo = BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                        val time = System.currentTimeMillis().toString()

                        val analyzeBeans = ActivityNavigator.mapOfPairs(
                            "type" to "B9113",
                            "seq" to seq,
                            "hardwareinfo" to hardwareinfo,
                            "time" to time,
                            "data" to "请求查询成功"
                        )

                        val analyzeBuilder = MapToListUtils.toList(analyzeBeans)
                        GlobalApi.sendLog(analyzeBuilder)
                    }

                    206801 -> {
                        val bundle = Bundle()
                        // The search list gets the number the user typed, read back from
                        // fragment.codeStr under the key "danhao".
                        bundle.putString("danhao", fragment.codeStr)
                        ActivityNavigator.startActivity(fragment,bundle, SearchListActivity::class.java)
                    }

                    206802 -> {
                        // Both dialogs are shown only while the fragment is visible; otherwise the
                        // code is ignored. Each dialog is made non-cancelable after show().
                        if (fragment.isVisible) {
                            val dialog = OrderDialog(fragment.requireActivity())
                            dialog.show()
                            dialog.setCancelable(false)
                            dialog.setTv_danhao(fragment.codeStr)
                        }
                    }

                    206803 -> {
                        if (fragment.isVisible) {
                            val dialog = OrderTextDialog(fragment.requireActivity())
                            dialog.show()
                            dialog.setCancelable(false)
                        }
                    }

                    206804 -> {
                        ActivityNavigator.showFragmentToast(fragment,"暂无物流轨迹信息")
                    }

                    else -> {
                        val seq = CommonHelper.getSpInt(1, "seq")
                        val hardwareinfo = BaseModuleSpUtils.getInstance().getString("hardwareinfo")
                        val time = System.currentTimeMillis().toString()

                        // For a null bean, resultBean?.code.toString() yields "null", so the log
                        // data is the string "null".
                        val analyzeBeans = ActivityNavigator.mapOfPairs(
                            "type" to "B9114",
                            "seq" to seq,
                            "hardwareinfo" to hardwareinfo,
                            "time" to time,
                            "data" to resultBean?.code.toString())

                        val analyzeBuilder = MapToListUtils.toList(analyzeBeans)
                        GlobalApi.sendLog(analyzeBuilder)

                        ActivityNavigator.showFragmentToast(fragment,"查询失败，请稍后再试")
                    }
                }
                return Unit
            }
            else -> {
                val listResult = result as OrderListBean?
                Log.e("appdev","查询订  单列表$listResult")
                // A null bean or null data becomes an empty list, so orderList and the adapter
                // never receive null.
                val dataList = listResult?.data ?: emptyList()

                // The same list is stored on the fragment and submitted to the adapter, which
                // keeps the two in step.
                fragment.orderList =dataList
                fragment.adapter?.submitList(dataList)
                return Unit
            }
        }
    }
}
