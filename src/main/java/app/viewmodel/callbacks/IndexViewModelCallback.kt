/*
 * Routes API results into IndexViewModel LiveData by type. Type 0 treats the response as a
 * logistics query result and posts failure messages to detailResult. Any other type treats it as
 * an order list for signResult and ignores failures. onFinish does nothing for either type.
 */
package app.viewmodel.callbacks

import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.soldemex.kdcxzs.viewmodel.IndexViewModel

/**
 * describe: IndexViewModel
 */
class IndexViewModelCallback constructor(
    @JvmField val viewModel: IndexViewModel,
    @JvmField val type: Int
) :ApiCallback<Any?>{
    private fun prepareLoad() {
    }

    private fun releaseLoad() {
    }

    override fun onSuccess(response: Any?) {
        when(type){
            0 -> {
                val bean = response as QueryLogisticsResultBean?
                viewModel.queryResult?.postValue(bean)
            }
            else -> {
                val bean = response as OrderListBean?
                viewModel.signResult.postValue(bean)
            }
        }
    }

    override fun onFailure(errorMessage: String) {
        when(type){
            0 -> {
                viewModel.detailResult.postValue(errorMessage)
            }
            else -> {

            }
        }
    }

    override fun onFinish() {
        when(type){
            0 -> {

            }
            else -> {
            }
        }
    }
}
