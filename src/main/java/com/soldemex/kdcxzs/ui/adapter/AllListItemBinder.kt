/*
 * Binds one order into an AllListAdapter.ItemVH: the company logo through Glide, the status text,
 * the time of the first trace entry, and a "company|no" line. It also sets the status color and
 * the sign mark's visibility from status_detail. onCreateViewHolder inflates ItemAllListBinding
 * into an ItemVH, and bind casts the holder back to that type, so the two must be used as a pair.
 * Colors and Glide both use adapter.context.
 */
package com.soldemex.kdcxzs.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.soldemex.kdcxzs.R
import com.soldemex.kdcxzs.databinding.ItemAllListBinding

import adapter.ItemBinder

/**
 * 全部订单列表项数据绑定器
 * 
 * 负责将快递订单数据绑定到RecyclerView的列表项视图
 * 并根据订单状态设置状态文字颜色和签收标识的显示
 */
class AllListItemBinder(val adapter: AllListAdapter) :
    ItemBinder<RecyclerView.ViewHolder, OrderListBean.DataDTO> {
    /**
     * The status color starts from the layout's color_6F6F6F, which "0" to "4" and "10" replace.
     * Sign-mark visibility is set only for status_detail "0" to "5" and "10". For any other value
     * or null, a recycled view keeps the mark from its previous binding.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: OrderListBean.DataDTO?) {
        (holder as AllListAdapter.ItemVH).let {
            // The cast throws ClassCastException if a holder of any other type reaches this
            // binder.
            val binding = it.binding
            Glide.with(adapter.context).load(item?.imgUrl).into(binding.imgCompany)

            binding.tvStatusDesc.text = item?.statusDesc
            // Shows the first trace entry's time. A null or empty list gives null text.
            binding.tvDateTime.text = item?.list?.firstOrNull()?.datetime
            // Example: company "SF" and no "123" give "SF|123"; a null item gives "null|null",
            // because string templates print null as "null".
            binding.companyAndNo.text = "${item?.company}|${item?.no}"

            // The color is reset before the match, so a recycled view does not keep an old color.
            // For example, a row bound first with "1" (orange) and then with "5" shows the layout
            // gray.
            binding.tvStatusDesc.setTextColor(
                ContextCompat.getColor(adapter.context, R.color.color_6F6F6F)
            )
            // status_detail is matched as an exact string, so a value such as "01" or " 1" matches
            // no branch.
            when (item?.status_detail) {
                "0" -> {
                    binding.tvStatusDesc.setTextColor(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.color_6F6F6F
                        )
                    )
                    // The mark is VISIBLE for "0" to "3" and INVISIBLE for "4", "5" and "10".
                    // INVISIBLE still takes up layout space, unlike GONE.
                    binding.tvIndexQianshou.visibility = View.VISIBLE

                }

                "1" -> {

                    binding.tvStatusDesc.setTextColor(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.color_FF8C00
                        )
                    )
                    binding.tvIndexQianshou.visibility = View.VISIBLE

                }

                "2" -> {
                    binding.tvStatusDesc.setTextColor(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.color_6F6F6F
                        )
                    )
                    binding.tvIndexQianshou.visibility = View.VISIBLE

                }

                "3" -> {
                    binding.tvStatusDesc.setTextColor(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.color_6F6F6F
                        )
                    )
                    binding.tvIndexQianshou.visibility = View.VISIBLE

                }

                "4" -> {
                    binding.tvIndexQianshou.visibility = View.INVISIBLE
                    binding.tvStatusDesc.setTextColor(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.color_FF8C00
                        )
                    )


                }

                "5" -> {
                    // "5" keeps the layout's color set above.
                    binding.tvIndexQianshou.visibility = View.INVISIBLE

                }

                "10" -> {
                    binding.tvIndexQianshou.visibility = View.INVISIBLE
                    binding.tvStatusDesc.setTextColor(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.color_FF7A5C
                        )
                    )

                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        context: Context
    ): AllListAdapter.ItemVH {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return AllListAdapter.ItemVH(
            ItemAllListBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
