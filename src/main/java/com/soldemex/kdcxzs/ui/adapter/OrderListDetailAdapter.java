/*
 * Shows the nested ListDTO entries of an order entry as time-and-remark rows, using the same
 * item_logistics_details layout and ids as LogisticsDetailAdapter; only the bound item type
 * differs.
 */
package com.soldemex.kdcxzs.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean;
import com.soldemex.kdcxzs.R;

@StabilityInferred(parameters = 1)
public final class OrderListDetailAdapter extends BaseQuickAdapter<OrderListBean.DataDTO.ListDTO, QuickViewHolder> {
    public OrderListDetailAdapter() {
        super();
    }

    @Override
    protected final void onBindViewHolder(QuickViewHolder holder, int i, OrderListBean.DataDTO.ListDTO listDTO) {
        // Both fields are set on every bind, even to null for a null entry, so a recycled row
        // keeps no text from its previous item.
        holder.setText(R.id.tv_detail_time, listDTO != null ? listDTO.getDatetime() : null);
        holder.setText(R.id.tv_remark, listDTO != null ? listDTO.getRemark() : null);
    }

    @Override
    protected final QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_logistics_details, viewGroup);
    }
}
