/*
 * Checks layouts against the code that uses them by reading the project's source files from disk.
 * One test inflates every generated binding class by reflection. Another scans the main sources
 * with regular expressions for view lookups and for the layouts each file inflates, and requires
 * each looked-up id to exist there with the cast class. The last shows every dialog over a plain
 * AppCompatActivity.
 */
package com.soldemex.kdcxzs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.dialog.PermissionMessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /**
     * One set-up activity supplies the inflater, resources and window for all three tests.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Each binding's inflate() finds every view its bind() looks up, of the class it casts to. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The path is relative to the working directory; each .java file name is a binding class
        // name.
        val names = File("src/main/java/com/soldemex/kdcxzs/databinding").list()!!.map { it.removeSuffix(".java") }
        // A fixed count makes an added or removed binding fail here until the number is changed.
        assertEquals(35, names.size)
        for (name in names) {
            val inflate = Class.forName("com.soldemex.kdcxzs.databinding.$name").getMethod("inflate", LayoutInflater::class.java)
            try {
                // inflate is static, so invoke takes null as its receiver.
                assertNotNull(name, (inflate.invoke(null, activity.layoutInflater) as ViewBinding).root)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflective wrapper so the failure names the binding and its real
                // cause.
                throw AssertionError("$name: ${e.targetException}", e.targetException)
            }
        }
    }

    /**
     * Each screen, dialog and list row that inflates a layout itself (R.layout or its binding type) finds there every view it looks up (findViewById, a row's R.id), of the class it casts to.
     */
    @Test
    fun everyViewTheCodeLooksUpIsInItsLayoutWithItsClass() {
        val res = activity.resources
        // Group 1 takes the name in R.layout.name; group 2 takes the stem of a Binding type
        // argument, such as ActivityMain from <ActivityMainBinding>.
        val layouts = Regex("""R\.layout\.(\w+)|[ ,<](\w+)Binding>""")
        // Five alternatives: cast then id, generic type then id, and three id-only forms; only the
        // matching alternative's groups are non-empty.
        val lookups = Regex("""\((\w+)\)\s*this\.findViewById\(R\.id\.(\w+)\)|findViewById<(\w+)>\(R\.id\.(\w+)\)|""" +
            """this\.findViewById\(R\.id\.(\w+)\)|holder\.setText\(R\.id\.(\w+)|\((\w+)\) holder\.getView\(R\.id\.(\w+)\)""")
        fun type(name: String) = listOf("android.widget.", "android.view.", "androidx.viewpager2.widget.",
            "com.google.android.material.bottomnavigation.").firstNotNullOf { runCatching { Class.forName(it + name) }.getOrNull() }
        // getIdentifier returns 0 when the name is not a resource.
        fun id(name: String, type: String) = res.getIdentifier(name, type, activity.packageName)
        var checked = 0
        File("src/main/java").walk().filter { it.isFile && "databinding" !in it.path }.forEach { file ->
            val text = file.readText()
            val views = lookups.findAll(text).map { m ->
                val g = m.groupValues.drop(1).filter { it.isNotEmpty() }
                // Two groups are class and id; one group is an id, read as TextView for
                // holder.setText and View otherwise, so findViewById<TextView>(R.id.tv_title)
                // gives TextView paired with tv_title.
                if (g.size == 2) g[0] to g[1] else (if ("setText" in m.value) "TextView" else "View") to g[0]
            }.toList()
            if (views.isEmpty()) return@forEach
            val inflated = layouts.findAll(text).map { m ->
                val (name, binding) = m.destructured
                // Inserts an underscore before each capital that follows a lower-case letter or
                // digit: ActivityMain becomes Activity_Main, then activity_main.
                val layout = if (binding.isNotEmpty()) binding.replace(Regex("(?<=[a-z0-9])([A-Z])"), "_$1").lowercase() else name
                id(layout, "layout")
            }.filter { it != 0 }.map { activity.layoutInflater.inflate(it, FrameLayout(activity), false) }.toList()
            for ((cls, name) in views) {
                val found = inflated.mapNotNull { it.findViewById<View>(id(name, "id")) }
                // An id passes if any of the file's layouts holds it with the cast class.
                assertTrue("${file.name}: $cls $name", found.any { type(cls).isInstance(it) })
                checked++
            }
        }
        // A floor on the count keeps the test from passing when the patterns stop matching.
        assertTrue(checked > 40)
    }

    /** Each dialog shows over a screen with its own layout: its onCreate finds its views there. */
    @Test
    fun everyDialogShows() {
        // All but one are built through a constructor taking only a Context.
        val dialogs = listOf("DismissibleDialog", "FunctionGuideDialog", "GuideDialog", "OrderDialog", "OrderNoDialog",
            "OrderTextDialog", "PermissionDialog", "PrivacyAgreementDialog", "ScanResultDialog")
            .map { Class.forName("app.dialog.$it").getConstructor(Context::class.java).newInstance(activity) as Dialog } +
            PermissionMessageDialog(activity, R.style.MyDialog).also { it.activity = activity }
        for (dialog in dialogs) {
            dialog.show()
            // Exactly one child in the content frame shows that the dialog set its layout once.
            assertTrue(dialog.javaClass.simpleName, dialog.isShowing && dialog.findViewById<FrameLayout>(android.R.id.content)!!.childCount == 1)
            dialog.dismiss()
        }
    }
}
