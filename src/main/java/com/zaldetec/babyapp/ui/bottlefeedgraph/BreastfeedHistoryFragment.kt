/*
 * Shows breastfeeding history on a CombinedChart, built like the bottle feed graph. onViewCreated
 * creates FeedingHistoryViewModel, draws the legend in the left, right and total colours and sets
 * the x range to FEEDING_X_MAX. It then attaches FeedingAlarmObserver to the shared history
 * parameters and FeedingHistoryObserver to feedingHistory. requestHistory asks for breastfeed
 * history for the period shown. chartData is filled outside this class and drawn by reloadChart
 * through showGroupedFeeding.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.baby.FeedingType
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zaldetec.babyapp.chart.viewmodel.FeedingHistoryViewModel

/**
 * Breastfeeding history (of a baby, or of every baby for mom): per day or week a left and a right
 * bar with the hours fed on each side, a line through the totals, and the average time a day.
 * FeedingAlarmObserver hands the server's history to FeedingHistoryViewModel.updateFeedingSummary,
 * whose data FeedingHistoryObserver draws.
 */
class BreastfeedHistoryFragment : HistoryGraphFragment() {

    override val layoutId: Int = R.layout.fragment_feeding_history

    internal lateinit var breastFeedModel: FeedingHistoryViewModel

    /** The data the chart shows: the two bar sets grouped side by side and the total line. */
    internal var chartData = CombinedData()

    /**
     * A read-only view of the inherited interval for code outside the class.
     */
    internal val intervalValue: Int
        get() = interval

    override fun clickListener(type: Int): View.OnClickListener = InternetStateClickListener(type, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        breastFeedModel = ViewModelProvider(this).get(FeedingHistoryViewModel::class.java)
        showFeedingLegend(view, getLeftColorValue(), getRightColorValue(), getTotalColorValue())
        setupChart(view.findViewById<CombinedChart>(R.id.breastfeedChart), FEEDING_X_MAX)
        historyViewModel.paramsHistory.observe(viewLifecycleOwner, FeedingAlarmObserver<Any>(this))
        breastFeedModel.feedingHistory.observe(viewLifecycleOwner, FeedingHistoryObserver<Any>(this))
    }

    /**
     * These colour getters use requireContext on every call, so they throw unless the fragment is
     * attached. The same values colour the legend drawn in onViewCreated.
     */
    fun getLeftColorValue(): Int = ResourcesCompat.getColor(resources, R.color.breastfeed_header, requireContext().theme)

    fun getRightColorValue(): Int = ResourcesCompat.getColor(resources, R.color.pumping_header, requireContext().theme)

    fun getTotalColorValue(): Int = ResourcesCompat.getColor(resources, R.color.dashboard_info, requireContext().theme)

    override fun requestHistory() {
        showPeriod()
        requireView().findViewById<CombinedChart>(R.id.breastfeedChart).xAxis.valueFormatter =
            XLabelFormatter(xAxisLabels())
        historyViewModel.setHistoryParams(historyRequest(FeedingType.BREASTFEED))
    }

    /**
     * A public entry point that does exactly what requestHistory does.
     */
    fun fetchHistory() = requestHistory()

    /** The total line: points in the given colour, each with its hours (one decimal) above it. */
    fun createLineData(entries: List<Entry>, color: Int): LineData {
        val lineDataSet = LineDataSet(entries, "").apply {
            setColor(color)
            setCircleColor(color)
            // The value text colour is resolved on every call to createLineData.
            setValueTextColor(ResourcesCompat.getColor(resources, R.color.title, requireContext().theme))
            setValueTextSize(7f)
            setCircleRadius(4f)
            setLineWidth(2.5f)
            // LINEAR joins the totals with straight segments, without smoothing.
            setMode(LineDataSet.Mode.LINEAR)
            // Each point's value is written with one decimal.
            setValueFormatter(OneDecimalAxisFormatter())
        }
        // Each call returns a new LineData holding only this one set.
        return LineData().apply { addDataSet(lineDataSet) }
    }

    /** Shows chartData: the left and right bars of each day side by side around the day's total. */
    fun reloadChart() {
        // The chart view is looked up on every call, so this must only run while the fragment's
        // view exists.
        showGroupedFeeding(requireView().findViewById(R.id.breastfeedChart), chartData)
    }

    companion object {
        @JvmStatic
        fun showDatePicker(fragment: BreastfeedHistoryFragment) = fragment.showDatePicker()
    }
}
