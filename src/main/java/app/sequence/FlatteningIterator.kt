/*
 * Flattens a sequence of sequences. Each source element is mapped by outer.function, and the
 * result is turned into an iterator through ITERATOR_FUNCTION. Inner sequences that are empty are
 * skipped. Example: source [a, b] with f(a) empty and f(b) = [1, 2] yields 1, then 2.
 */
package app.sequence

/**
 * Flattening Iterator
 */
class FlatteningIterator<T>(private val outer: DerivedSequence<T>) : Iterator<T> {
    private val sourceIterator: Iterator<*> = (outer.source as Sequence<*>).iterator()
    private var itemIterator: Iterator<T>? = null

    // 0 for unknown, 1 for ready, 2 for done
    private var state = 0

    fun advance(): Boolean {
        // While the current inner iterator still has elements, the source is not read and the
        // iterator is simply marked ready.
        if (itemIterator?.hasNext() != true) {
            while (true) {
                if (!sourceIterator.hasNext()) {
                    state = 2
                    itemIterator = null
                    return false
                }
                val element = sourceIterator.next()
                // The mapped value must be a Sequence, or ITERATOR_FUNCTION throws
                // ClassCastException.
                val iterator = SequenceFunctions.ITERATOR_FUNCTION.invoke((outer.function as (Any?) -> Any?).invoke(element)) as Iterator<T>
                if (iterator.hasNext()) {
                    itemIterator = iterator
                    state = 1
                    return true
                }
            }
        }
        state = 1
        return true
    }

    override operator fun hasNext(): Boolean {
        if (state == 1)
            return true
        if (state == 2)
            return false
        return advance()
    }

    override operator fun next(): T {
        if (state == 2)
            throw NoSuchElementException()
        if (state == 0 && !advance())
            throw NoSuchElementException()
        // Resetting to 0 makes the next hasNext check the current inner iterator again before
        // pulling from the source.
        state = 0
        return itemIterator!!.next()
    }

    /**
     * Setting these from outside can break the rule that state 1 means itemIterator has a next
     * element.
     */
    fun setItemIterator(itemIterator: Iterator<T>?) {
        this.itemIterator = itemIterator
    }

    fun setState(state: Int) {
        this.state = state
    }
}
