package timing

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Sums encoded durations (the amount shifted left by one; lowest bit 0 for nanoseconds, 1 for
 * milliseconds) through kotlin.time.Duration, infinities and mixed units included.
 */
object DurationMath {
    private const val MAX_NANOS = 4611686018426999999L
    private const val MAX_MILLIS = Long.MAX_VALUE / 2

    @JvmStatic
    fun add(first: Long, second: Long): Long = encode(decode(first) + decode(second))

    private fun decode(raw: Long): Duration =
        if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds

    private fun encode(duration: Duration): Long {
        // An infinite duration encodes as the largest millisecond amount, with the millisecond bit
        // set.
        if (duration.isInfinite()) return ((if (duration.isPositive()) MAX_MILLIS else -MAX_MILLIS) shl 1) + 1
        val nanos = duration.inWholeNanoseconds
        // A total beyond the nanosecond range falls back to whole milliseconds and drops the
        // sub-millisecond part.
        return if (nanos in -MAX_NANOS..MAX_NANOS) nanos shl 1 else (duration.inWholeMilliseconds shl 1) + 1
    }
}
