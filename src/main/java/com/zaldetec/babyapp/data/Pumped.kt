/*
 * Immutable pumping figures, several paired with a Diff field; data class equality compares all
 * nine properties.
 */
package com.zaldetec.babyapp.data

data class Pumped(
    val sessionCurrentCount: Int,
    val sessionCurrentDiff: Int,
    val pumpDurationCurrent: Double,
    val pumpDurationDiff: Double,
    val volumeCurrent: Double,
    val volumeDiff: Double,
    val pumpLeftCurrent: Double,
    val pumpRightCurrent: Double,
    val pumpedLast: Long
)
