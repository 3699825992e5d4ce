/*
 * Turns a bottle-feed history result into bar-chart data. `update` first rebuilds an x-axis label
 * list for the chosen span. It then places each history row at the index of its event date in that
 * list, converts totals and the average through the unit settings, and posts the result to the
 * LiveData that `getData` returns. The label and entry lists are fields that every call clears and
 * refills, and the posted object refers to that same entries list.
 */
package com.zaldetec.babyapp.chart.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.graphql.GetHistoryQuery
import com.github.mikephil.charting.data.BarEntry
import com.zaldetec.babyapp.data.BottleFeedHistoryData
import com.zaldetec.babyapp.units.UnitSettings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BottleFeedHistoryViewModel: ViewModel() {

    /**
     * Reused across calls; only the seven-day branch moves it, and it is reset from `startDate`
     * each time.
     */
    private val calendar = Calendar.getInstance()
    private val labels = mutableListOf<String>()
    private val entries = arrayListOf<BarEntry>()
    private val liveData = MutableLiveData<BottleFeedHistoryData>()

    // duration: 1 shows the last seven days, 2 five weeks, anything else six weeks
    fun update(history: GetHistoryQuery.GetHistory?, startDate: Long, duration: Int) {
        labels.clear()
        entries.clear()
        // With null history the lists are still cleared but nothing is posted, so observers keep
        // the previous value.
        if (history != null) {
            val average = history.average ?: 0.0
            // Index 0 is an empty label, so the first day or week sits at index 1 and plots at x =
            // 1.
            labels.add("")
            calendar.timeInMillis = startDate
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            when (duration) {
                1 -> {
                    // Stepping back six days and then forward seven times gives startDate-6
                    // through startDate; if startDate is day 10, the labels run from day 4 to day
                    // 10.
                    calendar.add(Calendar.DATE, -6)
                    for (i in 1..7) {
                        Log.e("TAG", simpleDateFormat.format(calendar.time))
                        labels.add(simpleDateFormat.format(calendar.time))
                        calendar.add(Calendar.DATE, 1)
                    }
                }
                2 -> labels.addAll(
                    arrayOf(
                        "week1",
                        "week2",
                        "week3",
                        "week4",
                        "week5"
                    )
                )

                else -> labels.addAll(
                    arrayOf(
                        "week1",
                        "week2",
                        "week3",
                        "week4",
                        "week5",
                        "week6"
                    )
                )
            }

            // Null rows or totals count as 0, and an empty or null list gives 0.0; this becomes
            // the chart's y maximum.
            val largestTotal =
                history.bottleFeedHistory?.maxByOrNull { it?.total ?: 0.0 }?.total ?: 0.0
            history.bottleFeedHistory?.forEach {
                entries.add(
                    BarEntry(
                        labels.indexOf(it.eventDate).toFloat(),
                        convertValue(it.total)
                    )
                )
            }
            liveData.postValue(BottleFeedHistoryData(0f, convertValue(largestTotal), entries, convertValue(average)))
        }
    }

    fun getData() = liveData

    /**
     * Null is read as 0 before the unit conversion.
     */
    private fun convertValue(value: Double?) = UnitSettings.getInstance().convert(value ?: 0.0).toFloat()
}
