package com.soldemex.kdcxzs

import androidx.fragment.app.Fragment
import com.ok.common.api.GlobalApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldemex.kdcxzs.ui.activity.MainActivity
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The lists' tests reach their pages as the user does: the main screen the splash opens, and a tap on its bottom bar. */
object ListsHost {
    fun app() = RuntimeEnvironment.getApplication().also {
        TestHost.freshProcess()
        TestHost.phone(it)
        // The server is read only for its side effect, starting it before any request.
        TestHost.server
    }

    /** A new device: the launch's switch request registers it and the splash keeps the reply and the phone's time of it. Its id. */
    fun device(): String {
        var reply: GetadswitchResultBean? = null
        // This is the same switch request the launch makes, stored under the keys the splash
        // reads.
        GlobalApi.getadswitch { reply = it?.data }
        TestHost.await { reply != null }
        MMKVUtils.saveObject("initSwitchResultBean", reply)
        // The saved time is the phone's wall clock in milliseconds.
        MMKVUtils.saveObject("initSwitchSavedAt", System.currentTimeMillis())
        // hardwareInfo is the id the server's logged events carry, which lets a test filter out
        // only its own device.
        return reply!!.hardwareInfo
    }

    /** The main screen with the bottom bar's [item] selected: the page it shows. */
    inline fun <reified F : Fragment> tab(item: Int): F {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = item
        // Only a resumed page counts, since a neighbouring page may exist without being resumed.
        val page = { main.supportFragmentManager.fragments.firstOrNull { it is F && it.isResumed } as F? }
        // Selecting an item changes the page asynchronously.
        TestHost.await { page() != null }
        return page()!!
    }
}
