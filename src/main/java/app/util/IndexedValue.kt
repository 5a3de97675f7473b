package app.util

/**
 * Data class representing a value with its index in an indexed collection.
 * @param index The index of the value in the collection.
 * @param value The value at the specified index.
 */
data class IndexedValue<out T>(public val index: Int,  val value: T) {

    /**
     * Returns a string representation of this object.
     *
     * @return A string representation of this object.
     */
    override fun toString() : String {
        return "IndexedValue(index=$index, value=$value)"
    }

    /**
     * Returns the hash code value for this object.
     * @return The hash code value for this object.
     */
    override fun hashCode() : Int {
        // Uses the same fields as equals, with null values hashing to 0. For example, index 2 with
        // a value hash of 5 gives 2 * 31 + 5 = 67.
        return index.hashCode() * 31 + (value?.hashCode() ?: 0)
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * @param other The object to compare with.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other !is IndexedValue<*>) return false
        if (this.index != other.index) return false
        // Values are compared with ==, so distinct but equal values count as equal.
        if (this.value != other.value) return false
        return true
    }
}
