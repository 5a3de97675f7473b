/*
 * Turns a successful order-list response into the list that DynamicViewModel posts to
 * logisticsResult. Each order is copied into an OrderListBeanEx marked as non-ad. A placeholder ad
 * entry is inserted after every fourth order and after the last one. Failures and completion are
 * ignored, so nothing is posted on failure.
 */
package app.viewmodel.callbacks

import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.soldemex.kdcxzs.viewmodel.DynamicViewModel
import com.soldemex.kdcxzs.ui.fragment.OrderListBeanEx

/**
 * describe: OrderListBean for [DynamicViewModel], with an ad entry after every fourth order
 */
class DynamicOrderCallback constructor (@JvmField val viewModel: DynamicViewModel):ApiCallback<Any>{
    override fun onSuccess(response: Any?) {
        val orderListBean = response as OrderListBean?
        val dataDTOList = orderListBean?.data
        // Stays null when the response or its data is null, so observers get null rather than an
        // empty list. An empty data list posts an empty list.
        var adDTOList: ArrayList<OrderListBean.DataDTO>? = null
        if (dataDTOList != null) {
            adDTOList = ArrayList()
            if (dataDTOList.isNotEmpty()){
                for ((index,dto) in dataDTOList.withIndex()) {
                    val adDTO = OrderListBeanEx()
                    adDTO.imgUrl = dto.imgUrl
                    adDTO.company = dto.company
                    adDTO.no = dto.no
                    adDTO.status_detail = dto.status_detail
                    adDTO.status_desc = dto.status_desc
                    adDTO.list = dto.list
                    adDTO.isAd = false
                    adDTOList.add(adDTO)
                    //add ad
                    if((index + 1) % 4 ==0 || index == (dataDTOList.size -1)){//add ad
                        val adDTO = OrderListBean.DataDTO()
                        adDTO.company = "自定义广告公司"
                        adDTO.imgUrl = ""
                        adDTO.no = ""
                        adDTO.status_detail = ""
                        adDTO.status_desc = ""
                        adDTO.list = emptyList()
                        adDTO.isAd = true
                        adDTOList.add(adDTO)
                    }
                }
            }
        }
        viewModel.logisticsResult.postValue(adDTOList)
    }

    override fun onFailure(errorMessage: String) {}

    override fun onFinish() {
    }
}
