/*
 * A lookahead filter: hasNext pulls source elements until one's predicate result equals matchValue
 * and parks it in nextItem, and next hands it over and resets the state so the following hasNext
 * searches again.
 */
package app.sequence

/**
 * Gives the elements whose predicate result equals the sequence's matchValue.
 */
class FilteringIterator<T>(private val parent: FilteringSequence<T>) : Iterator<T> {
    private val sourceIterator = parent.sequence.iterator()
    private var nextItem: T? = null

    // -1 for unknown, 0 for done, 1 for ready
    private var state = -1

    private fun computeNext() {
        while (sourceIterator.hasNext()) {
            val item = sourceIterator.next()
            // Kotlin == calls equals, so if matchValue is false, the elements the predicate
            // rejects are the ones given.
            if (parent.predicate(item) == parent.matchValue) {
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        state = -1
        return result as T
    }
}
