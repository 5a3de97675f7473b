/*
 * Shows the express companies in a four-column grid and narrows the list as the user types.
 * initData asks the view model to load the companies and installs an empty adapter.
 * observeViewModel stores each loaded list in dataList and passes it to updateData. Each text
 * change filters dataList by name and hands the matches to updateData, which orders them by index,
 * flags the first company of each index group with isHeader, and replaces the adapter's contents.
 * The flags are written onto the shared ExpressCompany objects, so they also change inside
 * dataList.
 */
package com.soldemex.kdcxzs.ui.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.ListenerAdapter
import app.logistics.detail.ClickDispatcher
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldemex.kdcxzs.bean.ExpressCompany
import com.soldemex.kdcxzs.databinding.FragmentComPanyListBinding
import com.soldemex.kdcxzs.ui.adapter.SearchListAdapter
import com.soldemex.kdcxzs.viewmodel.SearchListViewModel
import com.ok.common.base.BaseVMFragment

/**
 * 快递公司列表
 */


class ComPanyListFragment : BaseVMFragment<SearchListViewModel, FragmentComPanyListBinding>() {

    /**
     * Full unfiltered list from the last companies update; until that update arrives it is empty,
     * so typing shows no results.
     */
    var dataList = emptyList<ExpressCompany>()
    /**
     * Created in initData, and initListener reaches it only through a safe call, so if
     * initListener ran first no item click listener would be set.
     */
    var searchAdapter: SearchListAdapter?=null

    override fun initView() {
    }

    override fun initListener() {
        // Opens the detail of the company shown at the tapped position (ListenerAdapter kind 4), and
        // the clear button empties the search box (ClickDispatcher kind 3).
        searchAdapter?.setOnItemClickListener { adapter, view, position->
            ListenerAdapter(this, 4).onClick(adapter as BaseQuickAdapter<Any, *>, view, position)
        }
        binding.imgCancel.setOnClickListener {
            ClickDispatcher(this, 3).onClick(it)
        }
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The whole box text is read rather than s; an empty box matches every name
                // because contains("") is true, so clearing the search shows the full list again.
                var textSearch = binding.editSearch.text.toString()
                var isHeaderList = mutableListOf<ExpressCompany>()
                val filteredList = dataList
                    .filter {
                        val result = it.name.contains(textSearch, ignoreCase = true)
                        // Every match starts with isHeader cleared; the next step sets it again on
                        // one company per index.
                        if (result) it.isHeader = false
                        result
                    }
                    .sortedBy { it.index }
                    .toMutableList()

                // distinctBy keeps the first company of each index, so matches with index A, A, B
                // give the first A and the B, and both get isHeader true; updateData then derives
                // the same flags again from group order.
                isHeaderList  = filteredList.distinctBy { it.index }
                    .map {
                        it.isHeader = true
                        it
                    }
                    .toMutableList()
                // 更新数据
                updateData(filteredList)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }
    private fun updateData(m: MutableList<ExpressCompany>) {
       // groupBy keeps the order in which keys are first seen, so sorting first puts the groups in
       // ascending index order.
       var ms = m.sortedBy {
            it.index
        }
        // 转换数据
        val sortList = ms.groupBy {
            it.index
        }
        val formattedItems = sortList.flatMap { (index, companies) ->
            val header = HeaderData(index)  // 创建头部
            companies
                .sortedBy {
                    // The lambda returns its last expression, so the sort key is index alone;
                    // within one group every index is equal, and the stable sort keeps the
                    // incoming order.
                    it.isHeader
                    it.index
                }
                .mapIndexed { order,item ->
                    item.isHeader = (order == 0)  // 更新 isHeader
                    // Each company is emitted with its group header in front, so a group c1, c2
                    // under index A becomes H(A), c1, H(A), c2, and only c1 keeps isHeader true.
                    listOf(header, item)  // 添加到列表
                }
                .flatten()
        }
        // 创建新的 items 列表
        val newItems = mutableListOf<Any>()
        val headerMap = sortList.keys.associateWith { index -> HeaderData(index) } // 提前创建所有分组的 headerData

        formattedItems.forEach { item ->
            when (item) {
                is HeaderData -> {

                    // 去重：检查 newItems 是否已经包含当前的 headerData
                    if (!newItems.contains(item)) {
                        // contains compares with equals, so the repeated headers collapse to one
                        // only if two HeaderData instances built from the same index are equal.
                        newItems.add(item)  // 添加分组的头部
                    }
                }
                is ExpressCompany -> {

                    val groupIndex = item.index
                    headerMap[groupIndex]?.let {
                        newItems.add(item)  // 添加到 items 列表
                    }
                }
            }
        }
        val items: List<Any> = newItems

        // 更新 adapter.list
        val filteredItems = items.filter {
            // A header survives only if at least one ExpressCompany has an index equal to its
            // infoName; every company item is kept.
            when (it) {
                is HeaderData -> {
                    items.any { item ->
                        item is ExpressCompany && item.index == it.infoName
                    }
                }
                is ExpressCompany -> {
                    true
                }
                else -> false
            }
        }
        // The adapter's list is replaced in place, and the adapter is then told the whole data set
        // changed.
        // Only the companies go in: SearchListAdapter has no row type for the group headers.
        (searchAdapter?.items as MutableList<ExpressCompany>?)?.apply {
            clear()
            // For matches A1, A2, B1 this leaves A1 (isHeader true), A2 (false), B1 (true) in the
            // adapter.
            addAll(filteredItems.filterIsInstance<ExpressCompany>())
        }

        // 通知适配器数据更新
        searchAdapter?.notifyDataSetChanged()


    }

    override fun initData() {

        val orderNo = requireActivity().intent?.getStringExtra("order_no")
        viewModel.loadCompanies(requireActivity())
        searchAdapter = SearchListAdapter(arrayListOf<ExpressCompany>(),requireActivity())
        binding.rvSearchList.adapter = searchAdapter
       // The lookup asks the adapter for each position's view type; every type other than 1 takes
       // one of the four spans, so four companies share a row.
       val gridLayoutManager = GridLayoutManager(requireActivity(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (searchAdapter?.getItemViewType(position)) {
                        1 -> 4 // 类型 1 占满整行
                        else -> 1
                    }
                }
            }
        }
        binding.rvSearchList.layoutManager = gridLayoutManager

    }

    override fun observeViewModel() {
        viewModel.companies.observe(this) {result ->
            dataList = result
            // The freshly loaded list is shown unfiltered, even if the search box already holds
            // text.
            updateData(dataList as MutableList<ExpressCompany>)
        }
    }
}
