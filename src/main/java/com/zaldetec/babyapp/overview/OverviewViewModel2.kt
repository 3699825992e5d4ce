/*
 * Turns collections of baby feeding, diaper and growth records into a daily summary for the
 * overview screen, delivered through LiveData. refresh() zeroes every counter and works out a
 * seven-day comparison window ending the day before the chosen day. It then launches a main-thread
 * coroutine that gives CalculateBabyDataCoroutine2 the current counter values and references to
 * the setters, so that helper writes its totals back into this object's fields and can call
 * publishOverview(). publishOverview() reads those fields, compares each day figure with the
 * weekly total divided by seven, and posts one OverviewBaby. Errors in the coroutine go to
 * ErrorHandler, which publishes what was gathered and then resets.
 */
package com.zaldetec.babyapp.overview

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaldetec.babyapp.data.OverViewBabyGrowth
import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.data.OverviewBabyBottleFed
import com.zaldetec.babyapp.data.OverviewBabyBreastFed
import com.zaldetec.babyapp.data.OverviewBabyDiaper
import com.zaldetec.babyapp.units.Measurement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.graphql.GetBabyEventsQuery.GetBabyEvent as Feeding
import app.graphql.GetBabyEventsQuery.GrowthEvent as Growth
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OverviewViewModel2 : ViewModel() {

    /**
     * Day totals for each breast; publishOverview() sums them for the feeding figure and also
     * passes each one as a duration.
     */
    private var leftBreast = 0.toDouble()
    private var rightBreast = 0.toDouble()

    /**
     * Totals over the seven-day window; publishOverview() divides each weekly field by seven to
     * get a daily average for the deltas.
     */
    private var weeklyLeftBreast = 0.toDouble()
    private var weeklyRightBreast = 0.toDouble()

    private var weeklyBottle = 0.0
    private var bottle = 0.0

    private var weeklyWetDiaper = 0.0
    private var wetDiaper = 0.0
    /**
     * Dirty, mixed and clean counts are Int, so their weekly averages use integer division, unlike
     * the Double wet-diaper counts.
     */
    private var weeklyDirtyDiaper = 0
    private var dirtyDiaper = 0
    private var weeklyMixedDiaper = 0
    private var mixedDiaper = 0
    private var weeklyCleanDiaper = 0
    private var cleanDiaper = 0

    private var weight = 0.0
    private var height = 0.0
    private var headCircumference = 0.0

    /**
     * Published as the growth weightPercentage, truncated to Int.
     */
    private var growthMeasure = 0.toDouble()

    private val mutableOverview = MutableLiveData<OverviewBaby>()

    /**
     * Latest event times in epoch milliseconds; until a setter changes them they hold the time of
     * construction or of the last reset().
     */
    private var lastBreastTime = System.currentTimeMillis()
    private var lastBottleTime = System.currentTimeMillis()
    private var  lastDiaperTime = System.currentTimeMillis()
    private var  growthTime = System.currentTimeMillis()

    /**
     * The day the caller last asked for, handed to the processing as timeEnd.
     */
    private var selectedTime = System.currentTimeMillis()

    //CoruntineScope
    private val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later refresh calls can
     * still launch; onCleared() cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Keyed with the CoroutineExceptionHandler companion, so launch treats it as the handler for
     * uncaught exceptions in the refresh coroutine.
     */
    private val exceptionHandler = ErrorHandler(CoroutineExceptionHandler,this)

    private class ErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: OverviewViewModel2) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        // Publishes the totals gathered up to the failure, then zeroes the counters so the next
        // refresh starts from nothing; in the reverse order the screen would receive all zeros.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The stack trace is printed only when there is no message to log.
            val err = exception.localizedMessage ?: run {
                exception.printStackTrace()
                " \n" + Unit
            }
            Log.e("Exc", err)
            viewModel.publishOverview()
            viewModel.reset()
        }
    }

    private fun setLastBottleTime(value: Long){
        this.lastBottleTime = value
    }

    private fun setBottle(value: Double){
        this.bottle = value
    }

    private fun getBottle() : Double{
        return this.bottle
    }

    private fun getWeeklyBottle() : Double {
        return this.weeklyBottle
    }

    private fun setWeeklyBottle(value: Double){
        this.weeklyBottle = value
    }

    private fun getLeftBreast() : Double {
        return this.leftBreast
    }
    private fun getWeeklyLeftBreast() : Double {
        return this.weeklyLeftBreast
    }
    private fun getRightBreast() : Double {
        return this.rightBreast
    }
    private fun getWeeklyRightBreast() : Double {
        return this.weeklyRightBreast
    }
    private fun getCleanDiaper() : Int {
        return this.cleanDiaper
    }
    private fun getWeeklyCleanDiaper() : Int {
        return this.weeklyCleanDiaper
    }
    private fun getWetDiaper() : Double {
        return this.wetDiaper
    }
    private fun getDirtyDiaper() : Int {
        return this.dirtyDiaper
    }
    private fun getWeeklyDirtyDiaper() : Int {
        return this.weeklyDirtyDiaper
    }
    private fun getMixedDiaper() : Int {
        return this.mixedDiaper
    }
    private fun getWeeklyMixedDiaper() : Int {
        return this.weeklyMixedDiaper
    }
    private fun getWeeklyWetDiaper() : Double {
        return this.weeklyWetDiaper
    }
    private fun getGrowthMeasure() : Double {
        return this.growthMeasure
    }
    private fun getSelectedTime() : Long {
        return this.selectedTime
    }


    /**
     * Cancels the refresh coroutines; one still queued on the main thread will not run its block.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }


    private fun setWeeklyWetDiaper(value :Double){
        weeklyWetDiaper = value
    }
    private fun setWetDiaper(value :Double){
        wetDiaper = value
    }

    private fun setWeeklyRightBreast(value :Double){
        weeklyRightBreast = value
    }
    private fun setRightBreast(value :Double){
        rightBreast =  value
    }
    private fun setWeeklyLeftBreast(value :Double){
        weeklyLeftBreast = value
    }
    private fun setLeftBreast(value :Double){
        leftBreast =  value
    }


    private fun setHeadCircumference(value :Double){
        headCircumference = value
    }
    private fun setWeight(value :Double){
        weight = value
    }
    private fun setGrowthMeasure(value :Double){
        growthMeasure = value
    }
    private fun setHeight(value :Double){
        height = value
    }
    private fun setCleanDiaper(value :Int){
        cleanDiaper = value
    }
    private fun setLastBreastTime(value: Long) {
        lastBreastTime = value
    }
    private fun setLastDiaperTime(value: Long) {
         lastDiaperTime = value
    }
    private fun setWeeklyDirtyDiaper(value: Int) {
        weeklyDirtyDiaper = value
    }
    private fun setMixedDiaper(value: Int) {
        this.mixedDiaper = value
    }
    private fun setWeeklyMixedDiaper(value: Int) {
        this.weeklyMixedDiaper = value
    }
    private fun setWeeklyCleanDiaper(value: Int) {
        this.weeklyCleanDiaper = value
    }

    private fun setDirtyDiaper(value: Int) {
        this.dirtyDiaper = value
    }

    private fun setGrowthTime(value: Long) {
        this.growthTime = value
    }

    /**
     * Read-only view of the summary; observers receive a value only after publishOverview() posts
     * one.
     */
    fun getOverview() : LiveData<OverviewBaby>{
        return  mutableOverview
    }

    /**
     * Zeroes every counter and growth figure and sets the four event times to now; selectedTime is
     * left unchanged.
     */
    private fun reset() {
        val systime = System.currentTimeMillis()
        leftBreast = 0.toDouble()
        rightBreast = 0.toDouble()
        lastBreastTime = System.currentTimeMillis()

        weeklyLeftBreast = 0.toDouble()
        weeklyRightBreast =0.toDouble()

        weeklyBottle = 0.0
        bottle = 0.0
        lastBottleTime = System.currentTimeMillis()

        lastDiaperTime = System.currentTimeMillis()

        weeklyWetDiaper = 0.0
        wetDiaper = 0.0
        weeklyDirtyDiaper = 0
        dirtyDiaper = 0
        weeklyMixedDiaper = 0
        mixedDiaper = 0
        weeklyCleanDiaper = 0
        cleanDiaper = 0

        growthTime = System.currentTimeMillis()

        weight = 0.0
        height = 0.0
        headCircumference = 0.0

        growthMeasure=0.0

    }

    /**
     * endTime is a moment inside the day to summarise, in epoch milliseconds. Example: a Wednesday
     * 10:30 endTime gives a window from the previous Wednesday 00:00:00 to Tuesday 23:59:59.
     */
    fun refresh(
        babyList: Collection<Feeding> ,
        endTime : Long,
        growthRecords: Collection<Growth>  ) {
        // Must come first: any field the processing does not set would otherwise keep the previous
        // call's figure.
        reset()

        // Seven full days before the selected day: ends yesterday 23:59:59, begins six days earlier at 00:00:00
        val cal = Calendar.getInstance()
        cal.timeInMillis = endTime
        // Stepping back one day before setting the clock makes endPeriod the last second of the
        // day before endTime.
        cal.add(Calendar.DAY_OF_MONTH,-1)
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 59
        cal[Calendar.SECOND] = 59
        val endPeriod = cal.timeInMillis
        // Six more days back, set to midnight, gives seven whole days in total.
        cal.add(Calendar.DAY_OF_MONTH,-6)
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        val beginningPeriod = cal.timeInMillis


        // The getter arguments are read when the block starts, after reset(), and the setter
        // references let the processing write results straight into this ViewModel's fields.
        scope.launch(exceptionHandler) {
            // processData() does the work; publishOverview is handed over as a callback, so this
            // block itself posts nothing.
            CalculateBabyDataCoroutine2(
                pendingData = babyList,
                periodBegin = beginningPeriod,
                periodEnd = endPeriod,
                lastBottleTime = getBottle(),
                lastBreastTime = getLeftBreast(),
                lastDiaperTime = getWetDiaper(),
                getWeeklyBottle = getWeeklyBottle(),
                getWeeklyLeftBreast = getWeeklyLeftBreast(),
                getRightBreast = getRightBreast(),
                getWeeklyRightBreast = getWeeklyRightBreast(),
                getCleanDiaper = getCleanDiaper(),
                getWeeklyCleanDiaper = getWeeklyCleanDiaper(),
                getWetDiaper = getWetDiaper(),
                getDirtyDiaper = getDirtyDiaper(),
                getWeeklyDirtyDiaper = getWeeklyDirtyDiaper(),
                getMixedDiaper = getMixedDiaper(),
                getWeeklyMixedDiaper = getWeeklyMixedDiaper(),
                getWeeklyWetDiaper = getWeeklyWetDiaper(),
                lastBottleTimeHandler = ::setLastBottleTime,
                setWeeklyBottle = ::setWeeklyBottle,
                setBottle = ::setBottle,

                setLeftBreast = ::setLeftBreast,
                setWeeklyLeftBreast = ::setWeeklyLeftBreast,
                setRightBreast = ::setRightBreast,
                setWeeklyRightBreast = ::setWeeklyRightBreast,
                setLastBreastTime = ::setLastBreastTime,

                setWetDiaper = ::setWetDiaper,
                setWeeklyWetDiaper = ::setWeeklyWetDiaper,
                setDirtyDiaper = ::setDirtyDiaper,
                setWeeklyDirtyDiaper = ::setWeeklyDirtyDiaper,
                setCleanDiaper = ::setCleanDiaper,
                setWeeklyCleanDiaper = ::setWeeklyCleanDiaper,
                setMixedDiaper = ::setMixedDiaper,
                setWeeklyMixedDiaper = ::setWeeklyMixedDiaper,
                setLastDiaperTime = ::setLastDiaperTime,

                timeEnd = getSelectedTime(),
                getWeightChangePercentage = getGrowthMeasure(),

                setWeight = ::setWeight,
                setHeight = ::setHeight,
                setHeadCircumference = ::setHeadCircumference,
                setWeightChangePercentage = ::setGrowthMeasure,
                publishOverview = ::publishOverview,
                setGrowthTime = ::setGrowthTime
            ).processData()
        }
        // This assignment runs before the launched coroutine starts, because launch on
        // Dispatchers.Main only queues the block. So the period bounds come from endTime, and
        // getSelectedTime() inside the block sees the new endTime.
        selectedTime = endTime
    }

    /**
     * Builds the four sections from the current fields and posts them together; each delta is the
     * day figure minus the weekly total divided by offsetDays.
     */
    private fun publishOverview(){
        val offsetDays = 7

        // Example: bottle 600 ml with a weekly 3500 ml gives a delta of 600 - 500 = 100 ml, and
        // both figures are then converted to the default volume unit.
        val overviewBabyBottleFed = OverviewBabyBottleFed(
            bottle = Measurement.VOLUME_DEFAULT.convertMlToUnit(getBottle().toDouble()),
            bottleDelta = Measurement.VOLUME_DEFAULT.convertMlToUnit((getBottle() - getWeeklyBottle()/offsetDays)),
            timeStamp = lastBottleTime)

        // Wet values are Doubles truncated after subtracting: 5 wet with weekly 28 gives 5 - 4.0 =
        // 1. The Int counts divide first and drop the fraction: 3 dirty with weekly 20 gives 3 - 2
        // = 1.
        val overviewBabyDiaper = OverviewBabyDiaper(
            wetDiaper = getWetDiaper().toInt(),
            wetDiaperDelta = (getWetDiaper() - (getWeeklyWetDiaper()/offsetDays)).toInt(),
            dirtyDiaper = getDirtyDiaper(),
            dirtyDiaperDelta = getDirtyDiaper() - getWeeklyDirtyDiaper()/offsetDays,
            mixedDiaper = getMixedDiaper(),
            mixedDiaperDelta = getMixedDiaper()- getWeeklyMixedDiaper()/offsetDays,
            poopDiaper = getCleanDiaper(),
            poopDiaperDelta = getCleanDiaper() -getWeeklyCleanDiaper()/offsetDays,
            timeStamp = lastDiaperTime)

        // left carries the sum of both breasts, and leftDelta compares it with the weekly sum of
        // both divided by seven; each side alone goes in its duration field.
        val overviewBabyBreastFed = OverviewBabyBreastFed(
            left = getLeftBreast()+getRightBreast(),
            leftDelta = (getLeftBreast()+getRightBreast())-(getWeeklyLeftBreast()/offsetDays+getWeeklyRightBreast()/offsetDays),
            leftDuration = getLeftBreast(),
            rightDuration = getRightBreast(),
            timeStamp = lastBreastTime)


        // Growth figures are passed as stored, with no unit conversion and no weekly comparison.
        val overViewBabyGrowth = OverViewBabyGrowth(
            weight = weight,
            height = height,
            headCircumference = headCircumference,
            timeStamp = growthTime,
            weightPercentage = growthMeasure.toInt())

        // postValue hands the value to the main thread; if several are posted before it runs,
        // observers see only the last.
        mutableOverview.postValue(OverviewBaby().apply {
            breastFed = overviewBabyBreastFed
            diaper = overviewBabyDiaper
            bottleFed = overviewBabyBottleFed
            growth = overViewBabyGrowth
        } )
    }

}
