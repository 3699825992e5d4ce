/*
 * Puts computed bottle-feed history onto the fragment's views: it writes the average with the
 * volume unit, stores the bar entries on the fragment, sizes the left axis, then refreshes the
 * chart.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.zaldetec.babyapp.data.BottleFeedHistoryData
import com.zaldetec.babyapp.units.UnitSettings

class BottleFeedHistoryObserver<T>(
    private val fragment: BottleFeedHistoryFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val data = t as BottleFeedHistoryData
        data.let {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.totalAvgTV).text = "${data.average} ${UnitSettings.measurement.getVolumeUnit(fragment.requireContext())}"
            // The cast needs barDataList to be an ArrayList at runtime, or it throws
            // ClassCastException.
            fragment.barEntries = data.barDataList as ArrayList<BarEntry>
            fragment.requireView().findViewById<BarChart>(R.id.bottleFeedBarGraph).axisLeft.let { axis ->
                axis.setAxisMinimum(0f)
                axis.setAxisMaximum(data.maxYAxisValue + 2f)
                // The top is the maximum plus 2, but at least 10. A maximum of 5 gives 10, 12
                // gives 14, and no entries gives 10.
                if (fragment.barEntries.isEmpty() || data.maxYAxisValue <= 8)
                    axis.setAxisMaximum(10f)
            }
        }
        fragment.refreshChart()
    }
}
