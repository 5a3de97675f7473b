/*
 * Multi-type adapter that mixes ordinary ExpressCompany rows with ad rows. The constructor
 * registers a binder for type 0 and one for type 1, then maps each position to a type from the
 * entry's isAd flag, so the base adapter picks the binder for each row.
 */
package com.soldemex.kdcxzs.ui.adapter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.soldemex.kdcxzs.bean.ExpressCompany;
import com.soldemex.kdcxzs.databinding.ItemSearchListBinding;
import com.soldemex.kdcxzs.databinding.ItemSearchlist2Binding;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class SearchListAdapter extends BaseMultiItemAdapter<ExpressCompany> {

    @StabilityInferred(parameters = 0)
    public static final class ItemVH extends RecyclerView.ViewHolder {

        public final ItemSearchListBinding binding;

        public ItemVH(ItemSearchListBinding binding) {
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

    /**
     * The activity goes only to the ad binder; the raw ArrayList is handed to the base adapter as
     * the item list.
     */
    public SearchListAdapter(ArrayList arrayList, FragmentActivity activity) {
        super(arrayList);
        // Register one binder per item view type
        addItemType(0, new SearchListItemBinder(this));
        addItemType(1, new SearchFeedAdItemBinder(this, activity));
        // Returns only 0 or 1, the two registered types: an entry at position 3 with isAd true
        // yields 1 and is bound by the ad binder, others by the list binder.
        onItemViewType((position, list) -> list.get(position).isAd() ? 1 : 0);
    }
}
