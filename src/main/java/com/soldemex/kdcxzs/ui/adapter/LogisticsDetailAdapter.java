package com.soldemex.kdcxzs.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Item0;

@StabilityInferred(parameters = 1)
public final class LogisticsDetailAdapter extends BaseQuickAdapter<Item0, QuickViewHolder> {
    public LogisticsDetailAdapter() {
        super(0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object item) {
        QuickViewHolder holder = (QuickViewHolder) viewHolder;
        Item0 item0 = (Item0) item;
        holder.b(2131232246, item0 != null ? item0.getDatetime() : null);
        holder.b(2131232259, item0 != null ? item0.getRemark() : null);
    }

    @Override
    public final RecyclerView.ViewHolder h(Context context, int i, ViewGroup viewGroup) {
        return new QuickViewHolder(2131427434, viewGroup);
    }
}
