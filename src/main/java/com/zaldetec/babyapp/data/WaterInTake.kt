/*
 * Immutable water-intake figures: a volume, its difference and a Long lastDuration.
 */
package com.zaldetec.babyapp.data

data class WaterInTake(
    val volume: Double,
    val difference: Double,
    val lastDuration: Long
)
