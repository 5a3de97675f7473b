/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each changed value to
 * function. Equality and hashing go only through the wrapped function, so two wrappers around the
 * same function behave as the same observer in collections that use equals and hashCode. Every
 * branch on kind does the same thing, so kind never changes behaviour.
 */
package app.logistics.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?>, FunctionAdapter {

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals function, so
     * comparison works across wrapper classes and not only against another ObserverWrapper.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            2 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            3 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            4 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            5 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            6 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            2 -> function
            3 -> function
            4 -> function
            5 -> function
            6 -> function
            else -> function
        }
    }

    /**
     * Hashes only function to stay consistent with equals; wrappers that differ only in kind are
     * equal and hash alike.
     */
    override fun hashCode(): Int {
        return when (kind) {
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            5 -> function.hashCode()
            6 -> function.hashCode()
            else -> function.hashCode()
        }
    }

    /**
     * The function's return value is discarded, and any exception it throws reaches the caller of
     * onChanged.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

}
