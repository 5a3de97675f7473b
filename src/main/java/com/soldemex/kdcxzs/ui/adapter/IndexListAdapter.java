package com.soldemex.kdcxzs.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean;

@StabilityInferred(parameters = 1)
public final class IndexListAdapter extends BaseQuickAdapter<OrderListBean.DataDTO, QuickViewHolder> {
    public IndexListAdapter() {
        super(0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object item) {
        QuickViewHolder holder = (QuickViewHolder) viewHolder;
        OrderListBean.DataDTO dto = (OrderListBean.DataDTO) item;
        Context requireContext = getContext();
        ((RequestBuilder) ((RequestBuilder) Glide.c(requireContext).b(requireContext).i(dto != null ? dto.getImgUrl() : null).b()).g()).x((ImageView) holder.a(2131231086));
        holder.b(2131232264, dto != null ? dto.getStatusDesc() : null);
        // Company "ABC" and number "123" give "ABC|123". A null item gives "null|null", because
        // StringBuilder appends null as text.
        StringBuilder sb = new StringBuilder();
        sb.append(dto != null ? dto.getCompany() : null);
        sb.append('|');
        sb.append(dto != null ? dto.getNo() : null);
        holder.b(2131230929, sb.toString());
    }

    @Override
    public final RecyclerView.ViewHolder h(Context context, int i, ViewGroup viewGroup) {
        return new QuickViewHolder(2131427437, viewGroup);
    }
}
