/*
 * Applies computed diaper history to the fragment. It clears the old bar values and installs the
 * new combined chart data. It then fills three rows with the poo, pee and both counts, sizes the
 * left axis, shows the rounded average and redraws through updateChartOf.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.CombinedChart
import com.zaldetec.babyapp.data.DiaperHistoryData

class DiaperHistoryObserver<T>(
    private val fragment: DiaperHistoryFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val data = t as DiaperHistoryData
        fragment.barData.clearValues()
        fragment.chartData = data.combinedData
        // The value formatter is attached only when lineData is non-null.
        fragment.barData.lineData?.run {
            setValueFormatter(fragment.valueFormatter)
        }
        fragment.populateRowOf(fragment.requireView().findViewById(R.id.row_one), data.pooCount)
        fragment.populateRowOf(fragment.requireView().findViewById(R.id.row_two), data.peeCount)
        fragment.populateRowOf(fragment.requireView().findViewById(R.id.row_three), data.bothCount)
        fragment.requireView().findViewById<CombinedChart>(R.id.diaperChart).axisLeft.let {
            it.setAxisMinimum(0f)
            // The top is maxValue plus 2, unless maxValue is 8 or less, which gives 10. A maxValue
            // of 3 gives 10, and 9 gives 11.
            it.setAxisMaximum((data.maxValue + 2).toFloat())
                if (data.maxValue <= 8)
                    it.setAxisMaximum(10f)
        }
        // Rounds to the nearest whole number, with halves going up, so an average of 2.5 shows as
        // 3.
        fragment.requireView().findViewById<AppCompatTextView>(R.id.totalAvgTV).text = Math.round(data.average).toString()
        fragment.updateChartOf()
    }
}
