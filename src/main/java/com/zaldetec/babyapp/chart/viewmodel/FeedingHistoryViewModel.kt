/*
 * Turns a GraphQL feeding history response into left/right bar data plus total points, and
 * publishes the result through feedingHistory. Both update methods follow the same path. They
 * clear the shared lists, build x-axis labels for the chosen range and seed seven zero bars per
 * side. Then each history item whose eventDate matches a label swaps in its real bars and adds a
 * total point. updateFeedingChart takes pump values through the unit settings, while
 * updateFeedingSummary takes breast-feed values as minutes converted to hours. The lists and
 * calendar are fields reused by every call, so each call starts by clearing them.
 */
package com.zaldetec.babyapp.chart.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.graphql.GetHistoryQuery
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.zaldetec.babyapp.data.FeedingHistoryData
import com.zaldetec.babyapp.units.UnitSettings
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToLong

class FeedingHistoryViewModel() : ViewModel() {

    /**
     * Receives one FeedingHistoryData per non-null update via postValue, so updates can come from
     * a background thread.
     */
    val feedingHistory:MutableLiveData<FeedingHistoryData> = MutableLiveData()
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Index 0 is always an empty string, so a date's label index minus one gives its position in
     * leftEntries and rightEntries.
     */
    private val labels: MutableList<String> = arrayListOf()
    private val leftEntries = ArrayList<BarEntry>()
    private val rightEntries = ArrayList<BarEntry>()
    private val totalEntries = ArrayList<Entry>()
    private val sumEntries = ArrayList<BarEntry>()

    private fun clearLists() {
        labels.clear()
        sumEntries.clear()
        leftEntries.clear()
        rightEntries.clear()
        totalEntries.clear()
    }

    fun updateFeedingChart(feedResponse: GetHistoryQuery.GetHistory?, minDate: Long, type: Int) {
        clearLists()
        // A null response leaves the lists cleared and posts nothing.
        feedResponse?.let { history ->
            val data = (history.average() ?: 0.0).toDouble()
            val avg = UnitSettings.getMeasurement().roundVolume(data)
            buildDateLabels(minDate, type)
            // The largest item total becomes the axis maximum, with null items or totals counted
            // as 0.0.
            val pumpData = (history.pumpHistory()?.maxByOrNull { b -> b?.total() ?: 0.0 }?.total() ?: 0.0).toDouble()
            val pumpAxisMax = UnitSettings.getMeasurement().roundVolume(pumpData)
            addPlaceholderBars()
            history.pumpHistory()?.forEach { item ->
                val dateIndex = labels.indexOf(item.eventDate()) - 1
                if (dateIndex >= 0) {
                    // Removing and then inserting at the same index replaces the zero placeholder
                    // in place, which keeps seven bars in x order; a repeated eventDate overwrites
                    // its bars but adds another total point.
                    leftEntries.removeAt(dateIndex)
                    rightEntries.removeAt(dateIndex)
                    val left = UnitSettings.getMeasurement().roundVolume((item.leftValue() ?: 0.0).toDouble()).toFloat()
                    val right = UnitSettings.getMeasurement().roundVolume((item.rightValue() ?: 0.0).toDouble()).toFloat()
                    // The sum is rounded half-up to one decimal; for example, left 1.2 and right
                    // 2.3 give 3.5.
                    val total = (BigDecimal((left + right).toDouble()).setScale(1, RoundingMode.HALF_UP)).toFloat()
                    leftEntries.add(dateIndex, BarEntry(dateIndex.toFloat() + 1, left))
                    rightEntries.add(dateIndex, BarEntry(dateIndex.toFloat() + 1, right))
                    // The total point sits half a step right of its bars, so dateIndex 2 gives x =
                    // 3.5; points are appended in response order, not x order.
                    val entry = Entry((dateIndex + 0.5).toFloat() + 1, total)
                    totalEntries.add(entry)
                }
            }
            feedingHistory.postValue(FeedingHistoryData(avg.toString(), pumpAxisMax.toFloat(), leftEntries, rightEntries, totalEntries))
        }
    }

    fun updateFeedingSummary(feedResponse: GetHistoryQuery.GetHistory?, minDate: Long, type: Int) {
        clearLists()
        feedResponse?.let { history ->
            val data = (history.average() ?: 0.0).toDouble()
            // Round the seconds to the nearest minute and split them into hours and minutes
            val seconds = data.roundToLong()
            var hours = 0L
            var minutes = 0L
            if (seconds != 0L) {
                // Both branches leave remainder equal to seconds % 60, and from 30 up the value
                // moves to the next whole minute; 3690 s gives remainder 30 and rounded 3720,
                // which splits into 1h 2m, while 125 s stays 125 and gives 0h 2m.
                var remainder = if (seconds >= 3600) seconds % 3600 else seconds
                if (remainder >= 60) {
                    remainder %= 60
                }
                var rounded = seconds + (if (remainder >= 30) 60 - remainder else 0L)
                if (rounded >= 3600) {
                    hours = rounded / 3600
                    rounded -= 3600 * hours
                }
                if (rounded >= 60) {
                    minutes = rounded / 60
                }
            }
            val avg = "${hours}h ${minutes}m"
            buildDateLabels(minDate, type)
            // The axis maximum is the largest breast-feed total, taken as minutes and converted to
            // hours like the bars.
            val breastFeedData = (history.breastFeedHistory()?.maxByOrNull { b -> b?.total() ?: 0.0 }?.total() ?: 0.0).toDouble()
            val breastFeedAxisMax = getDecimalFromMinutes(breastFeedData)
            addPlaceholderBars()
            history.breastFeedHistory()?.forEach { item ->
                val dateIndex = labels.indexOf(item.eventDate()) - 1
                if (dateIndex >= 0) {
                    leftEntries.removeAt(dateIndex)
                    rightEntries.removeAt(dateIndex)
                    val left = getDecimalFromMinutes((item.leftValue() ?: 0.0).toDouble())
                    val right = getDecimalFromMinutes((item.rightValue() ?: 0.0).toDouble())
                    val total = (BigDecimal((left + right).toDouble()).setScale(1, RoundingMode.HALF_UP)).toFloat()
                    leftEntries.add(dateIndex, BarEntry(dateIndex.toFloat() + 1, left))
                    rightEntries.add(dateIndex, BarEntry(dateIndex.toFloat() + 1, right))
                    val entry = Entry((dateIndex + 0.5).toFloat() + 1, total)
                    totalEntries.add(entry)
                }
            }
            feedingHistory.postValue(FeedingHistoryData(avg, breastFeedAxisMax, leftEntries, rightEntries, totalEntries))
        }
    }

    /**
     * Seven zero bars per side at x = 1..7 give every slot an entry before real data replaces
     * them; the week label sets match only the first five or six.
     */
    private fun addPlaceholderBars() {
        leftEntries.add(BarEntry(1f, 0f))
        rightEntries.add(BarEntry(1f, 0f))
        leftEntries.add(BarEntry(2f, 0f))
        rightEntries.add(BarEntry(2f, 0f))
        leftEntries.add(BarEntry(3f, 0f))
        rightEntries.add(BarEntry(3f, 0f))
        leftEntries.add(BarEntry(4f, 0f))
        rightEntries.add(BarEntry(4f, 0f))
        leftEntries.add(BarEntry(5f, 0f))
        rightEntries.add(BarEntry(5f, 0f))
        leftEntries.add(BarEntry(6f, 0f))
        rightEntries.add(BarEntry(6f, 0f))
        leftEntries.add(BarEntry(7f, 0f))
        rightEntries.add(BarEntry(7f, 0f))
    }

    /**
     * Appends labels after the leading empty one: type 1 gives seven yyyy-MM-dd dates ending on
     * minDate's day, type 2 gives five week labels, and any other type gives six; only items whose
     * eventDate equals one of these strings are plotted.
     */
    private fun buildDateLabels(minDate: Long, type: Int) {
        labels.add("")
        // The shared calendar is reset from minDate on every call, so earlier day shifts don't
        // carry over.
        calendar.timeInMillis = minDate
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        when (type) {
            1 -> {
                // Weekly: previous 7 days
                calendar.add(Calendar.DAY_OF_MONTH, -6) // Leads to previous 7 days
                for (i in 1..7) {
                    Log.e("TAG", simpleDateFormat.format(calendar.time).toString())
                    val date = simpleDateFormat.format(calendar.time)
                    labels.add(date)
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            2 -> labels.addAll(listOf("week1", "week2", "week3", "week4", "week5"))
            else -> labels.addAll(listOf("week1", "week2", "week3", "week4", "week5", "week6"))
        }
    }

    /**
     * The remainder over 60 divided by 60, plus the whole hours, equals minutes / 60, rounded
     * half-up to one decimal; 90 gives 1.5 and 100 gives 1.7.
     */
    private fun getDecimalFromMinutes(minutes: Double) : Float {
        return BigDecimal((minutes.toFloat() % 60 / 60f + (minutes.toFloat() / 60f).toInt()).toDouble()).setScale(1, RoundingMode.HALF_UP).toFloat()
    }
}
