/*
 * Diaper summary as Int pairs of a current count and its difference, for all changes, pee, poo and
 * both, plus a Long lastDuration.
 */
package com.zaldetec.babyapp.data

data class OverviewBabyDiaper(
    val currentNoOfTime: Int,
    val noOfTimeDiff: Int,
    val peeCurrent: Int,
    val peeDifference: Int,
    val pooCurrent: Int,
    val pooCurrentDiff: Int,
    val bothCurrent: Int,
    val bothCurrenDiff: Int,
    val lastDuration: Long
)
