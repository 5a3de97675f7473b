package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Launches a coroutine from Java: bit 1 of [defaults] means no context of its own is given. */
object CoroutineLauncher {
    /**
     * With the low bit set or a null context, the launch gets EmptyCoroutineContext, so it uses
     * only the scope's context.
     */
    @JvmStatic
    fun launch(defaults: Int, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit, scope: CoroutineScope): Job =
        scope.launch(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context) { block(this) }
}
