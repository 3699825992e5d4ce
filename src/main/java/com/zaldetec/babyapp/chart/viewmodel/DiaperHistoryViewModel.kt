/*
 * Builds diaper-change chart data for one of three spans. `update` clears all shared state and
 * builds an x-axis label list with a leading empty slot, plus zeroed pee, poo and both count lists
 * with one slot per day or week. In the seven-day case it turns each row into a stacked bar and
 * writes its counts into the matching slot. In the week cases it draws row totals as a line. It
 * then posts the maximum total, the average, the combined chart data and the three count lists to
 * the LiveData that `getData` returns. Because the fields are reused, each call replaces
 * everything the previous call built.
 */
package com.zaldetec.babyapp.chart.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.graphql.GetHistoryQuery
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zaldetec.babyapp.data.DiaperHistoryData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DiaperHistoryViewModel : ViewModel() {

    private val calendar = Calendar.getInstance()
    private val labels = mutableListOf<String>()
    private val entries = arrayListOf<BarEntry>()
    /**
     * The three count lists run parallel to the labels minus the leading empty one: slot i belongs
     * to label i + 1.
     */
    private var peeCounts = arrayListOf<Int>()
    private var pooCounts = arrayListOf<Int>()
    private var bothCounts = arrayListOf<Int>()
    /**
     * One CombinedData instance is reused; each call clears it and sets either bar or line data on
     * it.
     */
    private var initData = CombinedData()
    private val liveData = MutableLiveData<DiaperHistoryData>()

    // duration: 1 shows the last seven days as bars, 2 five weeks and 3 six weeks as lines
    fun update(
        history: GetHistoryQuery.GetHistory?,
        startDate: Long,
        duration: Int,
        colors: List<Int>
    ) {
        // Clears the old chart values before the new bar or line data is set, so the previous
        // span's data does not remain.
        initData.clearValues()
        labels.clear()
        entries.clear()
        pooCounts.clear()
        peeCounts.clear()
        bothCounts.clear()
        if (history != null) {
            val average = history.average ?: 0.0
            // The largest total stays an Int; null rows or totals count as 0, and an empty or null
            // list gives 0.
            val largestTotal =
                history.diaperChangeHistory?.maxByOrNull { it?.total ?: 0 }?.total ?: 0
            // The empty first label shifts every real day or week to index 1 or higher, which is
            // why counts use `barIndex - 1`.
            labels.add("")
            calendar.timeInMillis = startDate
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            when (duration) {
                1 -> {
                    calendar.add(Calendar.DATE, -6)
                    for (i in 1..7) {
                        Log.e("TAG", simpleDateFormat.format(calendar.time))
                        labels.add(simpleDateFormat.format(calendar.time))
                        calendar.add(Calendar.DATE, 1)
                        // Each day label gets one zero in each count list, so all four lists stay
                        // aligned at seven days.
                        pooCounts.add(0)
                        peeCounts.add(0)
                        bothCounts.add(0)
                    }
                }
                2 -> {
                    labels.addAll(
                        arrayOf(
                            "week1",
                            "week2",
                            "week3",
                            "week4",
                            "week5"
                        )
                    )
                    // Week spans also get zeroed counts, but only the seven-day branch below
                    // writes into them.
                    pooCounts.addAll(arrayOf(0, 0, 0, 0, 0))
                    peeCounts.addAll(arrayOf(0, 0, 0, 0, 0))
                    bothCounts.addAll(arrayOf(0, 0, 0, 0, 0))
                }
                else -> {
                    labels.addAll(
                        arrayOf(
                            "week1",
                            "week2",
                            "week3",
                            "week4",
                            "week5",
                            "week6"
                        )
                    )
                    pooCounts.addAll(arrayOf(0, 0, 0, 0, 0, 0))
                    peeCounts.addAll(arrayOf(0, 0, 0, 0, 0, 0))
                    bothCounts.addAll(arrayOf(0, 0, 0, 0, 0, 0))
                }
            }
            // A duration other than 1, 2 or 3 gets six week labels above but matches neither
            // branch here, so `initData` is posted empty.
            when (duration) {
                1 -> {
                    val morningEntries = ArrayList<BarEntry>()
                    history.diaperChangeHistory?.forEach {
                        // An event date missing from the labels gives -1; such rows have no day
                        // slot and are skipped.
                        val barIndex = labels.indexOf(it.eventDate)
                        if (barIndex < 1) return@forEach
                        // The stack order is poo, pee, both, matching `colors[0]`, `colors[1]` and
                        // `colors[2]` below.
                        morningEntries.add(
                            BarEntry(
                                barIndex.toFloat(), floatArrayOf(
                                    it.pooValue?.toFloat() ?: 0f,
                                    it.peeValue?.toFloat() ?: 0f,
                                    it.bothValue?.toFloat() ?: 0f,
                                )
                            )
                        )
                        // the counts have no slot for the leading empty label
                        pooCounts.removeAt(barIndex - 1)
                        peeCounts.removeAt(barIndex - 1)
                        bothCounts.removeAt(barIndex - 1)
                        // Removing and re-adding at the same index overwrites the slot; for
                        // example, a row at `barIndex` 3 fills slot 2, the third day. If two rows
                        // share a date, the later one wins in the counts.
                        peeCounts.add(barIndex - 1, it.peeValue ?: 0)
                        pooCounts.add(barIndex - 1, it.pooValue ?: 0)
                        bothCounts.add(barIndex - 1, it.bothValue ?: 0)
                    }

                    val dataSet = BarDataSet(morningEntries, "")
                    // `colors` needs at least four entries for bars and five for lines, since
                    // index 4 is read below.
                    dataSet.setColors(
                        mutableListOf(
                            colors[0],
                            colors[1],
                            colors[2]
                        )
                    )
                    dataSet.setValueTextSize(8f)
                    dataSet.setValueTextColor(colors[3])
                    dataSet.setDrawValues(false)
                    BarData().apply {
                        addDataSet(dataSet)
                        // Bars take 0.2 of one x unit, leaving gaps between days.
                        setBarWidth(0.2f)
                        initData.setData(this)
                    }
                }
                2, 3 -> {
                    val lineData = LineData()
                    val morningEntries = ArrayList<Entry>()
                    history.diaperChangeHistory?.forEach {
                        // No skip here: an unmatched date plots at x = -1, and the line uses the
                        // row total, not the split counts.
                        val barIndex = labels.indexOf(it.eventDate)
                        morningEntries.add(
                            Entry(
                                barIndex.toFloat(),
                                it.total?.toFloat() ?: 0f
                            )
                        )
                    }
                    LineDataSet(morningEntries, "").apply {
                        setColor(colors[4])
                        setLineWidth(2.5f)
                        setCircleColor(colors[4])
                        setCircleRadius(4f)
                        setMode(LineDataSet.Mode.LINEAR)

                        setValueTextSize(7f)
                        setValueTextColor(colors[3])
                        lineData.addDataSet(this)
                    }
                    initData.setData(lineData)
                }
            }
            // The average is posted as a float without unit conversion, and the count lists are
            // the same instances the next call clears.
            liveData.postValue(
                DiaperHistoryData(
                    largestTotal,
                    average.toFloat(),
                    initData,
                    peeCounts,
                    pooCounts,
                    bothCounts
                )
            )
        }
    }

    fun getData() = liveData
}
