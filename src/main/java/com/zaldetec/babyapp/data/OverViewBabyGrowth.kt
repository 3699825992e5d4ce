/*
 * Growth summary with three Double measurements, the last record as a Long and a record count.
 */
package com.zaldetec.babyapp.data

data class OverViewBabyGrowth(
    val height: Double,
    val weight: Double,
    val headCircumfrence: Double,
    val lastRecord: Long,
    val totalRecords: Int
)
