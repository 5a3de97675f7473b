/*
 * Adapts two callbacks. One is a Gson ObjectConstructor that delegates to an InstanceCreator held
 * in subject, passing the Type held in argument. The other is a bottom-navigation listener in
 * which subject is the ViewPager2 and argument is the MainActivity. What subject and argument must
 * hold therefore depends on which interface is used.
 */
package app.callbacks

import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.InstanceCreator
import com.google.gson.internal.ObjectConstructor
import com.soldemex.kdcxzs.R
import com.soldemex.kdcxzs.ui.activity.MainActivity
import java.lang.reflect.Type

class TabNavigationListener(
    @JvmField val kind: Int, @JvmField val subject: Any, @JvmField val argument: Any,
) : ObjectConstructor<Any>, BottomNavigationView.OnNavigationItemSelectedListener {
    override fun construct(): Any? {
        // Both branches make the same call, so kind has no effect on the result.
        when (kind) {
            0 -> return (subject as InstanceCreator<*>).createInstance(argument as Type)
            else -> return (subject as InstanceCreator<*>).createInstance(argument as Type)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = argument as MainActivity
        val itemId = item.itemId
        val pager = subject as ViewPager2
        // Each menu id selects the page with the same index it passes to checkAndLoadAd. For
        // example, navigation_express moves to page 1 and sets currentTab to tab2.
        if (itemId == R.id.navigation_home) {
            pager.currentItem = 0
            activity.currentTab = "tab1"
            activity.checkAndLoadAd(0)
        } else if (itemId == R.id.navigation_express) {
            pager.currentItem = 1
            activity.currentTab = "tab2"
            activity.checkAndLoadAd(1)
        } else if (itemId == R.id.navigation_kuaidi) {
            pager.currentItem = 2
            activity.currentTab = "tab3"
            activity.checkAndLoadAd(2)
        } else if (itemId == R.id.navigation_mine) {
            pager.currentItem = 3
            activity.currentTab = "tab4"
            activity.checkAndLoadAd(3)
        }
        // True is returned even for an unrecognised id, which changes nothing.
        return true
    }
}
