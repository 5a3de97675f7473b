/*
 * Checks that keyframe holders turn a percent-to-value map into Android keyframes and
 * PropertyValuesHolders for a node's view model. The float holder fills a missing start from the
 * model. The XY holder splits value pairs into X and Y holders scaled by screen density. The color
 * holder parses hex colors, and an unparsable color comes out as opaque black.
 */
package com.bytedance.adsdk.ugeno

import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.app.Application
import com.bytedance.adsdk.ugeno.animation.ColorHolder
import com.bytedance.adsdk.ugeno.animation.FloatKeyframeHolder
import com.bytedance.adsdk.ugeno.animation.KeyframeHolder
import com.bytedance.adsdk.ugeno.animation.XYKeyframeHolder
import com.bytedance.adsdk.ugeno.core.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.TreeMap

@Config(application = Application::class, qualifiers = "xhdpi")
@RunWith(RobolectricTestRunner::class)
class KeyframeHolderTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The model supplies the starting values, alpha 0.5 and opaque green, which become the 0%
     * frames where the map has none.
     */
    private val source = ViewModel().apply { alpha = 0.5f; backgroundColor = 0xff00ff00.toInt() }

    /**
     * Renders each keyframe as fraction=value; the list defaults to the holder's main keyframes,
     * and yKeyframes can be passed to read the Y axis.
     */
    private fun frames(holder: KeyframeHolder, list: List<*> = holder.keyframes) =
        list.map { (it as Keyframe).let { k -> "${k.fraction}=${k.value}" } }

    @Test
    fun buildsHoldersFromAPercentMap() {
        // No 0% entry: the start comes from the node; the last value closes the animation at 1.
        val alpha = FloatKeyframeHolder(context, source, "alpha", TreeMap(mapOf(50f to "0.8")))
        val names = alpha.createHolders().map { (it as PropertyValuesHolder).propertyName }
        assertEquals(listOf("alpha"), names)
        assertEquals(listOf("0.0=0.5", "0.5=0.8", "1.0=0.8"), frames(alpha))

        // Translations are dp (density 2 here), split into an X and a Y holder.
        val move = XYKeyframeHolder(context, source, "translate", TreeMap(mapOf(0f to "[0,0]", 100f to "[10,20]")))
        assertEquals(listOf("translationX", "translationY"), move.createHolders().map { (it as PropertyValuesHolder).propertyName })
        // At xhdpi the density is 2, so 10 dp becomes 20 px on X and 20 dp becomes 40 px on Y.
        assertEquals(listOf("0.0=0.0", "1.0=20.0"), frames(move))
        assertEquals(listOf("0.0=0.0", "1.0=40.0"), frames(move, move.yKeyframes))

        val color = ColorHolder(context, source, "backgroundColor", TreeMap(mapOf(100f to "#ff0000", 50f to "bad")))
        color.createHolders()
        // The 0% frame is the model's green, the unparsable entry at 50% gives opaque black, and
        // the 100% entry is opaque red.
        assertEquals(listOf("0.0=${0xff00ff00.toInt()}", "0.5=${0xff000000.toInt()}", "1.0=${0xffff0000.toInt()}"), frames(color))
    }
}
