/*
 * Stateless top-level helpers that build strings. They map int codes to names, returning the
 * string "null" for unknown codes, and concatenate prefixes, numbers and suffixes through
 * StringBuilder. A few small arithmetic helpers are included. The three builder…Check functions
 * ignore every argument except start.
 */
package app.text

import android.util.Log

/**
 * Codes 1 to 10 map to names. Zero or any other code gives the four-letter string "null", not a
 * null reference.
 */
fun jsonTokenName(type: Int): String {
    return when (type) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}

/**
 * For example, value 5, offset 2, scale 3 and base 1 give (5-2)*3+1 = 10.
 */
fun scaleFromOffset(value: Float, offset: Float, scale: Float, base: Float): Float {
    return (value - offset) * scale + base
}

/**
 * Offset 1 gives the last element. For a list of size 5, offset 2 reads index 3. Offset 0 or an
 * offset above the size throws IndexOutOfBoundsException.
 */
fun <T> elementFromEnd(offset: Int, list: List<T>): T {
    return list[list.size - offset]
}

// expressionName is not used: toString() never returns null.
fun appendCharToString(c: Char, expressionName: String, builder: StringBuilder): String {
    // Mutates the caller's builder and returns its entire contents.
    builder.append(c)
    return builder.toString()
}

/**
 * For example, (3, 4, "w=", ", h=", "") gives "w=3, h=4".
 */
fun twoIntsText(first: Int, second: Int, prefix: String, middle: String, suffix: String): String {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
}

fun intText(value: Int, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

fun intTextWithSuffix(value: Int, prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun longText(value: Long, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

fun twoIntsTextWithChar(prefix: String, first: Int, middle: String, second: Int, suffix: Char): String {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
}

/**
 * The builder passed in is changed in place, and the result holds everything in it, not only the
 * appended part.
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * For example, value 10 and subtrahend 3 append "7". The subtraction wraps on Int overflow.
 */
fun appendDifference(builder: StringBuilder, value: Int, subtrahend: Int): String {
    builder.append(value - subtrahend)
    return builder.toString()
}

fun appendLongAndChar(builder: StringBuilder, value: Long, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Returns the builder itself so callers can keep appending.
 */
fun twoIntsBuilder(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}

fun intBuilder(value: Int, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun builderAfterFunctionCheck(
    sequence: CharSequence,
    sequenceName: String,
    function: (Int) -> Unit,
    functionName: String,
    start: CharSequence
): StringBuilder {
    // sequence, function and both names are not read, so the result holds only start.
    return StringBuilder().append(start)
}

fun builderAfterBlockCheck(
    sequence: CharSequence,
    sequenceName: String,
    block: Any?.(Int) -> Unit,
    blockName: String,
    start: CharSequence
): StringBuilder {
    // Only start reaches the result. The block is never invoked.
    return StringBuilder().append(start)
}

fun builderAfterSequenceCheck(
    sequence: CharSequence,
    sequenceName: String,
    other: CharSequence,
    otherName: String,
    start: CharSequence
): StringBuilder {
    // Neither sequence is read. Only start is appended.
    return StringBuilder().append(start)
}

fun textsBuilder(prefix: String, first: String, second: String): StringBuilder {
    return StringBuilder(prefix).append(first).append(second)
}

fun invokeWithSum(value: Int, addend: Int, function: (Int) -> Unit) {
    // The sum uses Int arithmetic and wraps on overflow before function receives it.
    function.invoke(value + addend)
}

fun logError(message: String, tag: String, error: Throwable) {
    // Message and error text are joined with no separator, so message must carry its own.
    Log.e(tag, StringBuilder(message).append(error).toString())
}

/**
 * Unknown codes give the string "null", as in jsonTokenName.
 */
fun dataSourceName(source: Int): String {
    return when (source) {
        1 -> "LOCAL"
        2 -> "REMOTE"
        3 -> "DATA_DISK_CACHE"
        4 -> "RESOURCE_DISK_CACHE"
        5 -> "MEMORY_CACHE"
        else -> "null"
    }
}

/**
 * Stages 1 to 6 map to names. Any other value gives the string "null".
 */
fun decodeStageName(stage: Int): String {
    return when (stage) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }
}
