/*
 * Exposes a ShortArray as a read-only collection of UShort values by reinterpreting the bits of
 * each stored short.
 */
package app.collections

@JvmInline
value class ReadOnlyUShortArray(val storage: ShortArray) : Collection<UShort> {
    override val size: Int
        get() = storage.size

    /**
     * toShort keeps the bits, so 65535u matches a stored -1.
     */
    operator override fun contains(element: UShort): Boolean = storage.any { it == element.toShort() }

    /**
     * Non-UShort elements give false, and an empty collection gives true.
     */
    override fun containsAll(elements: Collection<UShort>): Boolean =
        (elements as Collection<*>).all { it is UShort && contains(it) }

    override fun isEmpty(): Boolean = storage.size == 0

    operator override fun iterator(): Iterator<UShort> = ShortArrayIterator(storage, 3)

    override fun toString(): String = "UShortArray(storage=${storage.contentToString()})"
}
