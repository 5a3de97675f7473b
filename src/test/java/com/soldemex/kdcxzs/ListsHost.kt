package com.soldemex.kdcxzs

import androidx.fragment.app.Fragment
import com.kongzue.dialogx.DialogX
import com.ok.common.base.BaseVMActivity
import com.soldemex.kdcxzs.databinding.ActivityMainBinding
import com.soldemex.kdcxzs.viewmodel.MainViewModel
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The lists' tests host their tab pages over the main screen's layout on the app's base activity, as MainActivity
 * does: MainActivity and MyApplication join the build with the home tab's chain. Until then the tests run on
 * BaseApplication and set up what MyApplication would (MMKV, DialogX).
 */
object ListsHost {
    fun app() = RuntimeEnvironment.getApplication().also {
        TestHost.phone(it)
        TestHost.server
        MMKV.initialize(it)
        DialogX.init(it)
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
