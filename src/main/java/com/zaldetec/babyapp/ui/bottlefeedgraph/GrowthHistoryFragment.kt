/*
 * Draws one growth chart for a baby: height, weight or head circumference, picked by the fragment
 * argument. It chooses between a Fenton chart and a percentile chart by comparing the baby's
 * actual and expected dates. onActivityCreated styles the LineChart, sets the labels and registers
 * observers, and onResume then taps the try-again button once. refreshChartForAge, also reachable
 * through a static wrapper, sends the dates to HistoryViewModel and picks the chart; both chart
 * loaders set y bounds through configureAxis, store the LineData in chartData, attach it and
 * rebuild the legend. parseDateMillis and formatBabyDate share one Calendar, so their call order
 * decides what gets formatted.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.button.MaterialButton

import app.baby.ChartType
import app.baby.BabyDueDate
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.chart.viewmodel.GrowthHistoryViewModel
import com.zaldetec.babyapp.chart.viewmodel.HistoryViewModel
import com.zaldetec.babyapp.ui.dashboard.ToolbarFragment
import com.zaldetec.babyapp.util.ChartHelper
import com.zaldetec.babyapp.util.formatAwsDateTimeUtc
import com.zaldetec.babyapp.util.getActualDate
import com.zaldetec.babyapp.util.getExpectedDate
import com.zaldetec.babyapp.util.logErrorFragment

import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Fragment holding one growth LineChart plus its heading, axis labels, info icon, try-again button
 * and, in Fenton mode, a row of week labels under the chart.
 */
class GrowthHistoryFragment : ToolbarFragment() {

    /**
     * Without arguments this is TYPE_HEIGHT; with arguments but no "fragment" key, Bundle.getInt
     * returns 0, which matches none of the three type constants.
     */
    internal val fragmentType: Int by lazy { arguments?.getInt(FRAGMENT_TYPE) ?: TYPE_HEIGHT }
    /**
     * The lazy colours and font below need a context, so they must first be read after the
     * fragment is attached, which happens in onActivityCreated at the earliest.
     */
    private val dividerColor by lazy { ResourcesCompat.getColor(resources, R.color.graph_divider, requireContext().theme) }
    /**
     * Five colours matched by index to the five legend entries in setupLegend and passed to every
     * ChartHelper call, so the curve colours and legend swatches line up; setupLegend reads
     * indices 0 to 4, so the list must keep at least five entries.
     */
    private val chartColors by lazy {
        listOf(
            ResourcesCompat.getColor(resources, R.color.growth_brown, requireContext().theme),
            ResourcesCompat.getColor(resources, R.color.growth_bottlefeed, requireContext().theme),
            ResourcesCompat.getColor(resources, R.color.growth_pumping, requireContext().theme),
            ResourcesCompat.getColor(resources, R.color.growth_breasfeed, requireContext().theme),
            ResourcesCompat.getColor(resources, R.color.growth_blue_grey, requireContext().theme)
        )
    }
    private val typeface: Typeface? by lazy { ResourcesCompat.getFont(requireContext(), R.font.omnes_medium) }
    private val blueGreyColor by lazy { ResourcesCompat.getColor(resources, R.color.blue_grey, requireContext().theme) }

    /**
     * Shared, mutable calendar: parseDateMillis overwrites it and formatBabyDate formats whatever
     * it last holds.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val axisFormatter = WholeNumberAxisFormatter()

    private lateinit var historyViewModel: HistoryViewModel
    internal lateinit var growthHistoryViewModel: GrowthHistoryViewModel

    /**
     * True only until the first onResume of this instance; a re-created fragment starts with true
     * again.
     */
    private var pendingTryAgain = true
    internal var chartType: ChartType = ChartType.NORMAL_CHART
    internal var chartData: LineData? = null

    /**
     * Written by configureAxis: inside that LineChart extension, the unqualified axisMaximum
     * assignment after the axis blocks resolves to this property, so it keeps the last y maximum
     * used, and stays 0 before any chart loads.
     */
    var axisMaximum = 0f
        private set

    private val growthParametersUrl = "https://www.merckmanuals.com/professional/pediatrics/perinatal-problems/growth-parameters-in-neonates"
    private val whoChartsUrl = "https://www.cdc.gov/growthcharts/who_charts.htm"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_growth_history, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models are scoped to this fragment, so they live as long as this fragment
        // instance and not the activity.
        historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)
        growthHistoryViewModel = ViewModelProviders.of(this).get(GrowthHistoryViewModel::class.java)

        // An empty LineData is attached at the end of this method, so the chart has a data object
        // before a real chart is chosen.
        chartData = LineData()
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
            it.isTouchEnabled = true
            it.description.isEnabled = false
            it.legend.isEnabled = false
            it.xAxis.apply {
                ChartHelper.setupXAxis(this, this@GrowthHistoryFragment.typeface, blueGreyColor, dividerColor)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = axisFormatter
                axisMinimum = 0f
                // The 0 to 24 x range is used by the percentile charts; showFentonWeeks replaces
                // it with a Fenton week range.
                axisMaximum = 24f
            }
        }
        requireView().findViewById<TextView>(R.id.bottomLabelTv).text = getString(R.string.growth_history_age)
        // Type 1 gets the height texts and type 2 the weight texts; 3 and any other value get the
        // head circumference texts.
        when (fragmentType) {
            TYPE_HEIGHT -> {
                requireView().findViewById<TextView>(R.id.HeadingTv).text = getString(R.string.height_for_age)
                requireView().findViewById<TextView>(R.id.leftLabelTv).text = getString(R.string.growth_history_height, getString(R.string.units_cm))
            }
            TYPE_WEIGHT -> {
                requireView().findViewById<TextView>(R.id.HeadingTv).text = getString(R.string.weight_for_age)
                requireView().findViewById<TextView>(R.id.leftLabelTv).text = getString(R.string.growth_history_weight, getString(R.string.units_kg))
            }
            else -> {
                requireView().findViewById<TextView>(R.id.HeadingTv).text = getString(R.string.head_circumference_for_age)
                requireView().findViewById<TextView>(R.id.leftLabelTv).text = getString(R.string.growth_history_headcircumference, getString(R.string.units_cm))
            }
        }

        // Anchors the bottom label to the parent's bottom; showFentonWeeks later re-anchors it
        // above guideBottom to make room for the Fenton views.
        ConstraintSet().also {
            it.clone(requireView().findViewById<ConstraintLayout>(R.id.growthHistoryFragment))
            it.connect(R.id.bottomLabelTv, ConstraintSet.BOTTOM, requireView().findViewById<ConstraintLayout>(R.id.growthHistoryFragment).id, ConstraintSet.BOTTOM)
            it.applyTo(requireView().findViewById<ConstraintLayout>(R.id.growthHistoryFragment))
        }

        requireView().findViewById<Group>(R.id.fentonViews).visibility = View.GONE

        requireView().findViewById<AppCompatImageView>(R.id.growthInfoIv).setOnClickListener(FragmentClickListener(0, this))
        requireView().findViewById<MaterialButton>(R.id.tryAgainBt).setOnClickListener(FragmentClickListener(1, this))
        // The fragment itself is the lifecycle owner, so both observers stay registered until the
        // fragment is destroyed.
        historyViewModel.inputHistory.observe(this, GrowthAlarmObserver<Any>(this))
        growthHistoryViewModel.growthHistory.observe(this, GrowthHistoryObserver<Any>(this))
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).data = chartData
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Performs the try-again click in code the first time the fragment resumes, so its
        // listener runs once without user input; clearing the flag keeps later resumes from
        // repeating it.
        if (pendingTryAgain) {
            requireView().findViewById<MaterialButton>(R.id.tryAgainBt).performClick()
            pendingTryAgain = false
        }
    }

    /**
     * Sends the baby's dates to the history view model and shows either the Fenton or the percentile chart.
     */
    internal fun refreshChartForAge() {
        // A missing baby id becomes an empty string and is still passed to the date lookups and
        // the builder.
        val babyId = arguments?.getString("baby_id") ?: ""
        val pregnanyId = getExpectedDate(babyId) ?: ""
        val birthDate = getActualDate(babyId) ?: ""
        val cal = Calendar.getInstance()
        val timeZone = cal.timeZone
        // Both dates go to the view model as formatted UTC strings together with the device's
        // default time zone id.
        historyViewModel.setInput(
            BabyDueDate.builder()
                .setActualDate(formatBabyDate(birthDate))
                .setExpectedDate(formatBabyDate(pregnanyId))
                .setBabyId(babyId)
                .setTimeZone(timeZone.id)
                .build()
        )

        // Any exception here, including a parse, chart or view failure, is printed and swallowed,
        // so the chart keeps its previous state.
        try {
            //Number of weeks between the actual and the expected date
            val startMsBirthDate = parseDateMillis(birthDate)
            // ONE_WEEK_TO_MILLIS_SEC is 7 × 24 × 3600 × 1000 = 604,800,000 ms; a baby born 56 days
            // before the expected date gives 8.0, so numberOfWeek is 8. Unparsable dates both fall
            // back to now, giving about 0 weeks and thus the percentile chart.
            val endMsPregnancyDate = parseDateMillis(pregnanyId)
            val weeksFentonPeriod = (endMsPregnancyDate - startMsBirthDate).toFloat() / ONE_WEEK_TO_MILLIS_SEC
            val numberOfWeek = weeksFentonPeriod.roundToInt()

            //Calculating the current date in numberOfWeek
            val currentMSDate = (System.currentTimeMillis() - startMsBirthDate).toFloat() / ONE_WEEK_TO_MILLIS_SEC
            // Age since the actual birth date, in whole weeks, rounded half up.
            val currentDateInWeeks = currentMSDate.roundToInt()

            // Equal to numberOfWeek + 10; with 8 weeks early the Fenton chart is kept while the
            // baby is at most 18 weeks old.
            val threshold = 50 - (40 - numberOfWeek)
            // The Fenton chart is used only when the early birth is 4 to 39 weeks inclusive and
            // the age is still within the threshold; any other case, including a negative gap,
            // gets the percentile chart.
            if (FENTON_WEEKS_RANGE_MIN <= numberOfWeek && FENTON_WEEKS_RANGE_MAX >= numberOfWeek && currentDateInWeeks <= threshold) {  //4week=4 and 39week=39
                chartType = ChartType.FENTON_CHART
                // chartType must be set before this call, because showFentonWeeks loads the chart
                // and setupLegend picks its legend from chartType.
                showFentonWeeks(numberOfWeek)
                loadGrowthChart()
            } else {
                chartType = ChartType.NORMAL_CHART
                loadGrowthChartForPercentiles()
            }

            logErrorFragment(this, "noOfWeeks $numberOfWeek")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Thin public wrapper so other classes can ask for connectivity through this fragment.
     */
    fun hasInternet(): Boolean = hasInternetConnection()

    /** The view with this id in the page, or null before the view exists. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Picks the percentile data by gender and measurement; any gender other than "girl", including
     * a missing one read as "na", gets the boy charts. Y bounds are weight 0 to 16, head 10 to 60
     * and height 20 to 100 in the units shown on the left label. An unknown type gets the length
     * chart without new bounds. The x range stays as last set.
     */
    internal fun loadGrowthChartForPercentiles() {
        val chartData = if (arguments?.getString("baby_gender", "na") == "girl") {
            when (fragmentType) {
                TYPE_WEIGHT -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(0f, 16f)
                    }
                    ChartHelper.percentileGirlWeight(chartColors)
                }

                TYPE_HEAD_CIRCUMFERENCE -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(10f, 60f)
                    }
                    ChartHelper.percentileGirlHead(chartColors)
                }
                TYPE_HEIGHT -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(20f, 100f)
                    }
                    ChartHelper.percentileGirlLength(chartColors)
                }
                else -> ChartHelper.percentileGirlLength(chartColors)
            }
        } else {
            when (fragmentType) {
                TYPE_WEIGHT -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(0f, 16f)
                    }
                    ChartHelper.percentileBoyWeight(chartColors)
                }

                TYPE_HEAD_CIRCUMFERENCE -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(10f, 60f)
                    }
                    ChartHelper.percentileBoyHead(chartColors)
                }
                TYPE_HEIGHT -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(20f, 100f)
                    }
                    ChartHelper.percentileBoyLength(chartColors)
                }
                else -> ChartHelper.percentileBoyLength(chartColors)
            }
        }
        // Replaces the field, so the local variable shadowing it must be copied over before the
        // legend and chart read it.
        this.chartData = chartData
        setupLegend()
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
            it.data = this.chartData
            // Sets the minimum zoom to 4× on both axes, so the chart opens zoomed in and the user
            // pans across it.
            it.setScaleMinima(4f, 4f)
        }
    }

    /**
     * Fenton variant of the loader: same gender and type choice, with smaller y ranges (girl
     * weight 0 to 7, boy weight 0 to 8, head 10 to 50, length 20 to 60). Unknown types get the
     * length chart with length bounds. Unlike the percentile loader it sets no zoom minimum.
     */
    private fun loadGrowthChart() {
        val chartData = if (arguments?.getString("baby_gender", "na") == "girl") {
            when (fragmentType) {
                TYPE_WEIGHT -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(0f, 7f)
                    }
                    ChartHelper.fentonGirlWeight(chartColors)
                }

                TYPE_HEAD_CIRCUMFERENCE -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(10f, 50f)
                    }
                    ChartHelper.fentonGirlHead(chartColors)
                }
                TYPE_HEIGHT -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(20f, 60f)
                    }
                    ChartHelper.fentonGirlLength(chartColors)
                }
                else -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(20f, 60f)
                    }
                    ChartHelper.fentonGirlLength(chartColors)
                }
            }
        } else {
            when (fragmentType) {
                TYPE_WEIGHT -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(0f, 8f)
                    }
                    ChartHelper.fentonBoyWeight(chartColors)
                }

                TYPE_HEAD_CIRCUMFERENCE -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(10f, 50f)
                    }
                    ChartHelper.fentonBoyHead(chartColors)
                }
                TYPE_HEIGHT -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(20f, 60f)
                    }
                    ChartHelper.fentonBoyLength(chartColors)
                }
                else -> {
                    requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
                        it.configureAxis(20f, 60f)
                    }
                    ChartHelper.fentonBoyLength(chartColors)
                }
            }
        }
        this.chartData = chartData
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
            it.data = this.chartData
        }
        setupLegend()
    }

    /**
     * Builds a custom five-entry legend because the chart's automatic legend is turned off in
     * onActivityCreated. Fenton charts label their curves 3, 10, 50, 90 and 97 percent; percentile
     * charts label them 2, 5, 50, 95 and 98 percent, in chartColors order.
     */
    private fun setupLegend() {
        val legendsColor: List<LegendEntry> = if (chartType == ChartType.FENTON_CHART) {
            arrayListOf(
                LegendEntry("3%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[0]),
                LegendEntry("10%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[1]),
                LegendEntry("50%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[2]),
                LegendEntry("90%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[3]),
                LegendEntry("97%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[4]))
        } else {
            arrayListOf(
                LegendEntry("2%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[0]),
                LegendEntry("5%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[1]),
                LegendEntry("50%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[2]),
                LegendEntry("95%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[3]),
                LegendEntry("98%", Legend.LegendForm.DEFAULT, 10f, 2f, null, chartColors[4]))
        }
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).also {
            it.legend.apply {
                setCustom(legendsColor)
                xEntrySpace = 15f
                yOffset = -20f
                typeface = this@GrowthHistoryFragment.typeface
                textSize = 14f
                textColor = blueGreyColor

                formSize = 5f
                formToTextSpace = 18f
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                direction = Legend.LegendDirection.LEFT_TO_RIGHT
            }
            // Turning the legend back on and adding top offset leaves room for it above the plot;
            // invalidate redraws with the new settings.
            it.legend.isEnabled = true
            it.legend.yOffset = 0f
            it.extraTopOffset = 10f
            it.invalidate()
        }
    }

    /**
     * Shifts the x axis to run from 40 minus the weeks born early up to 50, loads the Fenton
     * chart, then draws its own week labels starting at 0 into the babyWeeks row. For 8 weeks
     * early the axis runs from 32 to 50 and the labels span 0 to 18.
     */
    internal fun showFentonWeeks(weeks: Int) {
        val fentonStartWeek = (40 - weeks).toFloat()
        requireView().findViewById<LineChart>(R.id.growthHistoryLC).xAxis.apply {
            axisMinimum = fentonStartWeek
            axisMaximum = 50f
        }
        loadGrowthChart()

        // Week labels from 0 to the last week, spaced the way the chart spaces its own axis labels (6 labels, granularity 1)
        val fentonLastWeek = (50 - fentonStartWeek.toInt()).toFloat()
        var values = FloatArray(0)
        val range = Math.abs(fentonLastWeek - 0f).toDouble()
        var count = 1
        if (!(range <= 0) && !range.isInfinite()) {
            // The step is the range divided by 6, rounded to one significant digit and at least 1.
            // Example: a last week of 17 gives 17 / 6 ≈ 2.83, rounded to 3.
            var interval = Utils.roundToNextSignificant(range / 6).toDouble()
            if (interval < 1) {
                interval = 1.0
            }
            val intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10.0, Math.log10(interval))).toDouble()
            // A step whose leading digit is above 5 is bumped to the next power of ten, e.g. 7
            // becomes 10.
            if ((interval / intervalMagnitude).toInt() > 5) {
                val tenTimesMagnitude = intervalMagnitude * 10.0
                if (Math.floor(tenTimesMagnitude) != 0.0) {
                    interval = Math.floor(tenTimesMagnitude)
                }
            }
            var first = if (interval == 0.0) 0.0 else Math.ceil(0.0 / interval) * interval
            // nextUp keeps the last multiple inside the loop below despite floating-point
            // rounding; for 17 with step 3 it is 15.
            val last = if (interval == 0.0) 0.0 else Utils.nextUp(Math.floor(fentonLastWeek / interval) * interval)
            if (interval != 0.0 && last != first) {
                count = 0
                var value = first
                // Counts the multiples of the step from first to last; 0 to 15 by 3 gives 6
                // values.
                while (value <= last) {
                    count++
                    value += interval
                }
            } else if (last != first) {
                count = 0
            }
            if (count > 0) {
                values = FloatArray(count)
            }
            for (index in 0 until count) {
                // turns -0.0 into 0.0
                if (first == 0.0) {
                    first = 0.0
                }
                values[index] = first.toFloat()
                first += interval
            }
            if (interval < 1) {
                Math.ceil(-Math.log10(interval))
            }
        } else {
            // A zero or infinite range yields the single label 0.
            values = floatArrayOf(0f)
        }
        val labels = values.toMutableList()
        val lastLabel = labels.last()
        // Forces the final label to be the real last week: for 17 the values 0, 3, 6, 9, 12, 15
        // become 0, 3, 6, 9, 12, 17. For 18 with step 3 the last value already matches and nothing
        // changes.
        if (lastLabel != fentonLastWeek) {
            labels.remove(lastLabel)
            labels.add(fentonLastWeek)
        }

        // Old labels are removed first, since this method can run again for a new week count.
        requireView().findViewById<LinearLayout>(R.id.babyWeeks).removeAllViews()

        labels.forEach {
            val textView = TextView(requireContext()).apply {
                text = it.toInt().toString()
                typeface = this@GrowthHistoryFragment.typeface
                textSize = 12f
                setTextColor(blueGreyColor)
                gravity = Gravity.CENTER
            }

            // Equal weights spread the labels evenly across the row, not by their numeric values.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            requireView().findViewById<LinearLayout>(R.id.babyWeeks).addView(textView, params)
        }
        requireView().findViewById<TextView>(R.id.bottomLabelTv).apply {
            text = getString(R.string.fenton_bottom_label)
        }

        // Re-anchors the bottom label above guideBottom instead of the parent's bottom edge,
        // undoing the constraint set in onActivityCreated.
        ConstraintSet().apply {
            clone(requireView().findViewById<ConstraintLayout>(R.id.growthHistoryFragment))
            connect(R.id.bottomLabelTv, ConstraintSet.BOTTOM, R.id.guideBottom, ConstraintSet.TOP)
            applyTo(requireView().findViewById<ConstraintLayout>(R.id.growthHistoryFragment))
        }

        requireView().findViewById<Group>(R.id.fentonViews).visibility = View.VISIBLE
    }

    /**
     * Labels axis values by truncating toward zero: 12.7 shows as "12" and -0.5 as "0".
     */
    private class WholeNumberAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String = value.toInt().toString()
    }

    /**
     * Builds the info text for the current chartType, making fixed character ranges clickable. The
     * ranges depend on the language code resource and must match each translation of the string:
     * setSpan throws IndexOutOfBoundsException when a range runs past the text. Percentile text
     * links only whoChartsUrl, while Fenton text links both URLs.
     */
    internal fun createInfoText(): SpannableString {
        return if (chartType == ChartType.NORMAL_CHART) {
            SpannableString(getString(R.string.growth_who_info)).apply {
                when (getString(R.string.language_split_code)) {
                    "zh" -> {
                        addLink(this, whoChartsUrl, 0, 3)
                    }

                    "fr" -> {
                        addLink(this, whoChartsUrl, 37, 40)
                    }

                    else -> {
                        addLink(this, whoChartsUrl, 0, 3)
                    }
                }
            }
        } else {
            SpannableString(getString(R.string.growth_who_fenton_info)).apply {
                when (getString(R.string.language_split_code)) {
                    "en" -> {
                        addLink(this, growthParametersUrl, 0, 6)
                        addLink(this, whoChartsUrl, 41, 44)
                    }

                    "zh" -> {
                        addLink(this, growthParametersUrl, 0, 6)
                        addLink(this, whoChartsUrl, 15, 18)
                    }

                    "es" -> {
                        addLink(this, growthParametersUrl, 38, 44)
                        addLink(this, whoChartsUrl, 99, 102)
                    }

                    else -> {
                        addLink(this, growthParametersUrl, 24, 30)
                        addLink(this, whoChartsUrl, 90, 93)
                    }
                }
            }
        }
    }

    /**
     * Attaches a span that opens the URL in whatever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if none does. Spans react to taps only in a TextView whose
     * movement method dispatches span clicks.
     */
    private fun addLink(string: SpannableString, url: String, start: Int, end: Int) =
        string.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    requireContext().startActivity(this)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                with(ds) {
                    // Draws the link in who_color with no underline, overriding the default link
                    // look set by the superclass call.
                    color = ContextCompat.getColor(requireContext(), R.color.who_color)
                    isUnderlineText = false
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /**
     * Gives the left and right y axes the same range and style, so both sides show matching
     * scales; the x axis is not touched.
     */
    private fun LineChart.configureAxis(minValue: Float, maxValue: Float) {
        this.axisLeft.apply {
            axisMinimum = minValue
            axisMaximum = maxValue
            typeface = this@GrowthHistoryFragment.typeface
            axisLineWidth = 2f
            gridLineWidth = 2f
            textColor = blueGreyColor
            gridColor = dividerColor
            axisLineColor = dividerColor
        }
        this.axisRight.apply {
            axisMinimum = minValue
            axisMaximum = maxValue
            typeface = this@GrowthHistoryFragment.typeface
            axisLineWidth = 2f
            gridLineWidth = 2f
            textColor = blueGreyColor
            gridColor = dividerColor
            axisLineColor = dividerColor
        }
        axisMaximum = maxValue
    }

    /**
     * For "2024-03-15" it keeps the calendar's time zone, sets 15 March (Calendar months start at
     * 0, hence the minus 1) and zeroes the time of day. Strings with text after the day, e.g.
     * "2024-03-15T10:00", or fewer than three parts, e.g. an empty string, throw and fall back to
     * the current time. The shared calendar is left changed either way.
     */
    private fun parseDateMillis(dateString: String): Long {
        // Parses a yyyy-MM-dd date with the time of day cleared; falls back to now.
        return (calendar.apply { timeInMillis = System.currentTimeMillis() }).run {
            try {
                val split = dateString.removeSuffix("Z").split("-")
                set(Calendar.YEAR, split[0].toInt())
                set(Calendar.MONTH, split[1].toInt() - 1)
                set(Calendar.DAY_OF_MONTH, split[2].toInt())
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.MILLISECOND, 0)
                timeInMillis
            } catch (exception: Exception) {
                System.currentTimeMillis()
            }
        }
    }

    /**
     * A non-blank date is parsed into the shared calendar before formatting. A blank one formats
     * whatever the calendar holds already: in refreshChartForAge a blank expected date is
     * formatted as the birth date that was just parsed.
     */
    private fun formatBabyDate(date: String): String {
        return if (!date.isBlank()) {
            calendar.timeInMillis = parseDateMillis(date)
            formatAwsDateTimeUtc(calendar)
        } else {
            formatAwsDateTimeUtc(calendar)
        }
    }

    companion object {
        /**
         * These values are the ones expected under the FRAGMENT_TYPE key in the arguments bundle
         * passed to newInstance.
         */
        private const val TYPE_WEIGHT: Int = 2
        private const val TYPE_HEIGHT: Int = 1
        private const val TYPE_HEAD_CIRCUMFERENCE: Int = 3
        private const val FRAGMENT_TYPE: String = "fragment"
        private const val FENTON_WEEKS_RANGE_MIN = 4
        private const val FENTON_WEEKS_RANGE_MAX = 39
        /**
         * Milliseconds in one week: 7 × 24 × 60 × 60 × 1000.
         */
        private const val ONE_WEEK_TO_MILLIS_SEC = 6.048E8f

        /**
         * The bundle is kept as the fragment's arguments, which carry "fragment", "baby_id" and
         * "baby_gender".
         */
        fun newInstance(arguments: Bundle?) = GrowthHistoryFragment().apply { this.arguments = arguments }

        /**
         * Static forwarders let Java callers run these on a given fragment instance.
         */
        @JvmStatic
        fun refreshChartForAge(fragment: GrowthHistoryFragment) = fragment.refreshChartForAge()

        @JvmStatic
        fun createInfoText(fragment: GrowthHistoryFragment): SpannableString = fragment.createInfoText()
    }
}
