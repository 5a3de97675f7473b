package com.soldemex.kdcxzs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): plays the phone's part. Robolectric builds MyApplication from the manifest,
 * this starts the replacement server and launches the manifest's launcher activity, follows every activity the app starts, prints each one
 * and saves a PNG of its screen under target/screens/. Not part of the test run (see the pom).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    private val screens = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }

    @Test
    fun start() {
        // The replacement server, in the switch mode given as -Dstart.switches=adSwitch=1,privacySwitch=0
        System.getProperty("start.switches", "").split(',').filter { '=' in it }
            .map { it.substringBefore('=') to it.substringAfter('=') }
            .let { TestHost.switches(*it.toTypedArray()) }
        println("server: ${TestHost.server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        TestHost.phone(app)
        // The launcher intent starts the walk, as a phone's home screen would.
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var current: Activity? = null
        // Each step idles 100 ms of app time, so the default of 15 seconds gives 150 steps.
        val steps = System.getProperty("start.seconds", "15").toLong() * 10
        for (step in 0 until steps) {
            next?.let { intent ->
                current?.let { save(it) }
                val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                println("opened: ${type.name}")
                current = Robolectric.buildActivity(type, intent).setup().get()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // lets the app's network threads answer
            next = shadowOf(app).nextStartedActivity
            // The activity finished without starting another one: its last screen is saved and
            // nothing is followed after it.
            if (next == null && current?.isFinishing == true) {
                println("finished: ${current!!.javaClass.name}")
                save(current!!)
                current = null
            }
        }
        current?.let { save(it) }
    }

    private fun save(activity: Activity) {
        val view = activity.window.decorView
        // A decor view that was never laid out has no size, and Bitmap.createBitmap throws on a
        // zero width or height.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Named by class only, so a later visit to the same activity overwrites the earlier PNG.
        val file = File(screens, activity.javaClass.simpleName + ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
