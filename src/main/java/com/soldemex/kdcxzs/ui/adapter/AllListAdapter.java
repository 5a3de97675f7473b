/*
 * Multi-type list adapter over order entries, with two view holder types that each keep a
 * generated view binding so a row's views are reached through its fields. The constructor only
 * hands the list to the base adapter, and this class registers no item types or view-type mapping.
 */
package com.soldemex.kdcxzs.ui.adapter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean;
import com.soldemex.kdcxzs.databinding.ItemAllListBinding;
import com.soldemex.kdcxzs.databinding.ItemSearchlist2Binding;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class AllListAdapter extends BaseMultiItemAdapter<OrderListBean.DataDTO> {

    @StabilityInferred(parameters = 0)
    public static final class ItemVH extends RecyclerView.ViewHolder {

        /**
         * Kept so callers reach the row's views through the binding; its root becomes the holder's
         * itemView.
         */
        public final ItemAllListBinding binding;

        public ItemVH(ItemAllListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class AdVH extends RecyclerView.ViewHolder {

        public final ItemSearchlist2Binding binding;

        public AdVH(ItemSearchlist2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public AllListAdapter(List<OrderListBean.DataDTO> list) {
        super(list);
    }
}
