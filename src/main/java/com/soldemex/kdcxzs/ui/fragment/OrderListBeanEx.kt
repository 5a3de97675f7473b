package com.soldemex.kdcxzs.ui.fragment

import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean

/** An order row of the my-parcels list (DynamicOrderCallback makes one per order; its ad rows stay plain DataDTOs). */
class OrderListBeanEx : OrderListBean.DataDTO() {
    /**
     * Returns the row typed as its base DataDTO. The object is the same one, not a copy.
     */
    fun getOrder(): OrderListBean.DataDTO = this
}
