/*
 * Runs two history requests per period and joins them. requestHistory clears the kept answers,
 * then sends the smart pump request through historyViewModel and the non-smart one through
 * nonSmartPumpHistoryViewModel. Each answer comes back through its own PumpingAlarmObserver to
 * onPumpHistory, which waits until both types are kept and then passes the result of mergeDays to
 * feedingViewModel. answers is the state between those calls, and only a new request resets it;
 * refreshChartEntry draws chartData through showGroupedFeeding.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.baby.FeedingType
import app.graphql.GetHistoryQuery
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.zaldetec.babyapp.chart.viewmodel.FeedingHistoryViewModel
import com.zaldetec.babyapp.chart.viewmodel.HistoryViewModel

/**
 * Mom's pumping history: per day or week a left and a right bar with the milk pumped from each
 * breast, in the user's volume unit, a line through the totals, and the daily average. Sessions of
 * the smart pump and of a non-smart pump both count: the history of each type is asked for, and
 * once both have answered (PumpingAlarmObserver) the days are added up and handed to
 * FeedingHistoryViewModel.updateFeedingChart, whose data FeedingChartObserver draws.
 */
class PumpingHistoryFragment : HistoryGraphFragment() {

    override val layoutId: Int = R.layout.fragment_feeding_history

    internal lateinit var feedingViewModel: FeedingHistoryViewModel

    /** Asks for the non-smart pump sessions; historyViewModel asks for the smart pump ones. */
    internal lateinit var nonSmartPumpHistoryViewModel: HistoryViewModel

    /** The data the chart shows: the two bar sets grouped side by side and the total line. */
    internal var chartData = CombinedData()

    /**
     * Left, right and total colours, also used for the legend squares.
     */
    val leftColor: Int by lazy { ResourcesCompat.getColor(resources, R.color.pumping_header, requireContext().theme) }
    val rightColor: Int by lazy { ResourcesCompat.getColor(resources, R.color.breastfeed_header, requireContext().theme) }
    val totalColor: Int by lazy { ResourcesCompat.getColor(resources, R.color.dashboard_info, requireContext().theme) }

    /** The answers to the current request by pump type; null for a type whose request failed. */
    private val answers = mutableMapOf<FeedingType, GetHistoryQuery.GetHistory?>()

    override fun clickListener(type: Int): View.OnClickListener = ClickListener(type, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedingViewModel = ViewModelProvider(this).get(FeedingHistoryViewModel::class.java)
        nonSmartPumpHistoryViewModel =
            ViewModelProvider(this).get(NON_SMART_PUMP_KEY, HistoryViewModel::class.java)
        showFeedingLegend(view, leftColor, rightColor, totalColor)
        setupChart(view.findViewById<CombinedChart>(R.id.breastfeedChart), FEEDING_X_MAX)
        historyViewModel.paramsHistory.observe(
            viewLifecycleOwner, PumpingAlarmObserver(this, FeedingType.SMARTPUMP)
        )
        nonSmartPumpHistoryViewModel.paramsHistory.observe(
            viewLifecycleOwner, PumpingAlarmObserver(this, FeedingType.NON_SMARTPUMP)
        )
        feedingViewModel.feedingHistory.observe(viewLifecycleOwner, FeedingChartObserver<Any>(this))
    }

    override fun requestHistory() {
        showPeriod()
        requireView().findViewById<CombinedChart>(R.id.breastfeedChart).xAxis.valueFormatter =
            XLabelFormatter(xAxisLabels())
        // Cleared first so the chart waits for both answers of the new period instead of joining
        // one of them with an answer from the last period.
        answers.clear()
        historyViewModel.setHistoryParams(historyRequest(FeedingType.SMARTPUMP))
        nonSmartPumpHistoryViewModel.setHistoryParams(historyRequest(FeedingType.NON_SMARTPUMP))
    }

    /**
     * Keeps the answer for one pump type; when both types have answered, their days are added up
     * and the chart is updated.
     */
    internal fun onPumpHistory(type: FeedingType, history: GetHistoryQuery.GetHistory?) {
        // The map is keyed by type, so a second answer of the same type replaces the first and is
        // never counted as the other type's. Once both are kept, any later answer of either type
        // draws again with the other type's kept answer.
        answers[type] = history
        if (answers.size == 2) {
            feedingViewModel.updateFeedingChart(
                mergeDays(answers.values.filterNotNull()),
                mAlarmDateTimeInMillis.timeInMillis,
                interval
            )
        }
    }

    /**
     * One history with the pump days of all parts: left, right and total of the same day (or week)
     * added up, in date order; the average is the mean total of the days with sessions, as the
     * server counts it: each part's average is its total over its days with sessions, which gives
     * the number of those days (a day with sessions of both pumps counts in each). Null when no part
     * answered.
     */
    private fun mergeDays(parts: List<GetHistoryQuery.GetHistory>): GetHistoryQuery.GetHistory? {
        // With one part there is nothing to add and its own average stands; with no parts the
        // result is null.
        if (parts.size <= 1) {
            return parts.firstOrNull()
        }
        // Sorted by the eventDate text; a day without a date is kept under an empty key, which
        // sorts first. Slots 0 to 2 hold left, right and total.
        val days = sortedMapOf<String, DoubleArray>()
        parts.forEach { part ->
            part.pumpHistory()?.forEach { day ->
                val sums = days.getOrPut(day.eventDate() ?: "") { DoubleArray(3) }
                sums[0] += day.leftValue() ?: 0.0
                sums[1] += day.rightValue() ?: 0.0
                sums[2] += day.total() ?: 0.0
            }
        }
        val pumpDays = days.map { (date, sums) ->
            GetHistoryQuery.PumpHistory("SideHistory", date, sums[0], sums[1], sums[2])
        }
        val withSessions = parts.filter { (it.average() ?: 0.0) > 0.0 }
        // Counts each part's days with sessions. A total of 300 at an average of 100 is 3 days,
        // and a total of 100 at an average of 50 is 2 days, so 5 days in all; the merged total of
        // 400 then averages 80. A part without a positive average adds no days and is never
        // divided by.
        val sessionDays = withSessions.sumOf { partTotal(it) / it.average()!! }
        // No days with sessions gives an average of 0 instead of a division by zero.
        val average = if (sessionDays == 0.0) 0.0 else pumpDays.sumOf { it.total() ?: 0.0 } / sessionDays
        return GetHistoryQuery.GetHistory("History", average, pumpDays, emptyList(), emptyList(), emptyList())
    }

    /**
     * Sum of the part's day totals, counting a missing total as 0.
     */
    private fun partTotal(part: GetHistoryQuery.GetHistory): Double =
        part.pumpHistory()?.sumOf { it.total() ?: 0.0 } ?: 0.0

    /** Shows chartData: the left and right bars of each day side by side around the day's total. */
    fun refreshChartEntry() {
        // chartData must hold two bar sets, since showGroupedFeeding groups them.
        showGroupedFeeding(requireView().findViewById(R.id.breastfeedChart), chartData)
    }

    companion object {
        private const val NON_SMART_PUMP_KEY = "non_smartpump_history"

        /**
         * Static forms for Java callers that forward to the fragment.
         */
        @JvmStatic
        fun requestHistory(fragment: PumpingHistoryFragment) = fragment.requestHistory()

        @JvmStatic
        fun showDatePicker(fragment: PumpingHistoryFragment) = fragment.showDatePicker()
    }
}
