/*
 * Hosts the order status tabs: a ViewPager2 builds one DynamicFragment per title, and
 * TabLayoutMediator labels the tabs with the same titles. Each page learns its status only from
 * the tabTitle argument and loads its own orders.
 */
package com.soldemex.kdcxzs.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.soldemex.kdcxzs.databinding.FragmentSearchBinding
import com.soldemex.kdcxzs.viewmodel.SearchViewModel
import com.ok.common.base.BaseVMFragment

class SearchFragment : BaseVMFragment<SearchViewModel, FragmentSearchBinding>() {

    /**
     * Each title is handed to a DynamicFragment and must match a case in its loadTabData exactly,
     * or that page loads nothing; the list order is the tab order.
     */
    val tabTitles = listOf("全部", "待取件", "派送中", "运输中", "已揽收","包裹异常", "退回")

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // The title travels in arguments, which are kept when FragmentStateAdapter recreates a
        // page. The adapter is set here, before TabLayoutMediator.attach, which needs the
        // ViewPager2 to already have an adapter.
        binding.viewPager.adapter = object: FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size

            @Suppress("DEPRECATION")
            override fun createFragment(position: Int): Fragment {
                // 在这里创建一个 Fragment
                val fragment = DynamicFragment().apply {
                    arguments = bundleOf("tabTitle" to tabTitles[position])
                }
                return fragment
            }

        }
        // 监听 ViewPager2 切换
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // 绑定 TabLayout 和 ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = tabTitles[pos]
        }.attach()

    }
}
