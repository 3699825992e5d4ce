/*
 * Groups breastfeeding durations: total, left, right, a difference, and a Long last duration.
 */
package com.zaldetec.babyapp.data

data class BreastFed(
    val duration: Double,
    val difference: Double,
    val leftDuration: Double,
    val rightDuration: Double,
    val lastDuration: Long
)
