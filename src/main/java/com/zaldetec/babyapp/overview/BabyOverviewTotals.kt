/*
 * Gives the overview calculation plain read/write totals, and every write is copied at once into
 * the view model through a setter lambda. Each property is backed by a Relay delegate that keeps
 * its own copy, so reads never go back to the view model. After construction the class never reads
 * the view model's values again. The order of writes therefore decides what the view model holds
 * at any moment, and publishOverview is the only call that triggers publishing.
 */
package com.zaldetec.babyapp.overview

import app.baby.DiaperChangeType
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The working totals CalculateBabyDataCoroutine2 adds into, for one refresh of OverviewViewModel2.
 * Each total starts from the value the view model passed and every assignment is handed straight
 * on to the view model's setter, so the view model holds whatever was added so far (its error
 * handler publishes that when the processing fails). The "last time" values start at 0 and are only
 * written. publishOverview asks the view model to publish its totals.
 */
class BabyOverviewTotals(
    startWeeklyBottle: Double,
    startBottle: Double,
    startWeeklyLeftBreast: Double,
    startLeftBreast: Double,
    startWeeklyRightBreast: Double,
    startRightBreast: Double,
    startWeeklyWetDiaper: Double,
    startWetDiaper: Double,
    startWeeklyDirtyDiaper: Int,
    startDirtyDiaper: Int,
    startWeeklyMixedDiaper: Int,
    startMixedDiaper: Int,
    startWeeklyCleanDiaper: Int,
    startCleanDiaper: Int,
    startGrowthMeasure: Double,
    /** The selected day's time; the day totals are those of its local day. */
    val selectedTime: Long,
    setWeeklyBottle: (Double) -> Unit,
    setBottle: (Double) -> Unit,
    setLastBottleTime: (Long) -> Unit,
    setWeeklyLeftBreast: (Double) -> Unit,
    setLeftBreast: (Double) -> Unit,
    setWeeklyRightBreast: (Double) -> Unit,
    setRightBreast: (Double) -> Unit,
    setLastBreastTime: (Long) -> Unit,
    setWeeklyWetDiaper: (Double) -> Unit,
    setWetDiaper: (Double) -> Unit,
    setWeeklyDirtyDiaper: (Int) -> Unit,
    setDirtyDiaper: (Int) -> Unit,
    setWeeklyMixedDiaper: (Int) -> Unit,
    setMixedDiaper: (Int) -> Unit,
    setWeeklyCleanDiaper: (Int) -> Unit,
    setCleanDiaper: (Int) -> Unit,
    setLastDiaperTime: (Long) -> Unit,
    setWeight: (Double) -> Unit,
    setHeight: (Double) -> Unit,
    setHeadCircumference: (Double) -> Unit,
    setGrowthMeasure: (Double) -> Unit,
    setGrowthTime: (Long) -> Unit,
    private val publish: () -> Unit
) {
    /**
     * Example: weeklyBottle starts at 120.0; weeklyBottle += 30.0 reads 120.0 from the delegate,
     * stores 150.0 and calls setWeeklyBottle(150.0) once.
     */
    var weeklyBottle by Relay(startWeeklyBottle, setWeeklyBottle)
    var bottle by Relay(startBottle, setBottle)
    /**
     * The time fields start at 0 and are not seeded from the view model, unlike the totals.
     * Relay's constructor does not call the sink, so the view model keeps its own value until the
     * first write.
     */
    var lastBottleTime by Relay(0L, setLastBottleTime)

    var weeklyLeftBreast by Relay(startWeeklyLeftBreast, setWeeklyLeftBreast)
    var leftBreast by Relay(startLeftBreast, setLeftBreast)
    var weeklyRightBreast by Relay(startWeeklyRightBreast, setWeeklyRightBreast)
    var rightBreast by Relay(startRightBreast, setRightBreast)
    var lastBreastTime by Relay(0L, setLastBreastTime)

    var weeklyWetDiaper by Relay(startWeeklyWetDiaper, setWeeklyWetDiaper)
    var wetDiaper by Relay(startWetDiaper, setWetDiaper)
    var weeklyDirtyDiaper by Relay(startWeeklyDirtyDiaper, setWeeklyDirtyDiaper)
    var dirtyDiaper by Relay(startDirtyDiaper, setDirtyDiaper)
    var weeklyMixedDiaper by Relay(startWeeklyMixedDiaper, setWeeklyMixedDiaper)
    var mixedDiaper by Relay(startMixedDiaper, setMixedDiaper)
    var weeklyCleanDiaper by Relay(startWeeklyCleanDiaper, setWeeklyCleanDiaper)
    var cleanDiaper by Relay(startCleanDiaper, setCleanDiaper)
    var lastDiaperTime by Relay(0L, setLastDiaperTime)

    /**
     * Weight, height and head circumference also start at 0 and not from a passed value; only
     * growthMeasure is seeded.
     */
    var weight by Relay(0.0, setWeight)
    var height by Relay(0.0, setHeight)
    var headCircumference by Relay(0.0, setHeadCircumference)
    var growthMeasure by Relay(startGrowthMeasure, setGrowthMeasure)
    var growthTime by Relay(0L, setGrowthTime)

    fun publishOverview() {
        publish()
    }

    /** Keeps the value and hands every new one to sink. */
    private class Relay<T>(private var value: T, private val sink: (T) -> Unit) : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

        /**
         * The value is stored before sink runs, so a sink that reads the property back sees the
         * new value; the sink is called even when the value is unchanged.
         */
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
            sink(value)
        }
    }
}

/**
 * The diaper kinds as CalculateBabyDataCoroutine2 names them. It counts them into OverviewViewModel2's
 * dirty, mixed and clean totals, which publishOverview hands on as the pee, poo and both counts of
 * OverviewBabyDiaper (see OverviewSections.kt), so they are PEE, POO and BOTH in that order.
 */
object OverviewDiaperSlots {
    /**
     * These are fixed references to the enum constants, so comparing an event's type with DIRTY is
     * the same as comparing it with PEE.
     */
    val DIRTY: DiaperChangeType = DiaperChangeType.PEE
    val MIXED: DiaperChangeType = DiaperChangeType.POO
    val CLEAN: DiaperChangeType = DiaperChangeType.BOTH
}
