/*
 * Shows a seven-day history chart ending on a chosen day, either for the user or, when a baby id
 * arrives in the intent extras, for that baby. onCreate configures the MPAndroidChart line chart
 * and its custom axis renderers, then subscribes observers to the two view models. It starts the
 * first load by sending today's date through the same listener the date picker uses.
 * refreshOverview turns the selected day into week labels and a UTC date range, and hands that
 * range to HistoryViewModel as a query map. The companion object gives the separate click-handler
 * classes access to the private date-picker and refresh methods.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.zaldetec.babyapp.chart.viewmodel.HistoryViewModel
import com.zaldetec.babyapp.chart.viewmodel.OverviewHistoryViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment
import com.zaldetec.babyapp.util.formatAwsDateTimeUtc
import kotlinx.android.synthetic.main.activity_overview_history.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OverviewHistoryActivity : BaseActivity() {

    internal lateinit var overviewHistoryViewModel: OverviewHistoryViewModel
    private lateinit var historyViewModel: HistoryViewModel
    /**
     * Empty when the extra is missing; every mode switch below tests only for emptiness, so an
     * empty id means user mode.
     */
    private val babyId by lazy {
        intent?.extras?.getString("baby_id") ?: ""
    }
    private val mediumFont by lazy { ResourcesCompat.getFont(this, R.font.omnes_medium) }

    private val currentCalendar by lazy { Calendar.getInstance() }

    /** The day whose week is shown; the observers hand it to the view model with the events. */
    internal val mCurrentCalendar: Calendar
        get() = currentCalendar

    /**
     * A four-colour palette, with transparent as its last entry, kept next to the five-colour one
     * below for the observers to use.
     */
    internal val altGraphColors by lazy {
        arrayListOf(
            getColor(R.color.water_header),
            getColor(R.color.breastfeed_header),
            getColor(R.color.pumping_header),
            getColor(R.color.transparent)
        )
    }
    internal val graphColors by lazy {
        arrayListOf(
            getColor(R.color.breastfeed_header),
            getColor(R.color.bottlefeed_header),
            getColor(R.color.water_header),
            getColor(R.color.dashboard_info),
            getColor(R.color.transparent)
        )
    }
    /**
     * Set by refreshOverview to the labels of the shown week.
     */
    private var weekLabels: Array<String> = arrayOf()
    /**
     * Hour labels for the left axis, loaded once in onCreate.
     */
    private var timeLabels: Array<String> = arrayOf()
    /**
     * The chart is given this same instance once in onCreate and never gets a new data object.
     */
    private val lineData = LineData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overview_history)

        historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        overviewHistoryViewModel =
            ViewModelProviders.of(this).get(OverviewHistoryViewModel::class.java)

        toolHistoryIcon.visibility = View.GONE
        toolHistoryTitle.text =
            intent?.extras?.getString("title") ?: getString(R.string.bottle_feed_graph_header)
        backNavigation.setOnClickListener(OverviewActionClickListener(this))
        historySettingsTool.visibility = View.GONE

        // Baby mode relabels the two legend slots as bottle feeding and diaper changes and shows
        // the baby-only group; user mode shows water and pumping.
        if (babyId.isNotEmpty()) {
            waterLegend.setBackgroundColor(getColor(R.color.bottlefeed_header))
            waterLegendTv.text = getString(R.string.bottlefed)
            pumpingLegend.setBackgroundColor(getColor(R.color.water_header))
            pumpingLegendTv.text = getString(R.string.diaper_change)
            babyGroup.visibility = View.VISIBLE
        } else {
            waterLegend.setBackgroundColor(getColor(R.color.water_header))
            waterLegendTv.text = getString(R.string.sheet_water)
            pumpingLegend.setBackgroundColor(getColor(R.color.pumping_header))
            pumpingLegendTv.text = getString(R.string.settings_pumping)
            babyGroup.visibility = View.GONE
        }

        // The integer picks the action inside OverviewHistoryClickHandler: 0 for the date field, 1
        // for the retry button.
        tvDate.setOnClickListener(OverviewHistoryClickHandler(0, this))
        tryAgainBt.setOnClickListener(OverviewHistoryClickHandler(1, this))

        val legend = overviewHistoryChart.legend
        legend.isEnabled = false

        val description = overviewHistoryChart.description
        description.isEnabled = false

        // The chart is static, so touch, the legend and the description are all turned off.
        overviewHistoryChart.setTouchEnabled(false)
        overviewHistoryChart.setExtraTopOffset(20f)
        overviewHistoryChart.setExtraLeftOffset(-80f)
        overviewHistoryChart.setExtraRightOffset(50f)

        val viewPortHandler = overviewHistoryChart.viewPortHandler
        val xAxis = overviewHistoryChart.xAxis
        val transformer = overviewHistoryChart.getTransformer(YAxis.AxisDependency.LEFT)
        // The x-axis labels built in refreshOverview contain a line break, so a custom renderer
        // draws them.
        val xAxisRenderer = MultiLineXAxisRenderer(viewPortHandler, xAxis, transformer)
        overviewHistoryChart.setXAxisRenderer(xAxisRenderer)

        val viewPortHandlerLeft = overviewHistoryChart.viewPortHandler
        val axisLeft = overviewHistoryChart.axisLeft
        val transformerLeft = overviewHistoryChart.getTransformer(YAxis.AxisDependency.LEFT)
        val axisLeftRenderer =
            SleepAxisRenderer(viewPortHandlerLeft, axisLeft, transformerLeft, this)
        overviewHistoryChart.rendererLeftYAxis = axisLeftRenderer

        xAxis.position = XAxis.XAxisPosition.TOP
        // One slot per day, from 1 to 7, which matches the seven labels refreshOverview builds.
        xAxis.axisMinimum = 1f
        xAxis.axisMaximum = 7f
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setDrawAxisLine(false)
        xAxis.labelRotationAngle = 30f
        xAxis.yOffset = 30f
        xAxis.typeface = mediumFont
        xAxis.textColor = getColor(R.color.blue_grey)
        xAxis.setGridDashedLine(DashPathEffect(floatArrayOf(20f, 20f), 20f))
        timeLabels = resources.getStringArray(R.array.overview_graph_times)

        val leftAxis = overviewHistoryChart.axisLeft
        val rightAxis = overviewHistoryChart.axisRight

        leftAxis.textColor = getColor(R.color.blue_grey)
        leftAxis.typeface = mediumFont
        leftAxis.setDrawAxisLine(false)

        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawLabels(true)

        // Forcing 5 labels across 0 to 24 puts ticks at 0, 6, 12, 18 and 24, which matches the
        // granularity of 6.
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 24f
        leftAxis.granularity = 6f
        leftAxis.isGranularityEnabled = true
        leftAxis.setLabelCount(5, true)
        leftAxis.setDrawTopYLabelEntry(true)
        leftAxis.yOffset = 90f
        leftAxis.valueFormatter = XAxisLabelFormatter(timeLabels)

        rightAxis.setDrawLabels(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawAxisLine(false)

        overviewHistoryChart.data = lineData
        // The observers are registered before the first query below, so the first results are not
        // missed.
        overviewHistoryViewModel.getChartData().observe(
            this,
            OverviewChartObserver(this)
        )
        historyViewModel.summaryHistory.observe(
            this,
            OverviewUserEventsObserver<Any>(this)
        )
        historyViewModel.overviewHistory.observe(
            this,
            OverviewBabyEventsObserver<Any>(this)
        )

        // Starts the first load for today. datePickerListener is a property initialiser, so it
        // already exists when onCreate runs, even though it is declared further down.
        datePickerListener.onDateSelected(
            currentCalendar.get(Calendar.YEAR),
            currentCalendar.get(Calendar.MONTH),
            currentCalendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /** The toolbar's back action. */
    fun onActionClick() {
        onBackPressed()
    }

    /**
     * Shows the selected day and queries the seven days that end on it. For example, if the
     * selected day is 10 March at 15:30, the calendar becomes 11 March 00:00:00 (the upper bound),
     * then 4 March 00:00:00 (the lower bound). It then steps back to 3 March, so the loop's seven
     * increments label 4 to 10 March.
     */
    private fun refreshOverview() {
        // showDatePicker parses this same pattern back, so the two patterns must stay the same.
        tvDate.text = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(
            currentCalendar.time
        )
        val calendar =
            Calendar.getInstance().apply {
                timeInMillis = currentCalendar.timeInMillis

                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)

                // The upper bound is the midnight after the selected day, so the whole selected
                // day is included.
                add(Calendar.DAY_OF_MONTH, 1)
            }
        val formattedToDate = calendar.formatAwsDateTimeUtc()

        calendar.add(Calendar.DAY_OF_MONTH, -7)
        val formattedFromDate = calendar.formatAwsDateTimeUtc()
        val labels = mutableListOf<String>()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        for (i in 1..7) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            // Each label is the upper-case short weekday name for the locale, then a line break,
            // then the day of the month.
            labels.add(
                SimpleDateFormat(
                    "EE",
                    Locale.getDefault()
                ).format(calendar.time).toUpperCase(Locale.getDefault()) + " \n " + calendar.get(
                    Calendar.DAY_OF_MONTH
                )
            )
        }
        weekLabels = labels.toTypedArray()
        overviewHistoryChart.xAxis.valueFormatter = XAxisLabelFormatter(weekLabels)

        // "startDate" carries the later bound, "endDate" the earlier one
        val (startDate, endDate) = Pair(formattedToDate, formattedFromDate)

        // Baby mode sends the baby id with the range through setOverviewMap; user mode sends only
        // the range through setSummaryMap.
        if (babyId.isNotEmpty()) {
            historyViewModel.setOverviewMap(
                mapOf(
                    "babyId" to babyId,
                    "startDate" to startDate,
                    "endDate" to endDate
                )
            )
        } else {
            historyViewModel.setSummaryMap(
                mapOf(
                    "startDate" to startDate,
                    "endDate" to endDate
                )
            )
        }
    }

    /**
     * Shared by the date picker and by onCreate's first load. The month is 0-based, as
     * Calendar.MONTH expects.
     */
    private val datePickerListener = object : DatePickerFragment.DateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            currentCalendar.set(Calendar.DAY_OF_MONTH, day)
            currentCalendar.set(Calendar.MONTH, month)
            currentCalendar.set(Calendar.YEAR, year)

            // The reload is started by a programmatic click, so it goes through the same handler
            // as the retry button.
            tryAgainBt.performClick()
        }
    }

    /**
     * date is the text of the date field. Empty text opens the picker on today. Otherwise parse
     * fills the formatter's own calendar, which is then read back. Text that does not match the
     * pattern makes parse throw a ParseException.
     */
    private fun showDatePicker(date: String) {
        val initialCalendar =
            if (date.isNotEmpty()) {
                SimpleDateFormat(
                    "dd MMM, yyyy",
                    Locale.getDefault()
                ).apply { parse(date) }.calendar
            } else {
                Calendar.getInstance()
            }

        // DatePickerFragment.newInstance takes the day first and the year last.
        val datePicker = DatePickerFragment.newInstance(
            initialCalendar.get(Calendar.DAY_OF_MONTH),
            initialCalendar.get(Calendar.MONTH),
            initialCalendar.get(Calendar.YEAR)
        )
        datePicker.setOnDateSelectedListener(datePickerListener)
        datePicker.show(supportFragmentManager, "calendar_OverviewGraphMom")
    }

    /**
     * These static wrappers let the click handlers reach the private methods of a given activity
     * instance.
     */
    companion object {
        @JvmStatic
        fun showDatePicker(activity: OverviewHistoryActivity, date: String) = activity.showDatePicker(date)

        @JvmStatic
        fun refreshOverview(activity: OverviewHistoryActivity) = activity.refreshOverview()
    }
}
