/*
 * Pairs a Long timestamp with a date string, both immutable.
 */
package com.zaldetec.babyapp.data

data class TimelineData(
    val timestamp: Long,
    val date: String
)
