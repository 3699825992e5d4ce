/*
 * Renders computed feeding history on the breastfeed history fragment. It clears the previous
 * chart values, resets the left axis and shows the average text. It then builds left and right bar
 * sets and a total line with the fragment's colour getters, stores them on the fragment as the new
 * chart data, and reloads the chart with values drawn inside the bars.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.zaldetec.babyapp.data.FeedingHistoryData

class FeedingHistoryObserver<T>(
    private val fragment: BreastfeedHistoryFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val data = t as FeedingHistoryData

        fragment.chartData.clearValues()
        fragment.requireView().findViewById<CombinedChart>(R.id.breastfeedChart).axisLeft.let {
            it.setAxisMinimum(0f)
            // The top auto-scales from the data. It is pinned at 10 only when there are no line
            // entries or the maximum is 8 or less.
            it.resetAxisMaximum()
            if (data.mLineEntry.isEmpty() || data.maximumValue <= 8)
                it.setAxisMaximum(10f)
        }
        fragment.requireView().findViewById<AppCompatTextView>(R.id.totalAvgTV).text = data.average

        val combinedData = CombinedData()
        val barData = BarData().apply {
            addDataSet(fragment.createBarDataSet(data.mLeftBarEntry, fragment.getLeftColorValue()))
            addDataSet(fragment.createBarDataSet(data.mRightBarEntry, fragment.getRightColorValue()))
            setBarWidth(0.4f)
        }
        combinedData.setData(barData)
        combinedData.setData(fragment.createLineData(data.mLineEntry, fragment.getTotalColorValue()))

        fragment.chartData = combinedData
        fragment.reloadChart()
        fragment.requireView().findViewById<CombinedChart>(R.id.breastfeedChart).setDrawValueAboveBar(false)
    }
}
