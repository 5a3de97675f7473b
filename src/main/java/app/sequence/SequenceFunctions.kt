/*
 * A single invoke shared by three singletons, chosen by kind. Kind 0 returns a Sequence's
 * iterator, kind 1 unwraps an IndexedValue's value, and any other kind tests the argument for
 * null.
 */
package app.sequence

import kotlin.jvm.internal.Lambda

/**
 * Sequence Functions
 */
class SequenceFunctions(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> ((arg as Sequence<*>).iterator())
            1 -> ((arg as IndexedValue<*>).value)
            else -> (arg == null)
        }
    }
    companion object {
        val ITERATOR_FUNCTION = SequenceFunctions(1, 0)
        val VALUE_FUNCTION = SequenceFunctions(1, 1)
        val NULL_CHECK_FUNCTION = SequenceFunctions(1, 2)
    }
}
