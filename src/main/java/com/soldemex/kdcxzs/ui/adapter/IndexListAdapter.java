/*
 * Single-layout adapter that shows each order entry as a row with a logo image, a status line and
 * one combined company-and-number text. Each row is inflated from item_tongzhi_list and filled in
 * onBindViewHolder.
 */
package com.soldemex.kdcxzs.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean;
import com.soldemex.kdcxzs.R;

import java.util.ArrayList;

@StabilityInferred(parameters = 1)
public final class IndexListAdapter extends BaseQuickAdapter<OrderListBean.DataDTO, QuickViewHolder> {
    public IndexListAdapter() {
        // Starts with an empty list, so rows appear only after items are supplied later.
        super(new ArrayList<>());
    }

    @Override
    protected final void onBindViewHolder(QuickViewHolder holder, int i, OrderListBean.DataDTO dto) {
        Context requireContext = getContext();
        Glide.with(requireContext).load(dto != null ? dto.getImgUrl() : null).into((ImageView) holder.getView(R.id.img_company));
        holder.setText(R.id.tv_status_desc, dto != null ? dto.getStatusDesc() : null);
        StringBuilder sb = new StringBuilder();
        // A null entry or null part is appended as the text null; company X and number 123 give
        // X|123.
        sb.append(dto != null ? dto.getCompany() : null);
        sb.append('|');
        sb.append(dto != null ? dto.getNo() : null);
        holder.setText(R.id.company_and_no, sb.toString());
    }

    @Override
    protected final QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same layout.
        return new QuickViewHolder(R.layout.item_tongzhi_list, viewGroup);
    }
}
