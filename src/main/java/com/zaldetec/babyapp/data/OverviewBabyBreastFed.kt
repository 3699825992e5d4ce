/*
 * Immutable breast-feeding summary with total, left and right durations as Doubles.
 */
package com.zaldetec.babyapp.data

data class OverviewBabyBreastFed(
    val duration: Double,
    val difference: Double,
    val leftDuration: Double,
    val rightDuration: Double,
    val lastDuration: Long
)
