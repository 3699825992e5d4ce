/*
 * Shows bottle feed history as a bar chart. onViewCreated creates the fragment's own view model,
 * sets up the chart and attaches two observers. BottleFeedAlarmObserver watches
 * historyViewModel.paramsHistory, and BottleFeedHistoryObserver watches the view model's data.
 * requestHistory shows the period, installs its x labels and sets new bottle feed parameters on
 * historyViewModel. barEntries and setMaxValue are filled from outside, and refreshChart rebuilds
 * the chart data from them each time. The companion's static functions let Java callers reach
 * requestHistory and showDatePicker.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.baby.FeedingType
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.zaldetec.babyapp.chart.viewmodel.BottleFeedHistoryViewModel

/**
 * Bottle feed history of a baby: one bar per day (a week) or per week (a month, three months) with
 * the volume fed, in the user's volume unit, and the daily average. BottleFeedAlarmObserver hands the
 * server's history to BottleFeedHistoryViewModel, whose data BottleFeedHistoryObserver draws.
 */
class BottleFeedHistoryFragment : HistoryGraphFragment() {

    override val layoutId: Int = R.layout.fragment_bottle_feed_history

    internal lateinit var mBottleFeedViewModel: BottleFeedHistoryViewModel

    /** The bars of the period at x = 1, 2, ..., set by BottleFeedHistoryObserver before refreshChart. */
    internal var barEntries: ArrayList<BarEntry> = arrayListOf()

    /** The period's daily average as the server sends it (before unit conversion), set by setMaxValue. */
    internal var serverAverage = 0f
        private set

    /**
     * Lazy, so the colour is resolved on first use, after the fragment is attached; requireContext
     * would throw before that.
     */
    private val barColor by lazy { ResourcesCompat.getColor(resources, R.color.bottlefeed_header, requireContext().theme) }
    private val valueColor by lazy { ResourcesCompat.getColor(resources, R.color.title, requireContext().theme) }

    override fun clickListener(type: Int): View.OnClickListener = GraphToggleClickListener(type, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBottleFeedViewModel = ViewModelProvider(this).get(BottleFeedHistoryViewModel::class.java)
        // The x range is one wider than the label count because bars sit at x = 1 to n; seven
        // labels give 8.
        setupChart(view.findViewById<BarChart>(R.id.bottleFeedBarGraph), (xAxisLabels().size + 1).toFloat())
        // Both observers use viewLifecycleOwner, so they are removed with the view and attached
        // again when a new view is created.
        historyViewModel.paramsHistory.observe(viewLifecycleOwner, BottleFeedAlarmObserver<Any>(this))
        mBottleFeedViewModel.getData().observe(viewLifecycleOwner, BottleFeedHistoryObserver<Any>(this))
    }

    fun setMaxValue(value: Float) {
        serverAverage = value
    }

    override fun requestHistory() {
        showPeriod()
        // The formatter is replaced before the request, so the labels match the period just shown.
        requireView().findViewById<BarChart>(R.id.bottleFeedBarGraph).xAxis.valueFormatter =
            XLabelFormatter(xAxisLabels())
        historyViewModel.setHistoryParams(historyRequest(FeedingType.BOTTLEFEED))
    }

    /** Draws barEntries as the chart's bars, each with its volume written above it. */
    fun refreshChart() {
        // An empty label gives the set no legend text.
        val dataSet = BarDataSet(barEntries, "").apply {
            setColor(barColor)
            setDrawValues(true)
            setValueTextColor(valueColor)
            setValueTextSize(10f)
            setValueFormatter(OneDecimalAxisFormatter())
            // Tapping a bar does not highlight it.
            setHighlightEnabled(false)
        }
        requireView().findViewById<BarChart>(R.id.bottleFeedBarGraph).also {
            // A new BarData replaces the previous one, so bars of an earlier period do not remain.
            it.data = BarData().apply {
                addDataSet(dataSet)
                // The width is in x units: with bars one unit apart, each bar takes half of its
                // slot.
                setBarWidth(0.5f)
            }
            it.invalidate()
        }
    }

    companion object {
        @JvmStatic
        fun requestHistory(fragment: BottleFeedHistoryFragment) = fragment.requestHistory()

        @JvmStatic
        fun showDatePicker(fragment: BottleFeedHistoryFragment) = fragment.showDatePicker()
    }
}
