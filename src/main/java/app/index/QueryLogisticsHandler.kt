/*
 * Sends one order number on after an ad fails to load. Numbers starting with sf or kye, ignoring
 * case, open the verification screen with the number under order_no; all others start a query
 * through the fragment's view model with a loading message up. Every mode takes the same route.
 */
package app.index

import adload.AdLoadListener
import ads.AdView
import android.os.Bundle
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import app.dialog.ActionCallback
import app.util.ActivityNavigator

class QueryLogisticsHandler(val orderNo: String, val fragment: IndexFragment, val mode:Int) :
    AdLoadListener, ActionCallback {
    override fun onAdLoadFailed(adView: AdView?) {
        when(mode){
            0->{
                val bean = QueryLogisticsBean("", orderNo, "")
                // For example, "SF123" and "kye9" take the verification path, while "YT123" is
                // queried directly.
                if (orderNo.startsWith("sf", true) ||
                    orderNo.startsWith("kye", true) ){
                    val bundle = Bundle()
                    bundle.putString("order_no", orderNo)
                    ActivityNavigator.startActivity(fragment, bundle, CodeVerifyActivity::class.java)
                }else{
                    fragment.showLoading("正在查询中请稍后")
                    fragment.viewModel.queryLogistics(bean)
                }
            }
            else->{
                val bean = QueryLogisticsBean("", orderNo, "")
                if (orderNo.startsWith("sf", true) ||
                    orderNo.startsWith("kye", true) ){
                    val bundle = Bundle()
                    bundle.putString("order_no", orderNo)
                    ActivityNavigator.startActivity(fragment, bundle, CodeVerifyActivity::class.java)
                }else{
                    fragment.showLoading("正在查询中请稍后")
                    fragment.viewModel.queryLogistics(bean)
                }
            }
        }
    }

    /**
     * Takes the fragment first and fixes mode to 2, which falls to the else branch.
     */
    constructor(fragment: IndexFragment, orderNo: String ):this(orderNo,fragment,2){

    }
}
