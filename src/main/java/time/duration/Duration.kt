/*
 * Parses ISO-style duration strings into an encoded Long and holds helpers for that encoding, for
 * rounding, for number parsing and for splitting file paths. parseIsoDuration walks the string one
 * component at a time. It turns each component into an encoded value with toDuration, or through
 * the fraction path for seconds, and combines the values with DurationMath.add. An encoded value
 * is a magnitude shifted left by one, with a unit flag in the low bit set by encodeNanos or
 * encodeMillis. rootLength and toPathComponents work only on paths and call none of the duration
 * code.
 */
package time.duration

import conversion.DurationUnitConverter
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import text.reader.PathComponents
import timing.DurationMath

abstract class Duration {
    @JvmField
    val kind: Int = 6

    companion object {
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            val length = value.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val firstChar = value[0]
            val start: Int
            if (firstChar != '+' && firstChar != '-') {
                start = 0
            } else {
                start = 1
            }
            // A sign is accepted only before the P, and only '-' makes the result negative.
            val isNegative = start > 0 && value.startsWith('-')
            if (length <= start) {
                throw IllegalArgumentException("No components")
            }
            if (value[start] != 'P') {
                throw IllegalArgumentException()
            }
            var index = start + 1
            if (index == length) {
                throw IllegalArgumentException()
            }
            var prevUnit: DurationUnit? = null
            var result = 0L
            var isTimeComponent = false
            // Example: "PT1.5S" skips the T and reads the component "1.5" with unit S. It adds 1
            // second as encodeNanos(1000000000) = 2000000000, then adds the .5 fraction as
            // 500000000 ns, encoded as 1000000000.
            while (index < length) {
                if (value[index] == 'T') {
                    // A second T, or a T that ends the string, is rejected.
                    if (isTimeComponent || ++index == length) {
                        throw IllegalArgumentException()
                    }
                    isTimeComponent = true
                    continue
                }
                var end = index
                while (end < value.length) {
                    val ch = value[end]
                    // Digits (characters below ':') plus sign and dot belong to the number. The
                    // first other character ends it and must be the unit letter.
                    if (('0' > ch || ch >= ':') && !"+-.".contains(ch)) {
                        break
                    }
                    end++
                }
                val component = value.substring(index, end)
                if (component.length == 0) {
                    throw IllegalArgumentException()
                }
                val unitIndex = component.length + index
                if (unitIndex < 0 || unitIndex >= value.length) {
                    throw IllegalArgumentException("Missing unit for value " + component)
                }
                val unitChar = value[unitIndex]
                index = unitIndex + 1
                val unit: DurationUnit
                // Before T only D is allowed, and after T only H, M or S, so week, month and year
                // designators are rejected.
                if (!isTimeComponent) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + unitChar)
                    }
                    unit = DurationUnit.DAYS
                } else if (unitChar != 'H') {
                    if (unitChar != 'M') {
                        if (unitChar != 'S') {
                            throw IllegalArgumentException("Invalid duration ISO time unit: " + unitChar)
                        }
                        unit = DurationUnit.SECONDS
                    } else {
                        unit = DurationUnit.MINUTES
                    }
                } else {
                    unit = DurationUnit.HOURS
                }
                // DurationUnit is ordered from nanoseconds up to days, so each component must use
                // a strictly smaller unit than the one before it. "PT1M2H" or a repeated unit
                // throws.
                if (prevUnit != null && prevUnit.compareTo(unit) <= 0) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                // Only seconds may carry a fraction. For other units the dot reaches
                // parseLongComponent, whose toLong call throws NumberFormatException.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val whole = component.substring(0, dotIndex)
                    val withWhole = DurationMath.add(result, toDuration(parseLongComponent(whole), unit))
                    val fraction = component.substring(dotIndex)
                    val fractionValue = fraction.toDouble()
                    val nanos = DurationUnitConverter.convertDouble(fractionValue, unit, DurationUnit.NANOSECONDS)
                    if (nanos.isNaN()) {
                        throw IllegalArgumentException("Duration value cannot be NaN.")
                    }
                    val roundedNanos = roundToLong(nanos)
                    // A fraction whose nanoseconds fall inside the checked range is encoded as
                    // nanoseconds. Otherwise it is converted to rounded milliseconds instead.
                    result = DurationMath.add(
                        withWhole,
                        if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) encodeNanos(roundedNanos)
                        else millisToDuration(roundToLong(DurationUnitConverter.convertDouble(fractionValue, unit, DurationUnit.MILLISECONDS)))
                    )
                } else {
                    result = DurationMath.add(result, toDuration(parseLongComponent(component), unit))
                }
                prevUnit = unit
            }
            if (isNegative) {
                // Negates the magnitude while keeping the unit bit, so an encoded 2000000000 (one
                // second) becomes -2000000000.
                result = (-(result shr 1) shl 1) + (result.toInt() and 1)
            }
            return result
        }

        // Encoded durations keep the unit in the lowest bit: 0 for nanoseconds, 1 for milliseconds.
        @JvmStatic
        fun encodeMillis(millis: Long): Long {
            // Example: 3 ms encodes as 7, where the set low bit marks milliseconds.
            return (millis shl 1) + 1L
        }

        @JvmStatic
        fun millisToDuration(millis: Long): Long {
            // Small values are stored as nanoseconds, so 5 ms becomes encodeNanos(5000000) =
            // 10000000. Larger values are clamped and kept as milliseconds.
            return if (-4611686018426L <= millis && millis < 4611686018427L) encodeNanos(millis * 1000000)
            else encodeMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        @JvmStatic
        fun encodeNanos(nanos: Long): Long {
            return nanos shl 1
        }

        @JvmStatic
        fun rootLength(path: String): Int {
            val separatorChar = File.separatorChar
            val firstSeparator = path.indexOf(separatorChar, 0)
            if (firstSeparator == 0) {
                if (path.length > 1 && path[1] == separatorChar) {
                    val secondSeparator = path.indexOf(separatorChar, 2)
                    // "//host/share", which has no third separator, makes the whole string the
                    // root. "//host" alone falls back to 1.
                    if (secondSeparator >= 0) {
                        val thirdSeparator = path.indexOf(separatorChar, secondSeparator + 1)
                        if (thirdSeparator >= 0) {
                            return thirdSeparator + 1
                        }
                        return path.length
                    }
                }
                return 1
            }
            // A ':' just before the first separator counts up to and including that separator. A
            // path with no separator that ends in ':' is root in full.
            if (firstSeparator > 0 && path[firstSeparator - 1] == ':') {
                return firstSeparator + 1
            }
            if (firstSeparator == -1 && path.endsWith(':')) {
                return path.length
            }
            return 0
        }

        // Values too long for a Long saturate when they consist of digits only.
        @JvmStatic
        fun parseLongComponent(value: String): Long {
            val length = value.length
            val startIndex: Int
            if (length > 0 && "+-".contains(value[0])) {
                startIndex = 1
            } else {
                startIndex = 0
            }
            // Only strings with more than 16 characters after the sign are scanned. If all of them
            // are digits, the result saturates by the first character without calling toLong. Any
            // non-digit sends the string to toLong, which throws on a non-number.
            if (length - startIndex > 16) {
                for (index in startIndex..value.lastIndex) {
                    val ch = value[index]
                    if ('0' > ch || ch >= ':') {
                        return (if (value.startsWith("+", false)) value.drop(1) else value).toLong()
                    }
                }
                return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
            return (if (value.startsWith("+", false)) value.drop(1) else value).toLong()
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Values outside the Int range clamp to its bounds. Inside it, Math.round rounds
            // halves up, so 2.5 gives 3 and -2.5 gives -2.
            return if (value > 2.147483647E09) Int.MAX_VALUE else if (value < -2.147483648E09) Int.MIN_VALUE else Math.round(value).toInt()
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round on a Float already returns an Int clamped to the Int bounds, so no range
            // check is needed here.
            return Math.round(value)
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun toPathComponents(file: File): PathComponents {
            // The root prefix becomes one File and the rest is split on the separator. For
            // example, "/usr/bin" yields root "/" with segments usr and bin, and an empty
            // remainder gives no segments.
            val path = file.path
            val rootLength = rootLength(path)
            val root = path.substring(0, rootLength)
            val subPath = path.substring(rootLength)
            val segments: List<File>
            if (subPath.length == 0) {
                segments = emptyList()
            } else {
                segments = subPath.split(File.separatorChar).map { File(it) }
            }
            return PathComponents(File(root), segments)
        }

        @JvmStatic
        fun toDuration(value: Long, unit: DurationUnit): Long {
            // maxInUnit is the nanosecond bound expressed in the given unit. Values within it are
            // stored as nanoseconds, so 1 SECONDS becomes encodeNanos(1000000000) = 2000000000.
            val maxInUnit = DurationUnitConverter.convertLong(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            if (-maxInUnit <= value && value <= maxInUnit) {
                return encodeNanos(DurationUnitConverter.convertLong(value, unit, DurationUnit.NANOSECONDS))
            }
            // Larger values go to milliseconds through TimeUnit.convert, which saturates on
            // overflow. They are then clamped and stored with the millisecond flag.
            return encodeMillis(
                DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit()).coerceIn(-4611686018427387903L, 4611686018427387903L)
            )
        }
    }

    /**
     * kind is fixed at 6 by its initializer, so toString returns the runtime subclass's simple
     * name. hashCode hashes that name, so all instances of one subclass share a hash code.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            6 -> toString().hashCode()
            else -> super.hashCode()
        }
    }
}
