/*
 * Checks that ActionParser splits an action URI into scheme, name and query parameters, filling
 * $[key] placeholders from a JSON object. It also checks that ActionDispatcher hands actions to
 * the callback registered under their scheme, passing over nulls and schemes without a callback.
 */
package com.bytedance.adsdk.ugeno

import android.app.Application
import com.bytedance.adsdk.ugeno.action.ActionCallback
import com.bytedance.adsdk.ugeno.action.ActionDispatcher
import com.bytedance.adsdk.ugeno.action.ActionParser
import com.bytedance.adsdk.ugeno.action.ActionRegistry
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ActionDispatchTest {

    /**
     * The registry is shared static state, so it is emptied after each test to keep registrations
     * from reaching other tests.
     */
    @After
    fun clearRegistry() = ActionRegistry.registry.clear()

    @Test
    fun parsesAnActionUriAndDispatchesItToItsScheme() {
        // The $[link] placeholder takes the value under link in the JSON object; the dollar sign
        // is escaped in the Kotlin string.
        val action = ActionParser.parse("ugen://openUrl?url=\$[link]&id=7", JSONObject("""{"link":"https://example.com"}"""))
        // Sorting the params makes the printed order independent of the map's iteration order.
        assertEquals("ugen openUrl {id=7, url=https://example.com}",
            "${action.scheme} ${action.name} ${action.params.toSortedMap()}")
        // Without slashes the action still reads as scheme, name and parameters.
        val close = ActionParser.parse("ugen:close?delay=3", null)
        assertEquals("ugen close {delay=3}", "${close.scheme} ${close.name} ${close.params}")

        val ran = ArrayList<String>()
        ActionRegistry.registry["ugen"] = ActionCallback { event, actions -> actions.forEach { ran += "$event ${it.name}" } }
        // Of the three entries only the first reaches the callback: the null is passed over and
        // the other scheme has no callback, so ran holds a single line.
        ActionDispatcher().dispatch("onTap", arrayListOf(action, null, ActionParser.parse("other://close", null)))
        assertEquals(listOf("onTap openUrl"), ran)
    }
}
