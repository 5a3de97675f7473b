/*
 * Routes API results into LogisticsDetailViewModel LiveData by type. Type 0 expects a logistics
 * query result for queryResult; any other type expects a sign-for result for statusResult. Only
 * type 0 reports failures, posting the message to detailResult, and onFinish does nothing.
 */
package app.viewmodel.callbacks

import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.soldemex.kdcxzs.viewmodel.LogisticsDetailViewModel

/**
 * describe: viewmodel ->  [LogisticsDetailViewModel]
 */
class LogisticsDetailViewModelCallback constructor(
    @JvmField val viewModel: LogisticsDetailViewModel,
    @JvmField val type: Int
) : ApiCallback<Any?> {

    private fun prepareLoad() {
    }

    private fun releaseLoad() {
    }

    override fun onSuccess(response: Any?) {
        when(type){
            0 -> {
                // A null response is still posted, so observers must handle a null bean. postValue
                // lets this run off the main thread.
                val bean = response as QueryLogisticsResultBean?
                viewModel.queryResult.postValue(bean)
            }
            else -> {
                val bean = response as SignForBeanResult?
                viewModel.statusResult.postValue(bean)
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
