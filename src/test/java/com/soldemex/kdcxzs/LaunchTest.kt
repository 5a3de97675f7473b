package com.soldemex.kdcxzs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.dialog.DismissibleDialog
import app.dialog.PrivacyAgreementDialog
import com.soldemex.kdcxzs.ui.activity.HtmlActivity
import com.soldemex.kdcxzs.ui.activity.MainActivity
import com.soldemex.kdcxzs.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launch: from the launcher through the server's switch mode (or no network) to the screen it leads to. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication().also { TestHost.phone(it); TestHost.server; freshProcess() }

    /** Starts the launcher activity, as the phone does. */
    private fun launch(): SplashActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    private fun next(): Intent {
        var next: Intent? = null
        TestHost.await { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    private inline fun <reified D : Dialog> dialog(): D {
        TestHost.await { (ShadowDialog.getLatestDialog() as? D)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as D
    }

    /** The splash ad's events the server logged, from the [from]th on. */
    private fun splashAdEvents(from: Int = 0) = TestHost.server.logEvents().filter { it["adformat"] == "splash" }.map { it["type"] }.drop(from)

    @Test
    fun launcherIsTheSplashScreen() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("com.soldemex.kdcxzs.ui.activity.SplashActivity", launch.component!!.className)
    }

    @Test
    fun adFreeModeAsksForTheAgreementItsLinksOpenTheTextsAgreeGoesOnAndTheNextLaunchRemembers() {
        TestHost.switches("adSwitch" to "0", "privacySwitch" to "1")
        val ads = splashAdEvents().size
        val splash = launch()
        val agreement = dialog<PrivacyAgreementDialog>()
        assertTrue(agreement.privateIdText.text.contains("KD1015"))
        agreement.userAgreementText.performClick()
        assertEquals(listOf(HtmlActivity::class.java.name, "用户协议"), next().let { listOf(it.component!!.className, it.getStringExtra("title")) })
        agreement.agreeLayout.performClick()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(ads, splashAdEvents().size)

        ShadowDialog.reset()
        val again = launch()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertTrue(again.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun decliningTheAgreementClosesTheSplashAndIsNotRemembered() {
        TestHost.switches("adSwitch" to "0", "privacySwitch" to "1")
        val splash = launch()
        dialog<PrivacyAgreementDialog>().disagreeButton.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowDialog.reset()
        launch()
        dialog<PrivacyAgreementDialog>()
    }

    @Test
    fun withoutNetworkTheNoNetworkDialogShowsAndItsButtonClosesTheApp() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch()
        val dialog = dialog<DismissibleDialog>()
        dialog.findViewById<View>(R.id.btn_finish)!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun adModeWithoutPrivacyStartsTheSdkShowsTheSplashAdThenTheMainScreen() {
        TestHost.switches("adSwitch" to "1", "privacySwitch" to "0")
        val ads = splashAdEvents().size
        val splash = launch()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(splash.isFinishing)
        TestHost.await { splashAdEvents(ads).containsAll(listOf("B0101", "B0102", "B0106")) }
    }

    @Test
    fun adAndPrivacyModeAsksFirstThenFollowsNatureAdSwitch() {
        TestHost.switches("adSwitch" to "1", "privacySwitch" to "1", "natureAdSwitch" to "1")
        val ads = splashAdEvents().size
        launch()
        dialog<PrivacyAgreementDialog>().agreeLayout.performClick()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        TestHost.await { splashAdEvents(ads).containsAll(listOf("B0102", "B0106")) }

        // agreed already, natureAdSwitch "0": straight to the main screen without an ad
        TestHost.switches("adSwitch" to "1", "privacySwitch" to "1", "natureAdSwitch" to "0")
        ShadowDialog.reset()
        val shown = splashAdEvents().size
        launch()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
        assertEquals(shown, splashAdEvents().size)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun withTheServerDownTheLaunchGoesOnInTheAdFreeMode() {
        val port = TestHost.server.port()
        TestHost.server.stop()
        try {
            launch()
            dialog<PrivacyAgreementDialog>()
        } finally {
            TestHost.server.start(port)
        }
    }
}
