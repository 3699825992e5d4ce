/*
 * Immutable bottle-feeding summary: a volume, a difference and a Long lastDuration.
 */
package com.zaldetec.babyapp.data

data class OverviewBabyBottleFed(
    val volume: Double,
    val difference: Double,
    val lastDuration: Long
)
