/*
 * Binds one ExpressCompany to a SearchListAdapter.ItemVH, showing its logo through Glide with
 * adapter.context and its company name. The holder comes from this binder's own
 * onCreateViewHolder, which inflates ItemSearchListBinding, and bind casts it back to ItemVH.
 */
package com.soldemex.kdcxzs.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.soldemex.kdcxzs.bean.ExpressCompany
import com.soldemex.kdcxzs.databinding.ItemSearchListBinding

import adapter.ItemBinder

/**
 * 搜索结果列表项数据绑定器
 * 
 * 负责绑定快递公司数据到RecyclerView的列表项视图
 */
class SearchListItemBinder(val adapter: SearchListAdapter) :
    ItemBinder<RecyclerView.ViewHolder, ExpressCompany> {
    /**
     * A null item passes a null model to Glide and sets null text, which a TextView shows as
     * empty. A holder of another type throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: ExpressCompany?) {
        (holder as SearchListAdapter.ItemVH).let {
            Glide.with(adapter.context).load(item?.img_url).into(it.binding.imgLogo)

            it.binding.tvCompanyName.text = item?.company

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        context: Context
    ): SearchListAdapter.ItemVH {
        // The item view is inflated unattached, and RecyclerView adds it to the parent itself.
        return SearchListAdapter.ItemVH(
            ItemSearchListBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
