package com.soldemex.kdcxzs

import androidx.fragment.app.Fragment
import com.ok.common.base.BaseVMActivity
import com.soldemex.kdcxzs.databinding.ActivityMainBinding
import com.soldemex.kdcxzs.viewmodel.MainViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The lists' tests host their tab pages over the main screen's layout on the app's base activity, as MainActivity does. */
object ListsHost {
    fun app() = RuntimeEnvironment.getApplication().also {
        TestHost.phone(it)
        TestHost.server
    }

    fun <F : Fragment> page(fragment: F): F {
        val controller = Robolectric.buildActivity(PageHost::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}

class PageHost : BaseVMActivity<MainViewModel, ActivityMainBinding>()
