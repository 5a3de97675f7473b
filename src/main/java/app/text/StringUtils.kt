package app.text

/** String checks the screens make on tracking numbers ("sf", "kye" prefixes and the like). */
object StringUtils {
    /**
     * Both arguments are passed straight through to Kotlin's contains, startsWith and equals.
     */
    fun containsIgnoreCase(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /**
     * Two nulls count as equal. A null and a non-null never do.
     */
    fun isEqual(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)
}
