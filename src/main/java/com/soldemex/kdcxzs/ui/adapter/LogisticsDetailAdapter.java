/*
 * Adapter for Item0 entries that shows each one as a time-and-remark row in
 * item_logistics_details, the same layout and view ids used by the order-list and sign-for detail
 * adapters.
 */
package com.soldemex.kdcxzs.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Item0;
import com.soldemex.kdcxzs.R;

@StabilityInferred(parameters = 1)
public final class LogisticsDetailAdapter extends BaseQuickAdapter<Item0, QuickViewHolder> {
    public LogisticsDetailAdapter() {
        super();
    }

    @Override
    protected final void onBindViewHolder(QuickViewHolder holder, int i, Item0 item0) {
        // For a null entry both text views are set to null rather than the bind being skipped.
        holder.setText(R.id.tv_detail_time, item0 != null ? item0.getDatetime() : null);
        holder.setText(R.id.tv_remark, item0 != null ? item0.getRemark() : null);
    }

    @Override
    protected final QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        // The view type argument is not used.
        return new QuickViewHolder(R.layout.item_logistics_details, viewGroup);
    }
}
