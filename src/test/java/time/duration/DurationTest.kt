/*
 * Tests Duration.parseIsoDuration, whose result is a nanosecond count encoded as nanos shows,
 * against valid and malformed ISO-8601 durations, and tests how Duration.toPathComponents splits
 * an absolute File into root and segments.
 */
package time.duration

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DurationTest {
    // Encoded in nanoseconds: the amount shifted left by one, lowest bit 0.
    private fun nanos(value: Long) = value shl 1

    @Test
    fun parsesIsoDurations() {
        // One hour thirty minutes is 5,400 s, or 5,400,000,000,000 ns.
        assertEquals(nanos(5_400_000_000_000L), Duration.parseIsoDuration("PT1H30M"))
        // One day is 86,400 s and 1.25 s is 1,250,000,000 ns; the leading minus negates the sum.
        assertEquals(nanos(-(86_400_000_000_000L + 1_250_000_000L)), Duration.parseIsoDuration("-P1DT1.25S"))
    }

    @Test
    fun rejectsMalformedDurations() {
        // Rejected: empty text, T with no parts, minutes before hours, a number with no unit,
        // hours without T, and no P.
        for (text in listOf("", "PT", "PT1M1H", "PT5", "P1H", "1H")) {
            assertThrows(text, IllegalArgumentException::class.java) { Duration.parseIsoDuration(text) }
        }
    }

    @Test
    fun splitsAPathIntoRootAndSegments() {
        val parts = Duration.toPathComponents(File("/usr/lib/x"))
        assertEquals(File("/"), parts.root)
        assertEquals(listOf(File("usr"), File("lib"), File("x")), parts.segments)
    }
}
