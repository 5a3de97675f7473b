/*
 * Binds Item0_sign entries to the shared item_logistics_details row, filling the time and remark
 * views; apart from the item type it matches the other two detail adapters.
 */
package com.soldemex.kdcxzs.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Item0_sign;
import com.soldemex.kdcxzs.R;

@StabilityInferred(parameters = 1)
public final class SignForDetailAdapter extends BaseQuickAdapter<Item0_sign, QuickViewHolder> {
    public SignForDetailAdapter() {
        super();
    }

    @Override
    protected final void onBindViewHolder(QuickViewHolder holder, int i, Item0_sign itemSign) {
        // Null entries still reach setText with null, which clears both views on a recycled row.
        holder.setText(R.id.tv_detail_time, itemSign != null ? itemSign.getDatetime() : null);
        holder.setText(R.id.tv_remark, itemSign != null ? itemSign.getRemark() : null);
    }

    @Override
    protected final QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        // The view type argument is not used.
        return new QuickViewHolder(R.layout.item_logistics_details, viewGroup);
    }
}
