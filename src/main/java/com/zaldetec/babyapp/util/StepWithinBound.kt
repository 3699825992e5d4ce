package com.zaldetec.babyapp.util

import kotlin.ranges.ClosedFloatingPointRange

/**
 * Returns the value advanced by [step], or null once it would pass the end of [range].
 */
class StepWithinBound(
    private val range: ClosedFloatingPointRange<Double>,
    private val step: Double
) : (Double) -> Double? {
    /**
     * Returns null for the sentinel value and whenever the next step would exceed endInclusive.
     * For example, with range 0.0..1.0 and step 0.25, 0.75 gives 1.0 and 0.9 gives null.
     */
    override fun invoke(value: Double): Double? {
        return when {
            value != Double.POSITIVE_INFINITY -> {
                val next = value + step
                // The range start is never checked, so values below it still advance.
                if (next > range.endInclusive) {
                    null
                } else {
                    next
                }
            }
            else -> null
        }
    }
}
