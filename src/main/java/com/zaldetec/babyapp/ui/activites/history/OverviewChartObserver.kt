/*
 * Puts each LineData emitted by the observed source into the overview chart and redraws it.
 */
package com.zaldetec.babyapp.ui.activites.history

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData

internal class OverviewChartObserver constructor(
    private val activity: OverviewHistoryActivity
) : Observer<LineData> {
    override fun onChanged(dataSets: LineData?) {
        activity.findViewById<LineChart>(R.id.overviewHistoryChart).data = dataSets
        // Swapping the data does not repaint the view by itself, so invalidate is needed to show
        // the new data.
        activity.findViewById<LineChart>(R.id.overviewHistoryChart).invalidate()
    }
}
