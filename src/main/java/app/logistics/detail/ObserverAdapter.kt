/*
 * Wraps a function as both a LiveData Observer and a FunctionAdapter. Two wrappers of the same
 * function are equal and hash alike, so removeObserver can match an observer registered through a
 * different wrapper instance. Both kind branches behave the same.
 */
package app.logistics.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a one-argument function as a LiveData [Observer]. */
class ObserverAdapter(
    val block: (Any?) -> Any?,
    val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> if (other is Observer<*> && other is FunctionAdapter) block == other.functionDelegate else false
            else -> if (other is Observer<*> && other is FunctionAdapter) block == other.functionDelegate else false
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> block
            else -> block
        }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> block.hashCode()
            else -> block.hashCode()
        }
    }

    /**
     * The value is forwarded, and the function's return value is dropped.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> block(value)
            else -> block(value)
        }
    }
}
