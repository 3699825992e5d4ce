/*
 * Turns a list of user or baby events into chart data that shows event times over a seven-day
 * week, published through LiveData. Each process method runs on the main thread and clears the
 * shared week index and data sets. It then rebuilds the week from the given calendar, sorts the
 * events by time, and adds one single-point data set per recognised activity type, coloured from
 * the caller's palette. Both methods share weekDays and clear both data sets, so observers of
 * getChartData see whichever call posted last.
 */
package com.zaldetec.babyapp.chart.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.graphql.BabyOverviewHistoryQuery
import app.graphql.GetUserOverviewHistoryQuery
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zaldetec.babyapp.util.parseDateTimeToMillis
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OverviewHistoryViewModel : ViewModel() {
    /**
     * A supervisor job keeps one failed launch from cancelling the scope, so later process calls
     * still run.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val weekDays = arrayListOf<Int>()
    /**
     * Scratch calendar used only by toEntry, separate from the calendar passed to the process
     * methods.
     */
    private val calendar = Calendar.getInstance()
    private val userData = LineData()
    private val babyData = LineData()
    private val chartLiveData = MutableLiveData<LineData>()
    private val chartData = chartLiveData
    /**
     * Registered under the CoroutineExceptionHandler key, so uncaught failures in launched blocks
     * are logged here rather than rethrown.
     */
    private val exceptionHandler = LogExceptionHandler(CoroutineExceptionHandler)


    private class LogExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // When localizedMessage is null, the stack trace is printed to standard error before
            // the log call.
            Log.e("Exc", exception.localizedMessage ?: exception.printStackTrace().run { " \n$this" })
        }
    }

    /**
     * Clears both data sets and the week index, whichever source is being processed.
     */
    private fun clearData() {
        userData.clearValues()
        babyData.clearValues()
        weekDays.clear()
    }

    fun processUserData(
        response: List<GetUserOverviewHistoryQuery.GetUserEvent>,
        calendar: Calendar,
        circleColors: ArrayList<Int>
    ) {
        scope.launch(exceptionHandler) {
            withContext(Dispatchers.Main) {
                clearData()
                fillWeekDays(calendar)
                response.sortedWith(UserEventTimeComparator()).forEach {
                    // The activity type's position picks the circle colour
                    when (it.activityType().ordinal) {
                        // Every user set takes its line colour from circleColors index 3, so the
                        // list needs at least four entries.
                        1 -> userData.addDataSet(createDataSet(arrayListOf(toEntry(it.eventTime().parseDateTimeToMillis())), circleColors[1], circleColors[3]))
                        2 -> userData.addDataSet(createDataSet(arrayListOf(toEntry(it.eventTime().parseDateTimeToMillis())), circleColors[2], circleColors[3]))
                        3 -> userData.addDataSet(createDataSet(arrayListOf(toEntry(it.eventTime().parseDateTimeToMillis())), circleColors[2], circleColors[3]))
                        5 -> userData.addDataSet(createDataSet(arrayListOf(toEntry(it.eventTime().parseDateTimeToMillis())), circleColors[0], circleColors[3]))
                        else -> {}
                    }
                }

                // postValue is used because this runs inside withContext(Dispatchers.Main) rather than
                // on the calling thread.
                chartData.postValue(userData)
            }
        }
    }

    fun processBabyData(
        response: List<BabyOverviewHistoryQuery.GetBabyEvent>,
        calendar: Calendar,
        circleColors: ArrayList<Int>
    ) {
        scope.launch(exceptionHandler) {
            withContext(Dispatchers.Main) {
                clearData()
                fillWeekDays(calendar)
                response.sortedWith(BabyEventTimeComparator()).forEach {
                    // The activity type's position picks the circle colour
                    when (it.activityType().ordinal) {
                        // Every baby set takes its line colour from circleColors index 4, so the
                        // list needs at least five entries.
                        0 -> babyData.addDataSet(createDataSet(arrayListOf(toEntry(it.eventTime().parseDateTimeToMillis())), circleColors[1], circleColors[4]))
                        4 -> babyData.addDataSet(createDataSet(arrayListOf(toEntry(it.eventTime().parseDateTimeToMillis())), circleColors[2], circleColors[4]))
                        7 -> babyData.addDataSet(createDataSet(arrayListOf(toEntry(it.eventTime().parseDateTimeToMillis())), circleColors[3], circleColors[4]))
                        1 -> babyData.addDataSet(createDataSet(arrayListOf(toEntry(it.eventTime().parseDateTimeToMillis())), circleColors[0], circleColors[4]))
                        else -> {}
                    }
                }

                chartData.postValue(babyData)
            }
        }
    }

    /**
     * The color argument fills the circle and its hole, while circleColor sets the line colour;
     * value labels and tap highlighting are turned off.
     */
    private fun createDataSet(list: ArrayList<Entry>, color: Int, circleColor: Int): LineDataSet {
        return LineDataSet(list, "").apply {
            setCircleHoleColor(color)
            setCircleRadius(5f)
            setCircleColor(color)
            setColor(circleColor)
            setDrawValues(false)
            setHighlightEnabled(false)

        }
    }

    fun getChartData(): MutableLiveData<LineData> {
        return chartData
    }

    /**
     * Index 0 holds 0, and indices 1 to 7 hold the days of month from six days before the
     * calendar's date up to that date. For example, a calendar on the 10th gives
     * [0,4,5,6,7,8,9,10].
     */
    private fun fillWeekDays(calendar: Calendar) {
        weekDays.add(0)
        // Stepping back seven days and then forward one day at a time leaves the caller's calendar
        // on its starting date.
        calendar.add(DAY_OF_MONTH, -7)
        for (i in 1..7) {
            calendar.add(DAY_OF_MONTH, 1)
            weekDays.add(calendar.get(DAY_OF_MONTH))
        }
    }

    // x is the day's index in weekDays, y the time of day in hours
    private fun toEntry(timeMillis: Long): Entry {
        calendar.timeInMillis = timeMillis
        val d = calendar.get(DAY_OF_MONTH)
        val h = calendar.get(HOUR_OF_DAY)
        val m = calendar.get(MINUTE)
        // For an event at 14:30 on the 10th with the week above, x is 7 and y is 30/60 + 14 =
        // 14.5. A day that is not in weekDays gives x = -1.
        return Entry(weekDays.indexOf(d).toFloat(), m / 60f * 100f / 100f + h)
    }

    private class BabyEventTimeComparator : Comparator<BabyOverviewHistoryQuery.GetBabyEvent> {
        override fun compare(
            o1: BabyOverviewHistoryQuery.GetBabyEvent,
            o2: BabyOverviewHistoryQuery.GetBabyEvent
        ): Int {
            // Orders events ascending by parsed time. sortedWith is stable, so events with equal
            // times keep their response order.
            return compareValues(
                o1.eventTime().parseDateTimeToMillis(),
                o2.eventTime().parseDateTimeToMillis()
            )
        }
    }

    private class UserEventTimeComparator : Comparator<GetUserOverviewHistoryQuery.GetUserEvent> {
        override fun compare(
            o1: GetUserOverviewHistoryQuery.GetUserEvent,
            o2: GetUserOverviewHistoryQuery.GetUserEvent
        ): Int {
            return compareValues(
                o1.eventTime().parseDateTimeToMillis(),
                o2.eventTime().parseDateTimeToMillis()
            )
        }
    }

}
