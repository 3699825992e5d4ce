/*
 * Builds one growth series for a line chart from a GraphQL growth history list and publishes it
 * with its axis maximum through growthHistory. Labels are built first for the chart type. Every
 * item whose eventDate matches a label becomes an entry at that label's index in each of three
 * series, and type then picks which series is posted.
 */
package com.zaldetec.babyapp.chart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.baby.ChartType
import app.graphql.GetGrowthHistoryQuery
import com.github.mikephil.charting.data.Entry
import com.zaldetec.babyapp.data.GrowthHistoryData

class GrowthHistoryViewModel() : ViewModel() {

    val growthHistory: MutableLiveData<GrowthHistoryData> = MutableLiveData()

    /**
     * NORMAL_CHART labels month1..month25 sit at x 0..24; other charts start with "0", so weekN
     * sits at x = N.
     */
    private val labels: ArrayList<String> = arrayListOf()
    private val weightEntries = ArrayList<Entry>()
    private val lengthEntries = ArrayList<Entry>()
    private val headEntries = ArrayList<Entry>()

    fun updateGrowthChart(growthResponse: List<GetGrowthHistoryQuery.GrowthHistory>?, chartType: ChartType, type: Int) {
        // All lists are fields reused across calls, so they are cleared before being rebuilt.
        labels.clear()
        weightEntries.clear()
        lengthEntries.clear()
        headEntries.clear()
        if (chartType == ChartType.NORMAL_CHART) {
            for (i in 1..25) {
                labels.add("month$i")
            }
        } else {
            labels.add("0")
            for (i in 1..51) {
                labels.add("week$i")
            }
        }
        // Each maximum counts null values as 0, and a null list gives 0f; the weight() maximum is
        // compared and returned in kilograms.
        val weightAxisMax = growthResponse?.maxByOrNull { it.height() ?: 0.0 }?.height()?.toFloat() ?: 0f
        val lengthData = growthResponse?.maxByOrNull { gramsToKilograms(it.weight() ?: 0.0) }?.weight() ?: 0.0
        val lengthAxisMax = gramsToKilograms(lengthData)
        val headAxisMax = growthResponse?.maxByOrNull { it.headCircumference() ?: 0.0 }?.headCircumference()?.toFloat() ?: 0f
        if (chartType == ChartType.NORMAL_CHART) {
            growthResponse?.forEach { item ->
                val label = item.eventDate()
                // An unmatched date gives index -1 and adds no entry.
                val weight = labels.indexOf(item.eventDate()).toFloat()
                if (weight != -1f) {
                    weightEntries.add(Entry(weight, item.height()?.toFloat() ?: 0f))
                    lengthEntries.add(Entry(weight, gramsToKilograms(item.weight() ?: 0.0)))
                    headEntries.add(Entry(weight, item.headCircumference()?.toFloat() ?: 0f))
                }
            }
        } else {
            growthResponse?.forEach { item ->
                val index = labels.indexOf(item.eventDate()).toFloat()
                if (index != -1f) {
                    weightEntries.add(Entry(index, item.height()?.toFloat() ?: 0f))
                    lengthEntries.add(Entry(index, gramsToKilograms(item.weight() ?: 0.0)))
                    headEntries.add(Entry(index, item.headCircumference()?.toFloat() ?: 0f))
                }
            }
        }
        // Type 1 posts the height() series, type 2 the weight() series in kilograms and type 3 the
        // head circumference series; any other type posts nothing, while a null list still posts
        // empty entries for types 1 to 3.
        when (type) {
            1 -> growthHistory.postValue(GrowthHistoryData(weightEntries, weightAxisMax))
            2 -> growthHistory.postValue(GrowthHistoryData(lengthEntries, lengthAxisMax))
            3 -> growthHistory.postValue(GrowthHistoryData(headEntries, headAxisMax))
        }
    }

    /**
     * Divides by 1000, so 2500 g gives 2.5.
     */
    fun gramsToKilograms(grams: Double): Float {
        return (grams / 1000).toFloat()
    }
}
