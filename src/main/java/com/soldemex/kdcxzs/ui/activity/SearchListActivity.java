/*
 * Lists express companies in a four-column grid with a search box. initData stores the danhao
 * extra, asks the view model to load companies, and installs an empty SearchListAdapter. Its grid
 * lookup makes items of view type 1 fill a whole row. initListener relies on initData having
 * created the adapter, since it only attaches the item-click listener when adapter is non-null.
 * initObserver routes the companies and query-result LiveData into SearchResultHandler instances
 * told apart by index.
 */
package com.soldemex.kdcxzs.ui.activity;

import app.callbacks.ListenerAdapter;

import app.logistics.detail.ObserverWrapper;
import app.logistics.detail.SearchResultHandler;
import app.logistics.detail.SearchToolbarClickListener;
import app.logistics.detail.SearchTextWatcher;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.soldemex.kdcxzs.bean.ExpressCompany;
import com.soldemex.kdcxzs.databinding.ActivitySearchListBinding;
import com.soldemex.kdcxzs.ui.adapter.SearchListAdapter;
import com.soldemex.kdcxzs.viewmodel.SearchListViewModel;
import com.ok.common.base.BaseVMActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class SearchListActivity extends BaseVMActivity<SearchListViewModel, ActivitySearchListBinding> {
    public String orderNo;
    /**
     * Starts as the immutable Collections.emptyList, so code must assign a new list rather than
     * add to this one.
     */
    public List<ExpressCompany> list = Collections.emptyList();
    /**
     * Null until initData assigns it; initListener and the span lookup both check for that.
     */
    public SearchListAdapter adapter;
    @Override
    public final void initData() {
        Intent intent = getIntent();
        String stringExtra = null;
        if (intent != null) {
            stringExtra = intent.getStringExtra("danhao");
        }
        if (stringExtra != null) {
            this.orderNo = stringExtra;
        }
        // Loading is requested before the adapter and layout manager exist.
        getViewModel().loadCompanies(this);
        // The adapter gets its own fresh ArrayList; the list field is a separate object.
        ArrayList list = new ArrayList();
        adapter = new SearchListAdapter(list, this);
        getBinding().rvSearchList.setAdapter(adapter);
        // Four spans per row: items of span 1 sit four side by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new AdRowSpanSizeLookup(this));
        getBinding().rvSearchList.setLayoutManager(gridLayoutManager);
    }
    @Override
    public final void initListener() {
        getBinding().mIncludeTitle.headBack.setOnClickListener(new SearchToolbarClickListener(this, 0));
        // If the adapter is still null here, no item-click listener is ever attached.
        BaseQuickAdapter recyclerViewAdapter = adapter;
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.setOnItemClickListener(new ListenerAdapter(this, 3));
        }
        getBinding().imgCancel.setOnClickListener(new SearchToolbarClickListener(this, 1));
        getBinding().editSearch.addTextChangedListener(new SearchTextWatcher(this, 0));
    }
    @Override
    public final void initObserver() {
        getViewModel().getCompanies().observe(this, new ObserverWrapper(new SearchResultHandler(this, 0), 1));
        getViewModel().getQueryResult().observe(this, new ObserverWrapper(new SearchResultHandler(this, 1), 1));
    }

    @Override
    public final void initTitle() {
        getBinding().mIncludeTitle.headCenterTitle.setText("快递公司");
    }

    /**
     * Keeps the activity rather than the adapter and reads activity.adapter on every call, so a
     * replaced adapter is picked up.
     */
    public static final class AdRowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final SearchListActivity activity;

        public AdRowSpanSizeLookup(SearchListActivity activity) {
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
                // With no adapter viewType stays null, and every position falls back to span 1.
                viewType = null;
            }
            // The 4 must match the span count given to GridLayoutManager. A type-1 item returning
            // 4 therefore starts a new row and fills it alone.
            return viewType != null && viewType.intValue() == 1 ? 4 : 1;
        }
    }
}
