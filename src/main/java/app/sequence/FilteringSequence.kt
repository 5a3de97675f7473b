/*
 * Holds a source sequence, matchValue and a predicate; each iterator() call builds a fresh
 * FilteringIterator over them.
 */
package app.sequence

/**
 * Filtering Sequence
 */
class FilteringSequence<T>(
    val sequence: Sequence<T>,
    val matchValue: Boolean,
    val predicate: (T) -> Boolean,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = FilteringIterator(this)
}
