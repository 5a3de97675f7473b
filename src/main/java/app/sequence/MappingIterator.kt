package app.sequence

/**
 * Gives each element of the parent's source passed through the parent's function.
 */
class MappingIterator<T>(private val parent: DerivedSequence<T>) : Iterator<T> {
    /**
     * Each MappingIterator opens its own iterator over the source.
     */
    private val sourceIterator: Iterator<*> = (parent.source as Sequence<*>).iterator()

    override fun hasNext(): Boolean = sourceIterator.hasNext()

    /**
     * The function runs lazily, once per next() call. Its result is cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun next(): T = (parent.function as (Any?) -> Any?).invoke(sourceIterator.next()) as T
}
