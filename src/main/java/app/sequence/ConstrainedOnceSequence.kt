package app.sequence

import java.util.concurrent.atomic.AtomicReference

/**
 * A sequence that can be iterated only once; a second iterator() throws.
 */
class ConstrainedOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    /**
     * getAndSet(null) is atomic, so even when two threads race only one of them gets the source
     * and the other throws.
     */
    override fun iterator(): Iterator<T> =
        (sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")).iterator()
}
