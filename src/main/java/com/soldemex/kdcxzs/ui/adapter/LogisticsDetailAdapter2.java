package com.soldemex.kdcxzs.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean;

@StabilityInferred(parameters = 1)
public final class LogisticsDetailAdapter2 extends BaseQuickAdapter<OrderListBean.DataDTO.ListDTO, QuickViewHolder> {
    public LogisticsDetailAdapter2() {
        super(0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object item) {
        QuickViewHolder holder = (QuickViewHolder) viewHolder;
        OrderListBean.DataDTO.ListDTO listDTO = (OrderListBean.DataDTO.ListDTO) item;
        holder.b(2131232246, listDTO != null ? listDTO.getDatetime() : null);
        holder.b(2131232259, listDTO != null ? listDTO.getRemark() : null);
    }

    @Override
    public final RecyclerView.ViewHolder h(Context context, int i, ViewGroup viewGroup) {
        return new QuickViewHolder(2131427434, viewGroup);
    }
}
