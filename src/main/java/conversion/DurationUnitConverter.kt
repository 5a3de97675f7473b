package conversion

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Converts amounts between duration units.
 */
object DurationUnitConverter {
    /**
     * TimeUnit.convert truncates toward zero and clamps overflow to Long.MIN_VALUE or
     * Long.MAX_VALUE.
     */
    @JvmStatic
    fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    @JvmStatic
    fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        // Multiply by how many target units one source unit holds, or divide by the reverse.
        val sourceInTargets = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
        if (sourceInTargets > 0) return value * sourceInTargets
        // Here the source unit is smaller than the target. For example, 1500 ms to seconds is 1500
        // / 1000 = 1.5.
        return value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
    }
}
