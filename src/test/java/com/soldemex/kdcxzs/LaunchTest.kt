/*
 * Launches SplashActivity from the package's launch intent in each server switch mode, or with no
 * active network, and checks which dialog shows and which screen is started next. The server is
 * shared by all tests, so splash ad events are counted from a size taken just before the launch.
 * Agreement is kept across launches within one test, which the second launch in several tests
 * checks. ShadowDialog.reset between launches makes a null latest dialog mean that the second
 * launch showed none.
 */
package com.soldemex.kdcxzs

import android.app.Dialog
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.view.View
import app.dialog.DismissibleDialog
import app.dialog.PrivacyAgreementDialog
import com.soldemex.kdcxzs.ui.activity.HtmlActivity
import com.soldemex.kdcxzs.ui.activity.MainActivity
import com.soldemex.kdcxzs.ui.activity.SplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * JUnit builds a new instance per test, so this initializer runs before each test: it prepares
     * the phone, touches the shared server and resets to a fresh process before any launch.
     */
    private val app = RuntimeEnvironment.getApplication().also { TestHost.phone(it); TestHost.server; TestHost.freshProcess() }

    /** Starts the launcher activity, as the phone does. */
    private fun launch(): SplashActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup drives the activity through create, start and resume, so the splash's launch logic
        // has run when it returns.
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /**
     * Reified so the type check and cast work on the dialog class given at the call site; it waits
     * until a dialog of that class is the latest and showing.
     */
    private inline fun <reified D : Dialog> dialog(): D {
        TestHost.await { (ShadowDialog.getLatestDialog() as? D)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as D
    }

    /**
     * The class name of the intent that nextStarted returns for the application; the !! fails the
     * test if it names no component.
     */
    private fun opened() = nextStarted(app).component!!.className

    private val main = MainActivity::class.java.name

    /** The splash ad's events the server logged, from the [from]th on. */
    private fun splashAdEvents(from: Int = 0) = TestHost.server.logEvents().filter { it["adformat"] == "splash" }.map { it["type"] }.drop(from)

    @Test
    fun launcherIsTheSplashScreen() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Checks the manifest: the package's launch intent must point at the splash.
        assertEquals("com.soldemex.kdcxzs.ui.activity.SplashActivity", launch.component!!.className)
    }

    @Test
    fun adFreeModeAsksForTheAgreementAgreeGoesOnAndTheNextLaunchRemembers() {
        TestHost.switches("adSwitch" to "0", "privacySwitch" to "1")
        // Baseline: the server log already holds other tests' events.
        val ads = splashAdEvents().size
        val splash = launch()
        val agreement = dialog<PrivacyAgreementDialog>()
        // The agreement text must carry the app's id as given here.
        assertTrue(agreement.privateIdText.text.contains("KD1015"))
        agreement.userAgreementText.performClick()
        // The user-agreement link must open HtmlActivity with this title.
        assertEquals(listOf(HtmlActivity::class.java.name, "用户协议"), nextStarted(app).let { listOf(it.component!!.className, it.getStringExtra("title")) })
        agreement.agreeLayout.performClick()
        assertEquals(main, opened())
        assertTrue(splash.isFinishing)
        // Ad-free mode: no splash ad event is logged during the whole launch.
        assertEquals(ads, splashAdEvents().size)

        // Clears the recorded dialogs so that the null check below concerns only the second
        // launch.
        ShadowDialog.reset()
        val again = launch()
        assertEquals(main, opened())
        assertTrue(again.isFinishing)
        // The agreement is remembered: no dialog on the second launch.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun everyInstalledAppOfTheServersWhiteListIsKept() {
        val white = listOf("com.tencent.mm", "com.eg.android.AlipayGphone")
        // Both packages are installed on the shadow package manager before the launch.
        white.forEach { name -> shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name }) }
        TestHost.switches("adSwitch" to "0", "privacySwitch" to "1")
        launch()
        dialog<PrivacyAgreementDialog>()
        // The stored list must equal the installed entries, in this order.
        assertEquals(white, BaseModuleSpUtils.getInstance().getStringList("whiteList"))
    }

    @Test
    fun decliningTheAgreementClosesTheSplashAndIsNotRemembered() {
        TestHost.switches("adSwitch" to "0", "privacySwitch" to "1")
        val splash = launch()
        dialog<PrivacyAgreementDialog>().disagreeButton.performClick()
        assertTrue(splash.isFinishing)
        // Declining starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowDialog.reset()
        // A fresh launch after declining asks again, so the refusal was not stored.
        launch()
        dialog<PrivacyAgreementDialog>()
    }

    @Test
    fun withoutNetworkTheNoNetworkDialogShowsAndItsButtonClosesTheApp() {
        // A null active network is the no-network case for the splash.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = launch()
        // The dialog's finish button closes the splash without starting any screen.
        dialog<DismissibleDialog>().findViewById<View>(R.id.btn_finish)!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theNoNetworkDialogGoesWhenTheSplashIsDestroyed() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The controller is kept, not just the activity, so the test can drive the splash to
        // destroy.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val noNetwork = dialog<DismissibleDialog>()
        splash.pause().stop().destroy()
        // Destroying the splash must dismiss the dialog it showed.
        assertFalse(noNetwork.isShowing)
    }

    @Test
    fun adModeStartsTheSdkShowsTheSplashAdThenTheMainScreen() {
        // Ad mode with privacySwitch 0 skips the agreement entirely.
        TestHost.switches("adSwitch" to "1", "privacySwitch" to "0")
        val ads = splashAdEvents().size
        val splash = launch()
        assertEquals(main, opened())
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(splash.isFinishing)
        // The three event types come from the splash ad after the main screen is started, so they
        // are awaited.
        TestHost.await { splashAdEvents(ads).containsAll(listOf("B0101", "B0102", "B0106")) }
    }

    @Test
    fun adAndPrivacyModeAsksFirstThenFollowsNatureAdSwitch() {
        TestHost.switches("adSwitch" to "1", "privacySwitch" to "1", "natureAdSwitch" to "1")
        val ads = splashAdEvents().size
        launch()
        // The agreement still comes first; the ad path only starts after agreeing.
        dialog<PrivacyAgreementDialog>().agreeLayout.performClick()
        assertEquals(main, opened())
        TestHost.await { splashAdEvents(ads).containsAll(listOf("B0102", "B0106")) }

        // agreed already, natureAdSwitch "0": straight to the main screen without an ad
        TestHost.switches("adSwitch" to "1", "privacySwitch" to "1", "natureAdSwitch" to "0")
        ShadowDialog.reset()
        // New baseline for the second launch, whose agreement is already stored.
        val shown = splashAdEvents().size
        launch()
        assertEquals(main, opened())
        assertEquals(shown, splashAdEvents().size)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun withTheServerDownOrASwitchPairNoModeNamesTheLaunchGoesOnInTheAdFreeMode() {
        TestHost.switches("adSwitch" to "0", "privacySwitch" to "0")
        launch()
        // Dismissed rather than agreed, so the next launch still asks.
        dialog<PrivacyAgreementDialog>().dismiss()
        ShadowDialog.reset()
        val port = TestHost.server.port()
        // With the server stopped the switch request fails, and the launch must still reach the
        // agreement, as in ad-free mode.
        TestHost.server.stop()
        try {
            launch()
            dialog<PrivacyAgreementDialog>()
        } finally {
            // Restarted on the same port in finally, so later tests find the server where the app
            // expects it.
            TestHost.server.start(port)
        }
    }
}
