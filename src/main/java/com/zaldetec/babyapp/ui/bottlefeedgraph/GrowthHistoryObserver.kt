/*
 * Adds the computed growth measurements as one more line set to the fragment's existing chart
 * data. The set is drawn in the dashboard info colour, with filled circles and no value labels,
 * and then the chart is redrawn.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.zaldetec.babyapp.data.GrowthHistoryData
import app.baby.ChartType

class GrowthHistoryObserver<T>(
    private val fragment: GrowthHistoryFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val data = t as GrowthHistoryData
        val lineData = LineDataSet(data.entries, "")
        lineData.setDrawCircleHole(false)
        lineData.setDrawValues(false)
        lineData.setDrawCircles(true)
        lineData.setCircleColor(fragment.requireContext().getColor(R.color.dashboard_info))
        lineData.setColor(fragment.requireContext().getColor(R.color.dashboard_info))
        lineData.setMode(LineDataSet.Mode.LINEAR)
        // If chartData is null the set is dropped, but the chart is still invalidated below.
        fragment.chartData?.addDataSet(lineData)
        // Only Fenton charts whose values exceed the fragment's axisMaximum call resetAxisMaximum() on
        // both axes.
        if (fragment.chartType == ChartType.FENTON_CHART && data.maxValue > fragment.axisMaximum) {
            fragment.requireView().findViewById<LineChart>(R.id.growthHistoryLC).axisLeft.resetAxisMaximum()
            fragment.requireView().findViewById<LineChart>(R.id.growthHistoryLC).axisRight.resetAxisMaximum()
        }
        // Runs on every update, whether or not the axis limits changed, so the new set is drawn.
        fragment.requireView().findViewById<LineChart>(R.id.growthHistoryLC).invalidate()
    }
}
