package com.jw.qiliprj.maintab.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldemex.kdcxzs.ui.fragment.ComPanyListFragment
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import com.soldemex.kdcxzs.ui.fragment.MineFragment
import com.soldemex.kdcxzs.ui.fragment.SearchFragment

/** The main screen's four pages, in the order of the bottom bar: home, my parcels, couriers, mine. */
class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Must match the number of bottom-bar tabs and the cases below.
     */
    override fun getItemCount(): Int = 4

    /**
     * Any position past 2 gives MineFragment, so a count above 4 would repeat that page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IndexFragment()
        1 -> SearchFragment()
        2 -> ComPanyListFragment()
        else -> MineFragment()
    }
}
