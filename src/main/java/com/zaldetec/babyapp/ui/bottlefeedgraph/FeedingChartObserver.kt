/*
 * Renders computed feeding history on the pumping history fragment's combined chart. onChanged
 * sizes the left axis and shows the average with the volume unit. It then builds a CombinedData
 * from two bar sets, for the left and right entries in the fragment's colours, and a total line
 * from createLineData. The new data is stored on the fragment before its line values are
 * recoloured and refreshChartEntry redraws it, with bar values drawn inside the bars.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zaldetec.babyapp.data.FeedingHistoryData
import com.zaldetec.babyapp.units.UnitSettings

class FeedingChartObserver<T>(
    private val fragment: PumpingHistoryFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val data = t as com.zaldetec.babyapp.data.FeedingHistoryData
        fragment.requireView().findViewById<CombinedChart>(R.id.breastfeedChart).axisLeft.let {
            it.setAxisMinimum(0f)
            it.setAxisMaximum((data.maximumValue + 2).toFloat())
            // The top is maximumValue plus 2, replaced by 10 when there are no line entries or the
            // maximum is 8 or less. A maximum of 20 gives 22, and 6 gives 10.
            if (data.mLineEntry.isEmpty() || data.maximumValue <= 8)
                it.setAxisMaximum(10f)
        }
        fragment.requireView().findViewById<AppCompatTextView>(R.id.totalAvgTV).text = "${data.average} ${UnitSettings.measurement.getVolumeUnit(fragment.requireContext())}"

        val combinedData = CombinedData()
        val barData = BarData().apply {
            addDataSet(fragment.createBarDataSet(data.mLeftBarEntry, fragment.leftColor))
            addDataSet(fragment.createBarDataSet(data.mRightBarEntry, fragment.rightColor))
            setBarWidth(0.4f)
        }
        combinedData.setData(barData)
        combinedData.setData(
            createLineData(
                data.mLineEntry,
                fragment.totalColor
            )
        )
        // Assigns the new data before lineData and refreshChartEntry, since both read
        // fragment.chartData.
        fragment.chartData = combinedData
        // This replaces the title-coloured value text set in createLineData with
        // fragment.totalColor.
        fragment.chartData.lineData?.let {
            it.setValueTextColor(fragment.totalColor)
        }
        fragment.refreshChartEntry()
        fragment.requireView().findViewById<CombinedChart>(R.id.breastfeedChart)!!.setDrawValueAboveBar(false)
    }

    /**
     * Builds one unlabeled, linear data set from the entries. The time parameter is the colour of
     * both the line and its circles. Values pass through IntegerAxisFormatter, so points at zero
     * show no label.
     */
    private fun createLineData(entries: List<Entry>, time: Int): LineData {
        val lineData = LineData()
        val lineDataSet = LineDataSet(entries, "").apply {
            // The later setValueTextSize(7f) call sets the size of the value text; this one its
            // colour.
            setValueTextColor(ResourcesCompat.getColor(fragment.resources, R.color.title, fragment.requireContext().theme))
            setColor(time)
            setCircleColor(time)
            setValueTextSize(7f)
            setCircleRadius(4f)
            setLineWidth(2.5f)
            setMode(LineDataSet.Mode.LINEAR)
            setValueFormatter(IntegerAxisFormatter())
        }
        lineData.addDataSet(lineDataSet)
        return lineData
    }
}
