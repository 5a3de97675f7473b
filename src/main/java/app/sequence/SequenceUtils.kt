package app.sequence

/**
 * Sequence Utils
 */

/**
 * Returns this sequence if it already is a [ConstrainedOnceSequence], otherwise wraps it in one.
 */
fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // A sequence that is already wrapped is returned as is, never wrapped twice.
    return if (this is ConstrainedOnceSequence) this else ConstrainedOnceSequence(this)
}

/**
 * Returns the number of elements in this sequence.
 */
fun <T> Sequence<T>.count(): Int {
    var count = 0
    for (element in this) {
        // An Int past Int.MAX_VALUE wraps to a negative number, and that wrap signals the
        // overflow.
        if (++count < 0) {
            throw ArithmeticException("Count overflow has happened.")
        }
    }
    return count
}

/**
 * Creates a generator sequence whose values are produced by [nextFunction] until it returns null.
 */
fun <T : Any> generateSequence(nextFunction: () -> T?): Sequence<T> = DerivedSequence<T>(
    nextFunction,
    { _: Any? -> nextFunction() },
).constrainOnce()

/**
 * Creates a sequence that starts with [seed] and calculates the next elements with [nextFunction].
 * A null [seed] gives an empty sequence.
 */
fun <T : Any> generateSequence(nextFunction: (T) -> T?, seed: T?): Sequence<T> = when (seed) {
    null -> emptySequence()
    else -> DerivedSequence<T>({ seed }, nextFunction)
}

/**
 * Joins this sequence into a string. The elements of the string are derived from the transform callback
 */
fun Sequence<*>.joinToString(
    separator: String,
    transform: ((Any?) -> CharSequence)? = null,
): String {
    val buffer = StringBuilder()
    buffer.append("")
    var count = 0
    for (element in this) {
        // The separator goes before every element but the first, so three elements get two
        // separators.
        if (++count > 1) {
            buffer.append(separator)
        }
        buffer.append(transform?.invoke(element) ?: element.toString())
    }
    buffer.append("")
    return buffer.toString()
}

/**
 * Returns a sequence which iterates over elements of initial sequence and maps those
 * using [transform] callback.
 */
fun <T, R> Sequence<T>.map(transform: (T) -> R): DerivedSequence<R> {
    // Kind 1 selects MappingIterator; transform runs only while iterating.
    return DerivedSequence<R>(this, transform, 1)
}

/**
 * Returns a list containing all elements of the original sequence.
 */
fun <T> Sequence<T>.toList(): List<T> {
    val iterator = iterator()
    // The empty and single-element cases return before any ArrayList is allocated; only two or
    // more elements build one.
    if (!iterator.hasNext()) {
        return emptyList()
    }
    val element = iterator.next()
    if (!iterator.hasNext()) {
        return listOf(element)
    }
    val list = ArrayList<T>()
    list.add(element)
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}
