/*
 * Builds Handlers for a looper and prefers asynchronous ones, choosing how to create them by API
 * level.
 */
package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    @JvmField
    val DEFAULT_KIND = 0
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // a failure while building the main-thread context only yields null
        val mainContext = runCatching { AdView(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
		var target = looper
		return target.let{
        // From API 28 the public static createAsync factory is called through reflection. Below
        // that, the non-public constructor taking an async flag is tried with true. A plain
        // synchronous Handler is the fallback when that constructor is missing.
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            method.invoke(null, target) as Handler

        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    *arrayOf(java.lang.Boolean.TYPE)
                )
                constructor.newInstance(target, null, java.lang.Boolean.TRUE)
            } catch (e: NoSuchMethodException) {
                Handler(target)
            }

        }
    }

	}
}
