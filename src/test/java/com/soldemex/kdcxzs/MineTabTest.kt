/*
 * Drives the Mine tab of a main activity that Robolectric builds directly. mineTab selects the
 * fourth bottom item and waits for its page. open taps a row, takes the intent that the tap
 * started from the application's shadow, and builds that activity from it. backCloses taps the
 * screen's back view and checks that the activity finishes. Each test chains these helpers. open
 * pops the started intent from the queue, so the next tap's start is the one read next.
 */
package com.soldemex.kdcxzs

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.soldemex.kdcxzs.ui.activity.AboutWeActivity
import com.soldemex.kdcxzs.ui.activity.FeedBackActivity
import com.soldemex.kdcxzs.ui.activity.HtmlActivity
import com.soldemex.kdcxzs.ui.activity.MainActivity
import com.soldemex.kdcxzs.ui.fragment.MineFragment
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseAppConstans
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Mine tab, reached from the main screen's bottom bar: each row opens its screen, and back closes it. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private val app = ListsHost.app()

    private fun mineTab(): MineFragment {
        // setup runs create, start and resume, so the bottom bar is laid out and live before its
        // selection changes.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_mine
        // The main pager tags its pages "f" plus their position, so the Mine page at position 3 is
        // f3. It is created and resumed only after looper time passes, which is why the helper
        // awaits it.
        TestHost.await { main.supportFragmentManager.findFragmentByTag("f3")?.isResumed == true }
        return main.supportFragmentManager.findFragmentByTag("f3") as MineFragment
    }

    /** Taps [row] and follows the screen it starts, which must be [type]. */
    private fun <A : Activity> MineFragment.open(row: Int, type: Class<A>): A {
        // A missing row id makes findViewById return null, and the !! then fails with an
        // exception, so a wrong id crashes instead of opening some other screen.
        requireView().findViewById<android.view.View>(row)!!.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue. The loop
        // keeps giving looper time until the click's handler has called startActivity.
        TestHost.await { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(type.name, next!!.component!!.className)
        // The screen is built from the very intent the app sent, so the extras it reads are the
        // app's own.
        return Robolectric.buildActivity(type, next).setup().get()
    }

    private fun Activity.backCloses(back: Int) {
        findViewById<android.view.View>(back)!!.performClick()
        // isFinishing turns true as soon as finish is called, so no looper time is needed before
        // the check.
        assertTrue(isFinishing)
    }

    @Test
    fun documentRowsOpenTheWebPageWithTheirTitleAndAddress() {
        val tab = mineTab()
        // Each row is paired with the title its web page must show and the address constant it
        // must load.
        for ((row, page) in listOf(
            R.id.rv_xieyi to ("用户协议" to BaseAppConstans.xieyi),
            R.id.rv_yinsi to ("隐私政策" to BaseAppConstans.yinsi),
            R.id.rv_geren to ("个人信息收集清单" to BaseAppConstans.geren_collect),
            R.id.rv_sdk to ("第三方SDK清单" to BaseAppConstans.sdk_collect),
        )) {
            val html = tab.open(row, HtmlActivity::class.java)
            assertEquals(page.first, html.binding.tvTitle.text.toString())
            // The shadow WebView records the last URL passed to loadUrl, which shows what the page
            // actually loaded.
            assertEquals(page.second, shadowOf(html.binding.web).lastLoadedUrl)
            // Each page is closed before the next row is tapped, so the next started intent
            // belongs to the next row.
            html.backCloses(R.id.back)
        }
    }

    @Test
    fun feedbackSubmitWaitsForBothFieldsThenClearsAndConfirms() {
        val feedback = mineTab().open(R.id.rv_fankui, FeedBackActivity::class.java)
        val b = feedback.binding
        // The steps trace how the button follows both fields on every change: both empty gives
        // off, suggestion only gives off, both filled gives on, and suggestion cleared gives off
        // again.
        assertFalse(b.mBoxBtn.isEnabled)
        b.mSuggestionEdit.setText("查件很方便")
        assertFalse(b.mBoxBtn.isEnabled)
        b.mConnectionEdit.setText("13800000000")
        assertTrue(b.mBoxBtn.isEnabled)
        b.mSuggestionEdit.setText("")
        assertFalse(b.mBoxBtn.isEnabled)
        b.mSuggestionEdit.setText("查件很方便")
        b.mBoxBtn.performClick()
        // Submitting empties both fields, and that is why the button is disabled again afterwards.
        assertEquals(listOf("", ""), listOf(b.mSuggestionEdit.text.toString(), b.mConnectionEdit.text.toString()))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertFalse(b.mBoxBtn.isEnabled)
        feedback.backCloses(R.id.head_back)
    }

    @Test
    fun aboutShowsThePackagesVersion() {
        val about = mineTab().open(R.id.rv_about, AboutWeActivity::class.java)
        // The expected text comes from the package manager instead of a literal, so the test holds
        // for whatever versionName the build sets.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals(version, about.findViewById<TextView>(R.id.tv_version_name)!!.text.toString())
        about.backCloses(R.id.head_back)
    }
}
