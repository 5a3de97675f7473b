/*
 * Builds the main-thread dispatcher once, on first access. It creates a MainDispatcherLoader and
 * then wraps a handler for the main looper in a CoroutineContextType.
 */
package app.mainloop

import android.os.Looper
import app.async.CoroutineContextType
import app.async.MainDispatcherLoader
import app.async.MainHandlerFactory
import java.util.ServiceConfigurationError

object IoDispatcher {

    @JvmField
    val mainDispatcher: CoroutineContextType

    init {
        val runtimeValue = RuntimeConfig.value
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()
        val factories = try {
            arrayOf(MainDispatcherLoader()).asList().iterator()
        } catch (e: Throwable) {
            // Any failure while creating the loader is rethrown as ServiceConfigurationError, so
            // initialization of this object fails.
            throw ServiceConfigurationError(e.message, e)
        }
        // The first available factory provides the main dispatcher
        val dispatcher = factories.asSequence().toList().firstOrNull()
            ?: throw IllegalStateException(
                "Module with the Main dispatcher is missing. " +
                        "Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                        "and ensure it has the same version as 'kotlinx-coroutines-core'"
            )
        // Without a main looper, initialization stops with IllegalStateException.
        val looper = Looper.getMainLooper() ?: throw IllegalStateException("The main looper is not available")
        mainDispatcher = CoroutineContextType(MainHandlerFactory.createHandler(looper))
    }
}
