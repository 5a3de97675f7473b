/*
 * Drives the home tab's scan and gallery buttons inside the real main screen that HomeHost.home()
 * reaches. It then answers each started-for-result intent itself, as the scanner, the gallery or
 * the permission prompt would. A scanned or decoded code must show in ScanResultDialog, and
 * confirming it must start the detail screen for that same code; an image without a barcode leads
 * to OrderNoDialog instead. In ad mode each step waits for a cached interstitial first and then
 * checks the server's shown count at a given place. The camera-prompt test grants nothing up
 * front; the others grant through the shadow application before tapping.
 */
package com.soldemex.kdcxzs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import ads.AdType
import app.dialog.GuideDialog
import app.dialog.OrderNoDialog
import app.dialog.PermissionDialog
import app.dialog.PermissionMessageDialog
import app.dialog.ScanResultDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.Intents
import com.google.zxing.oned.Code128Writer
import com.journeyapps.barcodescanner.CaptureActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The home tab's scan and gallery buttons (jobs 4, 5): the code is confirmed, then queried. Real pixels for the gallery's decode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScanTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: it reads HomeHost.main at each use, so it follows the
     * controller set by the latest HomeHost.home() call and is only valid after that call.
     */
    private val main get() = HomeHost.main.get()

    /** The intent the tab started for a result, answered as the scanner or the gallery answers. */
    private fun answer(type: String, resultCode: Int, data: Intent?) = shadowOf(main).receiveResult(HomeHost.started(type), resultCode, data)

    /**
     * The scanner's answer carries the code under the extra key the ZXing capture screen returns
     * it in.
     */
    private fun scanned(code: String) = Intent().putExtra(Intents.Scan.RESULT, code)

    /** A picked image: white, with [code] as a Code 128 barcode when given. */
    private fun picked(code: String?): Intent {
        // 480 by 160 leaves a white margin round the 400 by 100 barcode: placed at x 40 and y 30,
        // it ends at x 440 and y 130, so 40 pixels stay free on each side and 30 above and below
        // for the decoder.
        val bitmap = Bitmap.createBitmap(480, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (code != null) {
            val bars = Code128Writer().encode(code, BarcodeFormat.CODE_128, 400, 100)
            // Sets only the pixels the bit matrix marks true; every other pixel stays white from
            // eraseColor.
            for (x in 0 until bars.width) for (y in 0 until bars.height) if (bars[x, y]) bitmap.setPixel(40 + x, 30 + y, Color.BLACK)
        }
        // The code in the name keeps each picked image in its own file; a pick without a code is
        // written as picked-null.png.
        val file = File(app.cacheDir, "picked-$code.png")
        // PNG is lossless, so the decode reads exactly the pixels drawn above.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Intent().setData(Uri.fromFile(file))
    }

    /** Waits for the confirm dialog showing [code] and confirms it; the detail of [code] opens. */
    private fun confirmOpensTheDetail(code: String) {
        // The safe cast lets the wait go on while the latest dialog is of another type or there is
        // none yet.
        TestHost.await { (ShadowDialog.getLatestDialog() as? ScanResultDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as ScanResultDialog
        assertEquals(code, dialog.resultText.text.toString())
        dialog.confirmButton.performClick()
        // HomeHost.queried takes the next started activity, which must be the detail screen, and
        // reads the number it was given.
        assertEquals(code, HomeHost.queried())
    }

    /**
     * binding!! throws if the fragment's view is gone, so these helpers only work while the tab is
     * shown.
     */
    private fun IndexFragment.scan() = binding!!.rvScanCode.performClick()

    private fun IndexFragment.gallery() = binding!!.rvLocalCode.performClick()

    /**
     * Granting both permissions up front keeps the buttons from asking, so a tap goes straight to
     * the scanner or the gallery.
     */
    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

    @Test
    fun aScanIsConfirmedThenQueriedAndACancelledScanToasts() {
        grant()
        val home = HomeHost.home()
        home.scan()
        // The scanner is matched by its class name, since HomeHost.started compares the started
        // component's class.
        answer(CaptureActivity::class.java.name, Activity.RESULT_OK, scanned("YT7512345678901"))
        confirmOpensTheDetail("YT7512345678901")

        home.scan()
        // A cancelled scan carries no data; the tab answers it with a toast and no dialog.
        answer(CaptureActivity::class.java.name, Activity.RESULT_CANCELED, null)
        assertEquals("已取消", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPickedImageWithABarcodeIsConfirmedAndOneWithoutAsksForTheNumber() {
        grant()
        val home = HomeHost.home()
        home.gallery()
        // The gallery intent names no component, so it is matched by its action.
        answer(Intent.ACTION_PICK, Activity.RESULT_OK, picked("JD0098765432101"))
        confirmOpensTheDetail("JD0098765432101")

        home.gallery()
        // A plain white image decodes to nothing, and the tab then asks for the number by hand
        // through OrderNoDialog.
        answer(Intent.ACTION_PICK, Activity.RESULT_OK, picked(null))
        TestHost.await { ShadowDialog.getLatestDialog() is OrderNoDialog }
    }

    @Test
    fun inAdModeScanAndGalleryGoThroughTheirAds() {
        grant()
        val home = HomeHost.home("adSwitch" to "1", "privacySwitch" to "0")
        TestHost.await { ShadowDialog.getLatestDialog() is GuideDialog } // the first entry's chain waits on its guide
        // one interstitial id: each shown interstitial leaves the cache empty until its refill lands
        TestHost.await { TestHost.cached(AdType.interstitial) }
        home.scan()
        answer(CaptureActivity::class.java.name, Activity.RESULT_OK, scanned("YT7512345678901"))
        // Counts are per device and home() starts a new phone, so the one interstitial shown at
        // place 22 belongs to this scan.
        TestHost.await { HomeHost.shown("interstitial", 22) == 1 }
        // Confirming shows a second interstitial, at place 35, so the cache must have refilled
        // first.
        TestHost.await { TestHost.cached(AdType.interstitial) }
        confirmOpensTheDetail("YT7512345678901")
        TestHost.await { HomeHost.shown("interstitial", 35) == 1 }

        TestHost.await { TestHost.cached(AdType.interstitial) }
        home.gallery()
        answer(Intent.ACTION_PICK, Activity.RESULT_OK, picked("JD0098765432101"))
        // The gallery's place, 28, is counted apart from the scan's 22.
        TestHost.await { HomeHost.shown("interstitial", 28) == 1 }
        confirmOpensTheDetail("JD0098765432101")
    }

    @Test
    fun askedForTheCameraARefusalOffersTheSettingsWithoutScanningAndAGrantScans() {
        // No grant here, so each scan tap must go through the camera request.
        val home = HomeHost.home()
        // The first pass refuses and the second grants; the loop body checks the prompt the same
        // way both times.
        for (answer in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            home.scan()
            // The explanatory dialog shows while the system prompt is pending.
            TestHost.await { (ShadowDialog.getLatestDialog() as? PermissionMessageDialog)?.isShowing == true }
            // Android's permission prompt, answered
            val prompt = HomeHost.started("android.content.pm.action.REQUEST_PERMISSIONS")
            val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
            // A scan asks for the camera alone, not the image permission.
            assertEquals(listOf(Manifest.permission.CAMERA), prompt.getStringArrayExtra(names)!!.toList())
            // The shadow's permission state is set before the result arrives, so the app's own
            // check after the answer agrees with it.
            if (answer == PackageManager.PERMISSION_GRANTED) grant()
            shadowOf(main).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra(names, arrayOf(Manifest.permission.CAMERA))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(answer)))
            // Either answer must close the explanatory dialog; last picks the one shown in this
            // pass.
            TestHost.await { !ShadowDialog.getShownDialogs().last { it is PermissionMessageDialog }.isShowing }
        }
        // The refusal must have shown PermissionDialog, the settings offer.
        assertEquals(true, ShadowDialog.getShownDialogs().any { it is PermissionDialog })
        // Requires the next started activity to be the scanner; had the refusal started one, the
        // second pass's prompt lookup would have met it first and failed.
        HomeHost.started(CaptureActivity::class.java) // once, after the grant
        // Drains the rest of the started queue: no second scanner start may remain in it.
        assertEquals(null, generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == CaptureActivity::class.java.name })
    }
}
