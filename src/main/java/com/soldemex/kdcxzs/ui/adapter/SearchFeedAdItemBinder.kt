/*
 * Places a GroMore feed ad as a full-row entry in SearchListAdapter. onCreateViewHolder inflates
 * ItemSearchlist2Binding into a SearchListAdapter.AdVH, and bind starts an ad load into that
 * holder's root. The ExpressCompany item is ignored, so the ad row carries no company data.
 */
package com.soldemex.kdcxzs.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.soldemex.kdcxzs.bean.ExpressCompany
import com.soldemex.kdcxzs.databinding.ItemSearchlist2Binding

import adapter.ItemBinder

/**
 * 搜索结果列表中的信息流广告项绑定器
 * <p>
 * 负责在列表项视图中加载信息流广告
 */
class SearchFeedAdItemBinder(val adapter: SearchListAdapter, val activity: FragmentActivity) :
    ItemBinder<RecyclerView.ViewHolder, ExpressCompany> {
    /**
     * Each bind builds a fresh manager and loads again, so rebinding a recycled row requests a new
     * ad. A holder that is not an AdVH throws ClassCastException.
     */
    override fun bind(
        holder: RecyclerView.ViewHolder, item: ExpressCompany?
    ) {
        (holder as SearchListAdapter.AdVH).let { it ->
            NewGroMoreFeedAdManager(
                activity,
                "FEED_AD_ID_PLACEHOLDER",
                it.binding.root,
                15
            ).loadAd()

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, context: Context
    ): SearchListAdapter.AdVH {
        return SearchListAdapter.AdVH(
            ItemSearchlist2Binding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun isFullSpan(): Boolean {
        // Full span keeps the ad on its own row in a grid layout.
        return true// 占满一整行
    }

}
