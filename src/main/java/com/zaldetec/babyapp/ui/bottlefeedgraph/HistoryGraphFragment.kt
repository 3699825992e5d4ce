/*
 * Base of the history pages. onCreateView inflates layoutId, onViewCreated wires the three
 * clickable views and writes the period, and the first onResume clicks try-again to load the
 * history. mAlarmDateTimeInMillis is the state every step shares: showPeriod, historyRequest and
 * xAxisLabels all derive the period from it, and within this class only showDatePicker moves it,
 * so the label, the x labels and the request are built from the same day. Subclasses supply the
 * layout, the listeners and requestHistory, and they use setupChart and createBarDataSet for a
 * common look.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.baby.ActivityExportRequest
import app.baby.ChartRange
import app.baby.FeedingType
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.zaldetec.babyapp.chart.viewmodel.HistoryViewModel
import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment
import com.zaldetec.babyapp.ui.dashboard.ToolbarFragment
import com.zaldetec.babyapp.util.ChartHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * What the day-by-day history pages (pumping, bottle feed, breastfeed, diaper) share. Each is one tab
 * of GraphActivity, which passes "baby_id" (empty for mom) and "interval" (1 a week, 2 a month, 3
 * three months). A page shows the period that ends on the chosen day, today at first. The date label
 * (click type 0) and the calendar icon (type 1) open a date picker; the try-again button (type 2)
 * shows the graphs and asks for the history when the phone is online, or the no-connection banner
 * when it is not. The first resume clicks it once, so the first load takes the same path.
 */
abstract class HistoryGraphFragment : ToolbarFragment() {

    /** Empty for mom: the history then covers the events of every baby. */
    internal val babyId: String by lazy { arguments?.getString("baby_id") ?: "" }

    /** 1 a week, 2 a month, 3 three months; the tab's position in GraphActivity plus one. */
    internal val interval: Int by lazy { arguments?.getInt("interval", 1) ?: 1 }

    /** The last day of the period shown. */
    internal val mAlarmDateTimeInMillis: Calendar = Calendar.getInstance()

    /**
     * Assigned in onViewCreated. Subclasses observe its paramsHistory and send requests through
     * it, so they must call super.onViewCreated first.
     */
    internal lateinit var historyViewModel: HistoryViewModel

    /** true until the first resume has clicked the try-again button. */
    private var pendingTryAgain = true

    /**
     * Resolved on first use, when the fragment has a context; shared by the chart axes and by the
     * table cells of the diaper page.
     */
    protected val typeface by lazy { ResourcesCompat.getFont(requireContext(), R.font.omnes_medium) }
    protected val blueGreyColor by lazy { ResourcesCompat.getColor(resources, R.color.blue_grey, requireContext().theme) }
    protected val dividerColor by lazy { ResourcesCompat.getColor(resources, R.color.graph_divider, requireContext().theme) }

    /** The page's layout; it has tvDate, ivCalendar, totalAvgTV, tryAgainBt, graphsG and noInternetG. */
    protected abstract val layoutId: Int

    /** The page's click listener of the given type (0 date label, 1 calendar icon, 2 try again). */
    protected abstract fun clickListener(type: Int): View.OnClickListener

    /** Asks for the history of the period that ends on the chosen day. */
    abstract fun requestHistory()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        // Listeners come from the subclass by type; a layout without one of these ids fails here
        // with a null view.
        view.findViewById<View>(R.id.tvDate).setOnClickListener(clickListener(0))
        view.findViewById<View>(R.id.ivCalendar).setOnClickListener(clickListener(1))
        view.findViewById<View>(R.id.tryAgainBt).setOnClickListener(clickListener(2))
        // Writes the period ending today, the default chosen day, before any request is made.
        showPeriod()
    }

    override fun onResume() {
        super.onResume()
        if (pendingTryAgain) {
            // Cleared before the click so that later resumes don't reload. The flag lives with the
            // fragment, so a view rebuilt for the same fragment isn't clicked again.
            pendingTryAgain = false
            requireView().findViewById<View>(R.id.tryAgainBt).performClick()
        }
    }

    fun hasInternet(): Boolean = hasInternetConnection()

    /** The view with this id in the page, or null before the view exists. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Opens a date picker on the chosen day; days after today can't be picked. A picked day becomes
     * the end of the period and is loaded through the try-again button, like a retry.
     */
    fun showDatePicker() {
        // The month is passed as Calendar counts it (0 for January) and is set back unchanged in
        // onDateSelected.
        val picker = DatePickerFragment.newInstance(
            mAlarmDateTimeInMillis.get(Calendar.DAY_OF_MONTH),
            mAlarmDateTimeInMillis.get(Calendar.MONTH),
            mAlarmDateTimeInMillis.get(Calendar.YEAR),
            restrictFutureDate = true
        )
        picker.setOnDateSelectedListener(object : DatePickerFragment.DateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int) {
                // set(year, month, day) keeps the time of day; only the date changes.
                mAlarmDateTimeInMillis.set(year, month, day)
                showPeriod()
                // The view may be gone by the time a day is picked; in that case nothing is
                // loaded.
                view?.findViewById<View>(R.id.tryAgainBt)?.performClick()
            }
        })
        // Shown on the child fragment manager, so the picker belongs to this page.
        picker.show(childFragmentManager, "calendar_history")
    }

    /** Writes the period shown into the date label, e.g. "04 Dec - 10 Dec, 2026". */
    protected fun showPeriod() {
        val start = periodStart()
        val end = mAlarmDateTimeInMillis
        view?.findViewById<TextView>(R.id.tvDate)?.text = getString(
            R.string.history_period,
            SimpleDateFormat("dd MMM", Locale.getDefault()).format(start.time),
            SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(end.time)
        )
    }

    /** The first day of the period: 6 days, a month or three months before the chosen day, plus one day. */
    private fun periodStart(): Calendar = (mAlarmDateTimeInMillis.clone() as Calendar).apply {
        // Works on a copy, so the chosen day isn't moved. From 15 May, a week starts on 9 May, a
        // month on 16 Apr and three months on 16 Feb. From 31 Mar in a year that is not a leap
        // year, a month back is 28 Feb (Calendar keeps to the shorter month's last day), so the
        // month starts on 1 Mar.
        when (interval) {
            1 -> add(Calendar.DAY_OF_MONTH, -6)
            2 -> {
                add(Calendar.MONTH, -1)
                add(Calendar.DAY_OF_MONTH, 1)
            }
            else -> {
                add(Calendar.MONTH, -3)
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }
    }

    /** The range the server groups the history by. */
    private fun chartRange(): ChartRange = when (interval) {
        // Any interval other than 1 or 2 counts as three months, as in periodStart.
        1 -> ChartRange.WEEK
        2 -> ChartRange.MONTH
        else -> ChartRange.THREE_MONTHS
    }

    /**
     * The history request of the period for one activity type, from its first day to the chosen
     * day (yyyy-MM-dd) in the phone's time zone, for the baby when one is chosen.
     */
    protected fun historyRequest(type: FeedingType): ActivityExportRequest {
        // Locale.US keeps the date digits in ASCII whatever the phone's language.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val builder = ActivityExportRequest.builder()
            .setStartDate(format.format(periodStart().time))
            .setEndDate(format.format(mAlarmDateTimeInMillis.time))
            .setActivityType(type)
            .setDataType(chartRange())
            .setTimeZone(TimeZone.getDefault().id)
        // An empty babyId leaves the field unset rather than sending an empty id.
        if (babyId.isNotEmpty()) {
            builder.setBabyId(babyId)
        }
        return builder.build()
    }

    /**
     * The x labels of the period, first at x = 1, in the order the history view models place their
     * entries: the seven days ending on the chosen day ("Mon 4"), else week 1 to 5 (a month) or 1
     * to 6 (three months).
     */
    protected fun xAxisLabels(): Array<String> {
        if (interval == 1) {
            val day = periodStart()
            val format = SimpleDateFormat("EEE d", Locale.getDefault())
            // Array calls its initialiser in index order, so each label formats the day and then
            // moves it on: index 0 is periodStart and index 6 is the chosen day.
            return Array(7) {
                format.format(day.time).also { day.add(Calendar.DAY_OF_MONTH, 1) }
            }
        }
        val weeks = if (interval == 2) 5 else 6
        return Array(weeks) { getString(R.string.history_week_label, it + 1) }
    }

    /**
     * The common look of a history chart: no description, legend (the page has its own) or touch;
     * the x axis below with a label at every whole x from 0 to xMax; the left axis with grid lines,
     * the right one hidden.
     */
    protected fun setupChart(chart: BarLineChartBase<*>, xMax: Float) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        // Without touch there is no zoom or scroll, so the fixed x range always shows every label.
        chart.isTouchEnabled = false
        chart.xAxis.apply {
            ChartHelper.styleAxis(this, typeface, blueGreyColor, dividerColor, true)
            position = XAxis.XAxisPosition.BOTTOM
        }
        setXRange(chart, 0f, xMax)
        chart.axisLeft.apply {
            ChartHelper.styleAxis(this, typeface, blueGreyColor, dividerColor, true)
            setDrawGridLines(true)
            setDrawAxisLine(false)
            // Bars start from zero even when every value is large.
            axisMinimum = 0f
        }
        chart.axisRight.isEnabled = false
    }

    /** Fixes the x axis to [min, max] with a label on every whole value between. */
    protected fun setXRange(chart: BarLineChartBase<*>, min: Float, max: Float) {
        chart.xAxis.apply {
            axisMinimum = min
            axisMaximum = max
            // The count is forced; 0 to 8 gives 9 labels at 0, 1 and so on up to 8. A fractional
            // span is truncated, so 0 to 7.5 gives 8 labels.
            setLabelCount((max - min).toInt() + 1, true)
        }
    }

    /** A bar set in one colour, without value labels or highlighting. */
    fun createBarDataSet(entries: List<BarEntry>, color: Int): BarDataSet {
        // The label is empty because the chart legend is off.
        return BarDataSet(entries, "").apply {
            setColor(color)
            setDrawValues(false)
            setHighlightEnabled(false)
        }
    }
}
