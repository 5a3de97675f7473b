/*
 * Full-row list entry in AllListAdapter that hosts a GroMore feed ad. onCreateViewHolder inflates
 * ItemSearchlist2Binding into an AllListAdapter.AdVH, and bind loads an ad into that holder's root
 * view; the order data passed to bind is not read.
 */
package com.soldemex.kdcxzs.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.soldemex.kdcxzs.databinding.ItemSearchlist2Binding

import adapter.ItemBinder

class FeedAdItemBinder(adapter: AllListAdapter, val activity: FragmentActivity) :
    ItemBinder<RecyclerView.ViewHolder, OrderListBean.DataDTO> {

    override fun onCreateViewHolder(
        parent: ViewGroup, context: Context
    ): RecyclerView.ViewHolder {
        return AllListAdapter.AdVH(
            ItemSearchlist2Binding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
    override fun isFullSpan(): Boolean {
        // Makes the ad span every column when the list uses a multi-column layout.
        return true// 占满一整行
    }

    override fun bind(
        holder: RecyclerView.ViewHolder, item: OrderListBean.DataDTO?
    ) {

        (holder as AllListAdapter.AdVH).let {
            // A new manager is built and loadAd is called on every bind, so a view that is
            // scrolled away and bound again requests another ad into the same root.
            NewGroMoreFeedAdManager(
                activity,
                "FEED_AD_ID_PLACEHOLDER",
                it.binding.root,
                24
            ).loadAd()
        }
    }
}
