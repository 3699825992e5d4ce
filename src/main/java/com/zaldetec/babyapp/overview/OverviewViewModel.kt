package com.zaldetec.babyapp.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import com.zaldetec.babyapp.data.BreastFed
import com.zaldetec.babyapp.data.OverViewBabyGrowth
import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.data.OverviewBabyBottleFed
import com.zaldetec.babyapp.data.OverviewBabyBreastFed
import com.zaldetec.babyapp.data.OverviewBabyDiaper
import com.zaldetec.babyapp.data.OverviewUsers
import com.zaldetec.babyapp.data.Pumped
import com.zaldetec.babyapp.data.WaterInTake
import com.zaldetec.babyapp.units.UnitSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import app.baby.DiaperChangeType
import app.graphql.GetBabyEventsQuery
import app.graphql.UserEventsQuery
import com.zaldetec.babyapp.units.Measurement
import com.zaldetec.babyapp.util.parseDateTimeToMillis
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class OverviewViewModel : ViewModel() {
    private var waterIntake: Double = 0.0
    private var waterAmount: Double = 0.0
    private var lastPumpTime: Long = 0
    private var breastLeft: Double = 0.0
    private var breastRight: Double = 0.0
    private var diaperWet: Int = 0
    private var diaperDirty: Int = 0
    private var bottleVolume: Double = 0.0
    private var pumpLeft: Double = 0.0
    private var pumpRight: Double = 0.0
    private var pumpTotal: Double = 0.0
    private var bottleLeft: Double = 0.0
    private var bottleRight: Double = 0.0
    private var lastBottleTime: Long = 0
    private var breastLeftTotal: Double = 0.0
    private var breastRightTotal: Double = 0.0
    private var waterTotal: Double = 0.0
    private var bottleTotal:Double = 0.0
    private var diaperTotal: Double = 0.0
    private var diaperVolume: Double = 0.0
    private var diaperCount: Int = 0
    private var diaperWetCount: Int = 0
    private var diaperDirtyCount: Int = 0
    private var diaperChangeCount = 0
    private var bottleCount: Int = 0
    private var pumpCount:Int = 0
    private var weight: Double = 0.00
    private var height: Double = 0.00
    private var headSize: Double = 0.00
    private var pumpVolume: Double = 0.00
    private val usersData = MutableLiveData<OverviewUsers>()
    private val babyData = MutableLiveData<OverviewBaby>()
    private var breastStartTime = System.currentTimeMillis()
    private var bottleStartTime = System.currentTimeMillis()
    private var diaperStartTime = System.currentTimeMillis()
    private var growthTime = System.currentTimeMillis()

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main.plus(job))

    private val usersResult: LiveData<OverviewUsers>
        get() = usersData

    private val babyResult: LiveData<OverviewBaby>
        get() = babyData

    private var forUsers: Boolean = true
    private var lastQueryTime: Long = System.currentTimeMillis()
    private val exceptionHandler = OverviewExceptionHandler(CoroutineExceptionHandler.Key, this)
    val getBabyData: LiveData<OverviewBaby>
        get() = babyResult

    val getUsersData: LiveData<OverviewUsers>
        get() = usersResult

    override fun onCleared() {
        super.onCleared()
        // Cancels the job that scope was built with, which stops any calculation still running
        // once the ViewModel is cleared.
        job.cancel()
    }

    fun resetCounters() {
        waterIntake = 0.0
        waterAmount = 0.0
        // Unlike lastBottleTime, this is reset to now rather than to zero.
        lastPumpTime = System.currentTimeMillis()
        breastLeft = 0.0
        breastRight = 0.0
        breastStartTime = System.currentTimeMillis()
        diaperWet = 0
        diaperDirty = 0
        bottleVolume = 0.0
        pumpLeft = 0.0
        pumpRight = 0.0
        pumpTotal = 0.0
        bottleLeft =0.0
        bottleRight = 0.0
        // Zero marks that no bottle time was recorded; computeUsers then falls back to the current
        // time.
        lastBottleTime = 0
        breastLeftTotal = 0.0
        breastRightTotal = 0.0
        waterTotal = 0.0
        bottleTotal = 0.0
        bottleStartTime = System.currentTimeMillis()
        diaperStartTime = System.currentTimeMillis()
        diaperTotal = 0.0
        diaperVolume = 0.0
        diaperCount = 0
        diaperWetCount = 0
        diaperDirtyCount = 0
        diaperChangeCount = 0
        bottleCount = 0
        pumpCount = 0
        growthTime = System.currentTimeMillis()
        weight = 0.0
        height =0.0
        headSize = 0.0
        pumpVolume = 0.0
    }

    fun loadUsers(userList: MutableCollection<Any>, responseTime: Long) {
        forUsers = true
        resetCounters()
        val sevenDaysEarlier: Long
        val todayCalendar: Calendar = Calendar.getInstance()
        // The window is based on responseTime, the day that the job reads as the selected day.
        todayCalendar.timeInMillis = responseTime
        todayCalendar.add(Calendar.DATE, -1)
        // The window ends at 23:59:59 on the day before responseTime.
        todayCalendar[Calendar.HOUR_OF_DAY] = 23
        todayCalendar[Calendar.MINUTE] = 59
        todayCalendar[Calendar.SECOND] = 59
        val today: Long = todayCalendar.timeInMillis
        // Going back a further six days and setting midnight gives a seven-day window. For
        // example, a query on the 10th covers the 3rd at 00:00:00 through the 9th at 23:59:59.
        todayCalendar.add(Calendar.DATE, -6)
        todayCalendar[Calendar.HOUR_OF_DAY] = 0
        todayCalendar[Calendar.MINUTE] = 0
        todayCalendar[Calendar.SECOND] = 0
        sevenDaysEarlier = todayCalendar.timeInMillis
        scope.launch(exceptionHandler, block = CalculateUserDataJob(this, userList, sevenDaysEarlier, today))
        lastQueryTime = responseTime
    }

    fun isForUsers(): Boolean {
        return forUsers
    }

    fun loadBabies(babyList: MutableCollection<Any>, responseTime: Long, growthRecords: MutableCollection<Any>) {
        // The flag tells the exception handler which summary to post if the calculation fails.
        forUsers = false
        resetCounters()
        val sevenDaysEarlier: Long
        val todayCalendar = Calendar.getInstance()
        todayCalendar.timeInMillis = responseTime
        todayCalendar.add(Calendar.DATE, -1)
        todayCalendar.set(Calendar.HOUR_OF_DAY, 23)
        todayCalendar.set(Calendar.MINUTE, 59)
        todayCalendar.set(Calendar.SECOND, 59)
        val today = todayCalendar.timeInMillis
        todayCalendar.add(Calendar.DATE, -6)
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        sevenDaysEarlier = todayCalendar.timeInMillis

              scope.launch(
                exceptionHandler,
                block = CalculateBabyDataCoroutine(
                    this, babyList, sevenDaysEarlier, today
                ),
            )

        lastQueryTime = responseTime
    }

    /**
     * Each difference compares the current value with the seven-day total divided by 7, which is
     * the daily average.
     */
    fun computeBaby() {
        val breastFed = OverviewBabyBottleFed(
            UnitSettings.getMeasurement().convert(bottleTotal),
            UnitSettings.getMeasurement().convert(bottleTotal - (waterTotal / 7.0)),
            bottleStartTime
        )
        val diaper = OverviewBabyDiaper(
            diaperVolume.toInt(),
            (diaperVolume - (diaperTotal / 7.0)).toInt(),
            diaperWetCount,
            (diaperWetCount - (diaperCount / 7.0)).toInt(),
            diaperChangeCount,
            (diaperChangeCount - (diaperDirtyCount / 7.0)).toInt(),
            pumpCount,
            (pumpCount - (bottleCount / 7.0)).toInt(),
            diaperStartTime
        )
        val breastData = OverviewBabyBreastFed(
            breastLeft + breastRight,
            breastLeft + breastRight - ((breastLeftTotal / 7.0) + (breastRightTotal / 7.0)),
            breastLeft,
            breastRight,
            breastStartTime
        )
        val growth = OverViewBabyGrowth(weight, height, headSize, growthTime, pumpVolume.toInt())
        val babyData = OverviewBaby()
        babyData.setBreastFed(breastData)
        babyData.setDiaper(diaper)
        babyData.setBottleFed(breastFed)
        babyData.setGrowth(growth)
        // Uses postValue, so this can run on a background coroutine.
        babyData.let {
            this.babyData.postValue(it)
        }
    }

    fun computeUsers() {
        val waterData =
            WaterInTake(waterAmount, waterAmount - (waterIntake / 7.0), lastPumpTime)
        val breastData = BreastFed(
            breastLeft + breastRight,
            breastLeft + breastRight - ((breastLeftTotal / 7.0) + (breastRightTotal / 7.0)),
            breastLeft,
            breastRight,
            breastStartTime
        )
        val pumped = Pumped(
            diaperDirty,
            (diaperDirty - (diaperWet / 7.0)).toInt(),
            pumpLeft,
            pumpLeft - (pumpTotal / 7.0).toInt(),
            UnitSettings.getMeasurement().convert(bottleVolume),
            UnitSettings.getMeasurement().convert(
                (bottleVolume - (pumpRight / 7.0))
            ),
            UnitSettings.getMeasurement().convert(bottleLeft),
            UnitSettings.getMeasurement().convert(bottleRight),
            if(lastBottleTime == 0L) System.currentTimeMillis() else lastBottleTime)
        val usersData = OverviewUsers()
        usersData.setWaterDrank(waterData)
        usersData.setBreastFed(breastData)
        usersData.setPumped(pumped)
        usersData.let {
            this.usersData.postValue(it)
        }
    }

    /**
     * The work loadUsers launches: it adds the mother's events (UserEventsQuery.GetUserEvent, the
     * values of the fragment's user list) of the seven-day window [rangeStart, rangeEnd] and of the
     * selected day into the counters computeUsers reads, then calls computeUsers, which posts the
     * summary. The sums are made on Dispatchers.Default; the counters must have been reset first,
     * because everything is added with +=.
     *
     * The selected day is the day of lastQueryTime when the block starts. loadUsers sets
     * lastQueryTime to responseTime right after launching, and launch on Dispatchers.Main only
     * queues the block, so that is the day asked for (OverviewViewModel2 reads selectedTime the
     * same way).
     *
     * Counters filled (the names are those of the fields; computeUsers decides what they show):
     * water: waterIntake (window) and waterAmount (day) in the current volume unit, lastPumpTime
     * (latest water entry of the day); breastfeeding: breastLeftTotal/breastRightTotal (window),
     * breastLeft/breastRight (day), breastStartTime; pumping (smart and non-smart sessions):
     * diaperWet and diaperDirty count the sessions of the window and of the day, pumpTotal and
     * pumpLeft add their durations, pumpRight and bottleVolume their volumes in ml (both sides),
     * bottleLeft and bottleRight the day's volume per side, lastBottleTime the latest session of
     * the day.
     */
    private class CalculateUserDataJob(
        private val viewModel: OverviewViewModel,
        private val events: Collection<Any>,
        private val rangeStart: Long,
        private val rangeEnd: Long
    ) : suspend CoroutineScope.() -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val day = dayOf(viewModel.lastQueryTime)
            withContext(Dispatchers.Default) {
                val measurement = UnitSettings.getMeasurement()
                // Each entry is cast to a user event, so a null or foreign entry throws and the
                // exception handler posts what was added so far. Oldest first, so every "last
                // time" ends on the latest event of the day.
                events.map { it as UserEventsQuery.GetUserEvent }
                    .sortedBy { it.eventTime.parseDateTimeToMillis() }
                    .forEach { event ->
                        val time = event.eventTime.parseDateTimeToMillis()
                        val inRange = time in rangeStart..rangeEnd
                        val onDay = time in day

                        val water = event.asWaterIntakeEvent
                        if (water != null) {
                            val volume = waterVolume(water, measurement)
                            if (inRange) viewModel.waterIntake += volume
                            if (onDay) {
                                viewModel.waterAmount += volume
                                viewModel.lastPumpTime = time
                            }
                        }

                        val breastFeed = event.asBreastFeedEvent
                        if (breastFeed != null) {
                            val left = breastFeed.leftDuration ?: 0.0
                            val right = breastFeed.rightDuration ?: 0.0
                            if (inRange) {
                                viewModel.breastLeftTotal += left
                                viewModel.breastRightTotal += right
                            }
                            if (onDay) {
                                viewModel.breastLeft += left
                                viewModel.breastRight += right
                                viewModel.breastStartTime = time
                            }
                        }

                        val smartPump = event.asSmartpumpEvent
                        val nonSmartPump = event.asNonSmartpumpEvent
                        if (smartPump != null || nonSmartPump != null) {
                            val duration = smartPump?.duration ?: nonSmartPump?.duration ?: 0.0
                            val left = smartPump?.leftQuantity ?: nonSmartPump?.leftQuantity ?: 0.0
                            val right = smartPump?.rightQuantity ?: nonSmartPump?.rightQuantity ?: 0.0
                            if (inRange) {
                                viewModel.diaperWet += 1
                                viewModel.pumpTotal += duration
                                viewModel.pumpRight += left + right
                            }
                            if (onDay) {
                                viewModel.diaperDirty += 1
                                viewModel.pumpLeft += duration
                                viewModel.bottleVolume += left + right
                                viewModel.bottleLeft += left
                                viewModel.bottleRight += right
                                viewModel.lastBottleTime = time
                            }
                        }
                    }
            }
            viewModel.computeUsers()
        }
    }

    /**
     * The work loadBabies launches: it adds the baby's events (GetBabyEventsQuery.GetBabyEvent, the
     * values of the fragment's baby list) of the seven-day window [rangeStart, rangeEnd] and of the
     * selected day into the counters computeBaby reads, takes the growth values from the latest
     * growth event up to the end of the selected day, then calls computeBaby, which posts the
     * summary. It is the counterpart of CalculateBabyDataCoroutine2 for OverviewViewModel2 and
     * counts the same way; the selected day is found as in CalculateUserDataJob.
     *
     * Counters filled, following the slots computeBaby passes them to: bottle feeds: waterTotal
     * (window) and bottleTotal (day) in ml, bottleStartTime; breastfeeding as for the user;
     * diapers: diaperTotal and diaperVolume count every change of the window and of the day, and
     * per type PEE diaperCount/diaperWetCount, POO diaperDirtyCount/diaperChangeCount, BOTH
     * bottleCount/pumpCount (window/day), diaperStartTime; growth: pumpVolume counts the growth
     * events up to the end of the day. computeBaby hands weight and height to the height and weight
     * slots of OverViewBabyGrowth(height, weight, ...), so weight keeps the measured height and
     * height the measured weight, as CalculateBabyDataCoroutine2 does for OverviewViewModel2.
     */
    private class CalculateBabyDataCoroutine(
        private val viewModel: OverviewViewModel,
        private val events: Collection<Any>,
        private val rangeStart: Long,
        private val rangeEnd: Long
    ) : suspend CoroutineScope.() -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val day = dayOf(viewModel.lastQueryTime)
            withContext(Dispatchers.Default) {
                // Same casting and ordering rules as CalculateUserDataJob.
                events.map { it as GetBabyEventsQuery.GetBabyEvent }
                    .sortedBy { it.eventTime().parseDateTimeToMillis() }
                    .forEach { event ->
                        val time = event.eventTime().parseDateTimeToMillis()
                        val inRange = time in rangeStart..rangeEnd
                        val onDay = time in day

                        val breastFeed = event.asBreastFeedEvent()
                        if (breastFeed != null) {
                            val left = breastFeed.leftDuration() ?: 0.0
                            val right = breastFeed.rightDuration() ?: 0.0
                            if (inRange) {
                                viewModel.breastLeftTotal += left
                                viewModel.breastRightTotal += right
                            }
                            if (onDay) {
                                viewModel.breastLeft += left
                                viewModel.breastRight += right
                                viewModel.breastStartTime = time
                            }
                        }

                        val bottleFeed = event.asBottleFeedEvent()
                        if (bottleFeed != null) {
                            val volume = bottleFeed.volume() ?: 0.0
                            if (inRange) viewModel.waterTotal += volume
                            if (onDay) {
                                viewModel.bottleTotal += volume
                                viewModel.bottleStartTime = time
                            }
                        }

                        val diaperChange = event.asDiaperChangeEvent()
                        if (diaperChange != null) {
                            val type = diaperChange.diaperChangeType()
                            if (inRange) {
                                viewModel.diaperTotal += 1.0
                                when (type) {
                                    DiaperChangeType.PEE -> viewModel.diaperCount += 1
                                    DiaperChangeType.POO -> viewModel.diaperDirtyCount += 1
                                    DiaperChangeType.BOTH -> viewModel.bottleCount += 1
                                    else -> {
                                        // unknown type: counted in the total only
                                    }
                                }
                            }
                            if (onDay) {
                                viewModel.diaperVolume += 1.0
                                when (type) {
                                    DiaperChangeType.PEE -> viewModel.diaperWetCount += 1
                                    DiaperChangeType.POO -> viewModel.diaperChangeCount += 1
                                    DiaperChangeType.BOTH -> viewModel.pumpCount += 1
                                    else -> {
                                        // unknown type: counted in the total only
                                    }
                                }
                                viewModel.diaperStartTime = time
                            }
                        }

                        // Growth is not limited to the window or the day: the latest measurement
                        // at or before the end of the selected day is shown.
                        val growth = event.asGrowthEvent()
                        if (growth != null && time <= day.last) {
                            viewModel.weight = growth.height() ?: 0.0
                            viewModel.height = growth.weight() ?: 0.0
                            viewModel.headSize = growth.headCircumference() ?: 0.0
                            viewModel.growthTime = time
                            viewModel.pumpVolume += 1.0
                        }
                    }
            }
            viewModel.computeBaby()
        }
    }
}

/**
 * The local day containing time, from 00:00:00.000 to 23:59:59.999 in the default time zone.
 */
private fun dayOf(time: Long): LongRange {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val start = calendar.timeInMillis
    calendar.add(Calendar.DATE, 1)
    return start until calendar.timeInMillis
}

/**
 * The water of one entry in the current volume unit: each container count (a missing count is 0)
 * times that container's size, as the timeline and the water log compute it.
 */
private fun waterVolume(water: UserEventsQuery.AsWaterIntakeEvent, measurement: Measurement): Double {
    return ((water.glassCount ?: 0) * measurement.getCupSize() +
        (water.sodaWaterCount ?: 0) * measurement.getTwelveOunceSize() +
        (water.bottleCount ?: 0) * measurement.getPintSize() +
        (water.bottle1ltCount ?: 0) * measurement.getQuartSize()).toDouble()
}
