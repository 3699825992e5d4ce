/*
 * Adapts the overview data classes to two calling styles. Setter functions each assign one section
 * property, and factory functions with other argument names forward each argument to one
 * constructor parameter. The factories share the names of the classes they build, so the argument
 * names in a call decide which one it resolves to. They add no computation and copy each value
 * unchanged.
 */
package com.zaldetec.babyapp.overview

import com.zaldetec.babyapp.data.BreastFed
import com.zaldetec.babyapp.data.OverViewBabyGrowth
import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.data.OverviewBabyBottleFed
import com.zaldetec.babyapp.data.OverviewBabyBreastFed
import com.zaldetec.babyapp.data.OverviewBabyDiaper
import com.zaldetec.babyapp.data.OverviewUsers
import com.zaldetec.babyapp.data.Pumped
import com.zaldetec.babyapp.data.WaterInTake

/*
 * Setter forms of the sections of the overview summaries, as OverviewViewModel's computeBaby and
 * computeUsers fill them (babyData.setBreastFed(...)); each one sets the property of that name.
 */

fun OverviewBaby.setBreastFed(section: OverviewBabyBreastFed) {
    // Replaces the whole section object rather than merging, so no field of the previous section
    // is kept.
    breastFed = section
}

fun OverviewBaby.setDiaper(section: OverviewBabyDiaper) {
    diaper = section
}

fun OverviewBaby.setBottleFed(section: OverviewBabyBottleFed) {
    bottleFed = section
}

fun OverviewBaby.setGrowth(section: OverViewBabyGrowth) {
    growth = section
}

fun OverviewUsers.setWaterDrank(section: WaterInTake) {
    waterDrank = section
}

fun OverviewUsers.setBreastFed(section: BreastFed) {
    breastFed = section
}

fun OverviewUsers.setPumped(section: Pumped) {
    pumped = section
}

/*
 * The baby overview sections under the argument names OverviewViewModel2.publishOverview uses.
 * Its arguments come in the order of the data classes' parameters, and CalculateBabyDataCoroutine2
 * fills OverviewViewModel2's fields for exactly these slots, so each one is passed on in order:
 * - the diaper counts it keeps as wet/dirty/mixed/clean are all changes, PEE, POO and BOTH (see
 *   OverviewDiaperSlots), i.e. currentNoOfTime, peeCurrent, pooCurrent and bothCurrent;
 * - its weight field holds the growth event's height and its height field the weight, which go to
 *   OverViewBabyGrowth's height and weight;
 * - bottle/bottleDelta, left (both sides) and leftDelta, and timeStamp are volume/difference,
 *   duration/difference and lastDuration; weightPercentage is the number of growth records.
 * Calls with the data classes' own parameter names or positional arguments use the constructors.
 */

fun OverviewBabyBottleFed(bottle: Double, bottleDelta: Double, timeStamp: Long): OverviewBabyBottleFed =
    OverviewBabyBottleFed(volume = bottle, difference = bottleDelta, lastDuration = timeStamp)

/**
 * Named calls such as OverviewBabyDiaper(wetDiaper = 5, ..., timeStamp = t) match this overload,
 * and a call using currentNoOfTime picks the constructor. A call that mixes both sets of names
 * matches neither.
 */
fun OverviewBabyDiaper(
    wetDiaper: Int,
    wetDiaperDelta: Int,
    dirtyDiaper: Int,
    dirtyDiaperDelta: Int,
    mixedDiaper: Int,
    mixedDiaperDelta: Int,
    poopDiaper: Int,
    poopDiaperDelta: Int,
    timeStamp: Long
): OverviewBabyDiaper = OverviewBabyDiaper(
    currentNoOfTime = wetDiaper,
    noOfTimeDiff = wetDiaperDelta,
    peeCurrent = dirtyDiaper,
    peeDifference = dirtyDiaperDelta,
    pooCurrent = mixedDiaper,
    pooCurrentDiff = mixedDiaperDelta,
    bothCurrent = poopDiaper,
    bothCurrenDiff = poopDiaperDelta,
    lastDuration = timeStamp
)

/**
 * Only the left total and its delta are given, and they fill the combined duration and difference;
 * leftDuration and rightDuration keep their names and pass straight through.
 */
fun OverviewBabyBreastFed(
    left: Double,
    leftDelta: Double,
    leftDuration: Double,
    rightDuration: Double,
    timeStamp: Long
): OverviewBabyBreastFed = OverviewBabyBreastFed(
    duration = left,
    difference = leftDelta,
    leftDuration = leftDuration,
    rightDuration = rightDuration,
    lastDuration = timeStamp
)

/**
 * Example: OverViewBabyGrowth(weight = 80.0, height = 5.2, headCircumference = 40.0, timeStamp =
 * t, weightPercentage = 3) builds height 80.0, weight 5.2 and totalRecords 3.
 */
fun OverViewBabyGrowth(
    weight: Double,
    height: Double,
    headCircumference: Double,
    timeStamp: Long,
    weightPercentage: Int
): OverViewBabyGrowth = OverViewBabyGrowth(
    height = weight,
    weight = height,
    headCircumfrence = headCircumference,
    lastRecord = timeStamp,
    totalRecords = weightPercentage
)
