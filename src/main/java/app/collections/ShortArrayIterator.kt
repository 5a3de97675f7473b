package app.collections

/**
 * Walks a ShortArray, giving each value as a UShort. kind is the view its caller asks for; the
 * UShort view is 3.
 */
class ShortArrayIterator(private val array: ShortArray, @JvmField val kind: Int) : Iterator<UShort> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    /**
     * toUShort keeps the bits, so -1 becomes 65535. Past the end, the exception message is the
     * index.
     */
    override fun next(): UShort =
        if (index < array.size) array[index++].toUShort() else throw NoSuchElementException(index.toString())
}
