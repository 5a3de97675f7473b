/*
 * Yields a seed from parent.function, then each later value by passing the previous one to
 * parent.source, and stops at the first null. Example: seed 1 with n -> if (n < 3) n + 1 else null
 * yields 1, 2, 3.
 */
package app.sequence

/**
 * Generator Iterator
 */
class GeneratorIterator<T>(private val parent: DerivedSequence<T>) : Iterator<T> {
    private var nextValue: Any? = null

    // -2 before the first value, -1 for unknown, 0 for done, 1 for ready
    private var state = -2

    fun computeNext() {
        // State -2 uses the initial-value function only once; every later call feeds the value
        // just returned.
        nextValue = when (state) {
            -2 -> (parent.function as () -> Any?).invoke()
            else -> (parent.source as (Any?) -> Any?).invoke(nextValue!!)
        }
        state = if (nextValue == null) 0 else 1
    }

    override operator fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override operator fun next(): T {
        if (state < 0)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = nextValue
        // State -1 defers computing the following value until hasNext or next is called again.
        state = -1
        return result as T
    }

    fun setNextItem(nextItem: Any?) {
        this.nextValue = nextItem
    }

    fun setNextState(nextState: Int) {
        this.state = nextState
    }
}
