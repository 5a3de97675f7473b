package com.soldemex.kdcxzs

import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.soldemex.kdcxzs.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

// MyApplication is not in the build yet (pom exclusion list): a plain Application hosts the manifest.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Each binding's inflate() finds every view its bind() looks up, of the class it casts to. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val names = File("src/main/java/com/soldemex/kdcxzs/databinding").list()!!.map { it.removeSuffix(".java") }
        assertEquals(35, names.size)
        for (name in names) {
            val inflate = Class.forName("com.soldemex.kdcxzs.databinding.$name").getMethod("inflate", LayoutInflater::class.java)
            try {
                assertNotNull(name, (inflate.invoke(null, activity.layoutInflater) as ViewBinding).root)
            } catch (e: InvocationTargetException) {
                throw AssertionError("$name: ${e.targetException}", e.targetException)
            }
        }
    }

    /** The resource numbers the code writes as literals name the resources it means. */
    @Test
    fun numbersInTheCodeResolve() {
        // overridePendingTransition(2130772069, 2130772072)
        assertNotNull(AnimationUtils.loadAnimation(activity, 2130772069))
        assertNotNull(AnimationUtils.loadAnimation(activity, 2130772072))
        // TabNavigationListener's tab ids, in the pager's page order
        val menu = ActivityMainBinding.inflate(activity.layoutInflater).bottomNavigationView.menu
        assertEquals(listOf(2131231916, 2131231912, 2131231917, 2131231918), (0 until menu.size()).map { menu.getItem(it).itemId })
        // LogisticsDetailCallback's status icons, IndexFragment's dialog style
        for (icon in listOf(2131623943, 2131623954, 2131623956, 2131623962, 2131623965, 2131623966)) {
            assertEquals("mipmap", activity.resources.getResourceTypeName(icon))
            assertNotNull(activity.getDrawable(icon))
        }
        assertEquals("MyDialog", activity.resources.getResourceEntryName(2131886379))
    }
}
