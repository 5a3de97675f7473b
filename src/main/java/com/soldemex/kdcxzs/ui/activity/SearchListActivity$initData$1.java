package com.soldemex.kdcxzs.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Reads activity.adapter on each call instead of caching it, so a replaced adapter is picked up.
 */
public final class SearchListActivity$initData$1 extends GridLayoutManager.SpanSizeLookup {
    public final SearchListActivity activity;

    public SearchListActivity$initData$1(SearchListActivity activity) {
        super();
        this.activity = activity;
    }

    // Items of view type 1 span the whole row; the rest take one of four columns.
    @Override
    public final int getSpanSize(int position) {
        BaseQuickAdapter adapter = activity.adapter;
        Integer viewType;
        if (adapter != null) {
            viewType = adapter.getItemViewType(position);
        } else {
            // With no adapter, every item takes a single column.
            viewType = null;
        }
        // 4 must stay equal to the span count given to the GridLayoutManager.
        return viewType != null && viewType.intValue() == 1 ? 4 : 1;
    }
}
