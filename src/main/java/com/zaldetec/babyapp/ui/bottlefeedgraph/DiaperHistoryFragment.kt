/*
 * Lays out a diaper page and redraws it for each request. onViewCreated colours the legend, sizes
 * the chart to the period and starts observing both view models. requestHistory sets the x labels,
 * and for a week the day names of the table, before it sends the request, so an answer is drawn
 * under the labels of its own period. updateChartOf then shows barData. The view lookups go
 * through requireView(), so these methods need the view to exist.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.baby.FeedingType
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zaldetec.babyapp.chart.viewmodel.DiaperHistoryViewModel
import kotlin.math.roundToInt

/**
 * Diaper change history of a baby. For a week, one bar a day stacked poo / pee / both, and a table
 * of the day's counts of each kind (sessionG); for a month or three months, a line through the
 * changes of each week. The average is the number of changes a day. DiaperAlarmObserver hands the
 * server's history to DiaperHistoryViewModel, whose data DiaperHistoryObserver draws.
 */
class DiaperHistoryFragment : HistoryGraphFragment() {

    override val layoutId: Int = R.layout.fragment_diaper_history

    /**
     * Set in onViewCreated before the observers start; reading it earlier throws.
     */
    internal lateinit var mDiaperViewModel: DiaperHistoryViewModel

    /**
     * Poo, pee and both (the stacked slots of a day's bar), the value text and the weekly line, in
     * the order DiaperHistoryViewModel reads them.
     */
    internal val colorList: List<Int> by lazy {
        // Built on first use, which needs the fragment attached to a context; entries 0 to 2 also
        // colour the legend squares in onViewCreated.
        listOf(
            ResourcesCompat.getColor(resources, R.color.poo_brown, requireContext().theme),
            ResourcesCompat.getColor(resources, R.color.poo_yellow, requireContext().theme),
            ResourcesCompat.getColor(resources, R.color.dashboard_info, requireContext().theme),
            ResourcesCompat.getColor(resources, R.color.title, requireContext().theme),
            ResourcesCompat.getColor(resources, R.color.water_header, requireContext().theme)
        )
    }

    /**
     * The data the chart shows. DiaperHistoryViewModel fills one CombinedData over and over, so the
     * chart keeps its own: DiaperHistoryObserver empties it, and setting chartData puts the new bar
     * and line parts in.
     */
    internal val barData = CombinedData()

    /** The view model's latest chart data; its bar and line parts are copied into barData. */
    internal var chartData: CombinedData = CombinedData()
        set(value) {
            field = value
            // Each part replaces barData's part of the same kind; a part that is null here leaves
            // barData's part as it was.
            value.barData?.let { barData.setData(it) }
            value.lineData?.let { barData.setData(it) }
        }

    /** Writes the weekly counts as whole numbers and leaves weeks without changes unlabelled. */
    internal val valueFormatter: ValueFormatter = object : ValueFormatter() {
        // For example 3.6 shows as 4 and 0 shows nothing; roundToInt rounds 2.5 up to 3.
        override fun getFormattedValue(value: Float): String = if (value == 0f) "" else value.roundToInt().toString()
    }

    override fun clickListener(type: Int): View.OnClickListener = GraphSessionClickListener(type, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDiaperViewModel = ViewModelProvider(this).get(DiaperHistoryViewModel::class.java)
        view.findViewById<View>(R.id.legendPoo).setBackgroundColor(colorList[0])
        view.findViewById<View>(R.id.legendPee).setBackgroundColor(colorList[1])
        view.findViewById<View>(R.id.legendBoth).setBackgroundColor(colorList[2])
        // The table of counts a day exists for the week only.
        view.findViewById<Group>(R.id.sessionG).visibility = if (interval == 1) View.VISIBLE else View.GONE
        // The x labels sit at 1 to n, so the axis runs from 0 to n + 1: 8 for a week of 7 days, 6
        // for a month of 5 weeks, 7 for three months of 6 weeks.
        setupChart(view.findViewById<CombinedChart>(R.id.diaperChart), (xAxisLabels().size + 1).toFloat())
        // Both observers follow the view's lifecycle, so they are dropped with the view and added
        // again when the view is created anew.
        historyViewModel.paramsHistory.observe(viewLifecycleOwner, DiaperAlarmObserver<Any>(this))
        mDiaperViewModel.getData().observe(viewLifecycleOwner, DiaperHistoryObserver<Any>(this))
    }

    override fun requestHistory() {
        showPeriod()
        val labels = xAxisLabels()
        // Replaced on every request because the week's day labels depend on the chosen day.
        requireView().findViewById<CombinedChart>(R.id.diaperChart).xAxis.valueFormatter = XLabelFormatter(labels)
        if (interval == 1) {
            // Fills the table's header row with the same day labels the x axis shows.
            populateDays(requireView().findViewById(R.id.row_days), labels)
        }
        historyViewModel.setHistoryParams(historyRequest(FeedingType.DIAPER_CHANGE))
    }

    /** Fills a row of the table: its label stays first, then one cell per day with that day's count. */
    fun populateRowOf(row: LinearLayout, counts: List<Int>) {
        populateDays(row, counts.map { it.toString() }.toTypedArray())
    }

    /** Replaces the cells after the row's label with one equal-width cell per text. */
    private fun populateDays(row: LinearLayout, cells: Array<String>) {
        // Child 0 is the row's label. For example, a row of the label and 7 cells has 8 children,
        // and removeViews(1, 7) leaves only the label; a row with only its label is left alone.
        if (row.childCount > 1) {
            row.removeViews(1, row.childCount - 1)
        }
        cells.forEach { cell ->
            val textView = TextView(requireContext()).apply {
                text = cell
                typeface = this@DiaperHistoryFragment.typeface
                textSize = 12f
                setTextColor(blueGreyColor)
                gravity = Gravity.CENTER
            }
            // Width 0 with weight 1 gives every cell the same share of the row, so the cells line
            // up with those of other rows of the same length.
            row.addView(textView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** Shows barData: the stacked bars of the days, or the weekly line. */
    fun updateChartOf() {
        requireView().findViewById<CombinedChart>(R.id.diaperChart).also {
            // Setting the same barData again and invalidating redraws it after its parts were
            // replaced.
            it.data = barData
            it.invalidate()
        }
    }

    companion object {
        /**
         * Static forms for Java callers; each forwards to the fragment's own method.
         */
        @JvmStatic
        fun loadHistory(fragment: DiaperHistoryFragment) = fragment.requestHistory()

        @JvmStatic
        fun getInterval(fragment: DiaperHistoryFragment): Int = fragment.interval

        @JvmStatic
        fun showDatePicker(fragment: DiaperHistoryFragment) = fragment.showDatePicker()
    }
}
