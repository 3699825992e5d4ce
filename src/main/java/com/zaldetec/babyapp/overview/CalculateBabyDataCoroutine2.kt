/*
 * Aggregates baby events into one BabyOverviewTotals object. It makes three passes over the same
 * events. The first pass covers the given time range and adds weekly feeding and diaper totals.
 * The second covers the calendar day of selectedTime and adds day totals and the latest time of
 * each kind of event. The third covers everything up to that day's end and settles the growth
 * measurements. The passes run one after another inside withContext on Dispatchers.Default, all
 * writing into the same totals object, so they add onto whatever values it held when built;
 * publishOverview runs only after the third pass.
 */
package com.zaldetec.babyapp.overview

import com.zaldetec.babyapp.util.parseDateTimeToMillis
import app.graphql.GetBabyEventsQuery.GetBabyEvent
import com.zaldetec.babyapp.overview.OverviewDiaperSlots as DiaperChangeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Holds the totals to write into, the unfiltered events and the inclusive millisecond bounds used
 * by the first pass only; the two later passes take their bounds from the totals' selectedTime
 * instead.
 */
class CalculateBabyDataCoroutine2(
    private val viewModel: BabyOverviewTotals,
    private val events: Collection<GetBabyEvent?>,
    private val rangeStart: Long,
    private val rangeEnd: Long
) {

    /**
     * The form OverviewViewModel2.refresh uses: the events and the seven-day window, the view
     * model's current totals (all zero after its reset), the selected time (timeEnd), a setter for
     * every total and "last time", and publishOverview. The view model passes its day totals of
     * bottle, left breast and diapers as lastBottleTime, lastBreastTime and lastDiaperTime (the
     * times themselves are only written); the diaper total also comes as getWetDiaper, which is the
     * one used.
     */
    constructor(
        pendingData: Collection<GetBabyEvent?>,
        periodBegin: Long,
        periodEnd: Long,
        lastBottleTime: Double,
        lastBreastTime: Double,
        @Suppress("UNUSED_PARAMETER") lastDiaperTime: Double,
        getWeeklyBottle: Double,
        getWeeklyLeftBreast: Double,
        getRightBreast: Double,
        getWeeklyRightBreast: Double,
        getCleanDiaper: Int,
        getWeeklyCleanDiaper: Int,
        getWetDiaper: Double,
        getDirtyDiaper: Int,
        getWeeklyDirtyDiaper: Int,
        getMixedDiaper: Int,
        getWeeklyMixedDiaper: Int,
        getWeeklyWetDiaper: Double,
        lastBottleTimeHandler: (Long) -> Unit,
        setWeeklyBottle: (Double) -> Unit,
        setBottle: (Double) -> Unit,
        setLeftBreast: (Double) -> Unit,
        setWeeklyLeftBreast: (Double) -> Unit,
        setRightBreast: (Double) -> Unit,
        setWeeklyRightBreast: (Double) -> Unit,
        setLastBreastTime: (Long) -> Unit,
        setWetDiaper: (Double) -> Unit,
        setWeeklyWetDiaper: (Double) -> Unit,
        setDirtyDiaper: (Int) -> Unit,
        setWeeklyDirtyDiaper: (Int) -> Unit,
        setCleanDiaper: (Int) -> Unit,
        setWeeklyCleanDiaper: (Int) -> Unit,
        setMixedDiaper: (Int) -> Unit,
        setWeeklyMixedDiaper: (Int) -> Unit,
        setLastDiaperTime: (Long) -> Unit,
        timeEnd: Long,
        getWeightChangePercentage: Double,
        setWeight: (Double) -> Unit,
        setHeight: (Double) -> Unit,
        setHeadCircumference: (Double) -> Unit,
        setWeightChangePercentage: (Double) -> Unit,
        setGrowthTime: (Long) -> Unit,
        publishOverview: () -> Unit
    ) : this(
        BabyOverviewTotals(
            startWeeklyBottle = getWeeklyBottle,
            startBottle = lastBottleTime,
            startWeeklyLeftBreast = getWeeklyLeftBreast,
            startLeftBreast = lastBreastTime,
            startWeeklyRightBreast = getWeeklyRightBreast,
            startRightBreast = getRightBreast,
            startWeeklyWetDiaper = getWeeklyWetDiaper,
            startWetDiaper = getWetDiaper,
            startWeeklyDirtyDiaper = getWeeklyDirtyDiaper,
            startDirtyDiaper = getDirtyDiaper,
            startWeeklyMixedDiaper = getWeeklyMixedDiaper,
            startMixedDiaper = getMixedDiaper,
            startWeeklyCleanDiaper = getWeeklyCleanDiaper,
            startCleanDiaper = getCleanDiaper,
            startGrowthMeasure = getWeightChangePercentage,
            selectedTime = timeEnd,
            setWeeklyBottle = setWeeklyBottle,
            setBottle = setBottle,
            setLastBottleTime = lastBottleTimeHandler,
            setWeeklyLeftBreast = setWeeklyLeftBreast,
            setLeftBreast = setLeftBreast,
            setWeeklyRightBreast = setWeeklyRightBreast,
            setRightBreast = setRightBreast,
            setLastBreastTime = setLastBreastTime,
            setWeeklyWetDiaper = setWeeklyWetDiaper,
            setWetDiaper = setWetDiaper,
            setWeeklyDirtyDiaper = setWeeklyDirtyDiaper,
            setDirtyDiaper = setDirtyDiaper,
            setWeeklyMixedDiaper = setWeeklyMixedDiaper,
            setMixedDiaper = setMixedDiaper,
            setWeeklyCleanDiaper = setWeeklyCleanDiaper,
            setCleanDiaper = setCleanDiaper,
            setLastDiaperTime = setLastDiaperTime,
            setWeight = setWeight,
            setHeight = setHeight,
            setHeadCircumference = setHeadCircumference,
            setGrowthMeasure = setWeightChangePercentage,
            setGrowthTime = setGrowthTime,
            publish = publishOverview
        ),
        pendingData,
        periodBegin,
        periodEnd
    )

    /** Runs the three passes and publishes; see invoke. */
    suspend fun processData() {
        // Calling the object as a function and calling processData do the same work, so either
        // entry point may be used.
        invoke()
    }

    /**
     * Each pass filters by parsed event time before sorting, so events outside its bounds never
     * reach the loop. The oldest-to-newest order matters only where a field is overwritten rather
     * than summed, because sums come out the same in any order.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            // Both bounds are inclusive, so an event timed exactly at rangeStart or rangeEnd is
            // counted. Each kept event is then tested against every kind below in turn rather than
            // in an else chain.
            events.asSequence().filter { (it as GetBabyEvent).eventTime().parseDateTimeToMillis() in rangeStart..rangeEnd }
                .sortedBy { (it as GetBabyEvent).eventTime().parseDateTimeToMillis() } // Sort by date (oldest to newest)
                .forEach { event ->
                    val babyEvent = event as GetBabyEvent

                    val breastFeed = babyEvent.asBreastFeedEvent()
                    if (breastFeed != null) {
                        // A missing side adds 0.0, so a feed with only one side recorded still
                        // adds that side's duration.
                        viewModel.weeklyRightBreast += breastFeed.rightDuration() ?: 0.0
                        viewModel.weeklyLeftBreast += breastFeed.leftDuration() ?: 0.0
                    }

                    val bottleFeed = babyEvent.asBottleFeedEvent()
                    if (bottleFeed != null) {
                        viewModel.weeklyBottle += bottleFeed.volume() ?: 0.0
                    }

                    val diaperChange = babyEvent.asDiaperChangeEvent()
                    if (diaperChange != null) {
                        // Added for every diaper change before its type is looked at, so dirty,
                        // mixed, clean and unknown types all raise it. For example, one dirty and
                        // one clean change add 2.0 here and 1 to each of the dirty and clean
                        // counters; an unknown type raises only this total.
                        viewModel.weeklyWetDiaper += 1.0
                        when (diaperChange.diaperChangeType()) {
                            DiaperChangeType.DIRTY -> viewModel.weeklyDirtyDiaper += 1
                            DiaperChangeType.MIXED -> viewModel.weeklyMixedDiaper += 1
                            DiaperChangeType.CLEAN -> viewModel.weeklyCleanDiaper += 1
                            else -> {
                                //unknown type
                            }
                        }
                    }
                }
        }

        withContext(Dispatchers.Default) {
            // Calendar.getInstance uses the default time zone, so the day's bounds follow the zone
            // of the device clock.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = viewModel.selectedTime

            // set the Calendar to the start of the day
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val startOfCurrentDay: Long = calendar.timeInMillis

            // set the Calendar to the end of the day
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            val endOfCurrentDay: Long = calendar.timeInMillis

            // Keeps only events on the selected day, whatever the weekly range is. For a
            // selectedTime at 15:00, events from 00:00:00 to 23:59:59 of that date are kept.
            events.asSequence().filter { (it as GetBabyEvent).eventTime().parseDateTimeToMillis() in startOfCurrentDay..endOfCurrentDay }
                .sortedBy { (it as GetBabyEvent).eventTime().parseDateTimeToMillis() } // Sort by date (oldest to newest)
                .forEach { event ->
                    val babyEvent = event as GetBabyEvent

                    val breastFeed = babyEvent.asBreastFeedEvent()
                    if (breastFeed != null) {
                        viewModel.leftBreast += breastFeed.leftDuration() ?: 0.0
                        viewModel.rightBreast += breastFeed.rightDuration() ?: 0.0
                        // Overwritten on every breast feed of the day. Since events run oldest to
                        // newest, the value left is the day's latest feed. With no feed that day
                        // it keeps the value it had before this pass.
                        viewModel.lastBreastTime = (breastFeed.eventTime().parseDateTimeToMillis())
                    }

                    val bottleFeed = babyEvent.asBottleFeedEvent()
                    if (bottleFeed != null) {
                        viewModel.bottle += bottleFeed.volume() ?: 0.0
                        // Like lastBreastTime, ends as the latest bottle feed of the day, or
                        // unchanged if there was none.
                        viewModel.lastBottleTime = (bottleFeed.eventTime().parseDateTimeToMillis())
                    }

                    val diaperChange = babyEvent.asDiaperChangeEvent()
                    if (diaperChange != null) {
                        when (diaperChange.diaperChangeType()) {
                            DiaperChangeType.DIRTY -> viewModel.dirtyDiaper += 1
                            DiaperChangeType.MIXED -> viewModel.mixedDiaper += 1
                            DiaperChangeType.CLEAN -> viewModel.cleanDiaper += 1
                            else -> {
                                //unknown type
                            }
                        }
                        // As in the first pass, every diaper change of any type adds 1.0 here,
                        // including unknown types.
                        viewModel.wetDiaper += 1.0
                        // Ends as the time of the day's latest diaper change, since later events
                        // overwrite earlier ones.
                        viewModel.lastDiaperTime = (diaperChange.eventTime().parseDateTimeToMillis())
                    }

                    val growth = babyEvent.asGrowthEvent()
                    if (growth != null) {
                        // The measurement fields and growthTime are overwritten by each growth
                        // event, so the day's latest one wins, while growthMeasure gains 1.0 per
                        // growth event.
                        viewModel.weight = growth.height() ?: 0.0
                        viewModel.height = growth.weight() ?: 0.0
                        viewModel.headCircumference = growth.headCircumference() ?: 0.0
                        viewModel.growthTime = (growth.eventTime().parseDateTimeToMillis())
                        viewModel.growthMeasure += 1.0
                    }
                }
        }

        withContext(Dispatchers.Default) {

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = viewModel.selectedTime

            // set the Calendar to the end of the day
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            val endOfCurrentDay: Long = calendar.timeInMillis

            // No lower bound: every event up to the end of the selected day is considered. The
            // measurement fields therefore end holding the newest growth event at or before that
            // day, even when it lies outside both the day and the weekly range.
            events.asSequence().filter { (it as GetBabyEvent).eventTime().parseDateTimeToMillis() <= endOfCurrentDay }
                .sortedBy { (it as GetBabyEvent).eventTime().parseDateTimeToMillis() } // Sort by date (oldest to newest)
                .forEach { updateEvent ->
                    val growth = (updateEvent as GetBabyEvent).asGrowthEvent()
                    if (growth != null) {
                        viewModel.weight = growth.height() ?: 0.0
                        viewModel.height = growth.weight() ?: 0.0
                        viewModel.headCircumference = growth.headCircumference() ?: 0.0
                        viewModel.growthTime = (growth.eventTime().parseDateTimeToMillis())
                        // Growth events on the selected day were already counted by the second
                        // pass, so each of them adds 1.0 twice. For example, two earlier growth
                        // events and one on the day add 4.0 in total.
                        viewModel.growthMeasure += 1.0
                    }
                }
        }
        // Called outside the withContext blocks, so it runs on the caller's context and only after
        // all three passes have finished writing the totals.
        viewModel.publishOverview()
    }
}
