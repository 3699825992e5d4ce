/*
 * Fills a dashboard screen with the day's breastfeeding, water, pumping and growth figures, either
 * for the user or, when hasBabyData is set, for the baby. It also offers two tooltips, one of
 * which names the next reminder due today. onCreate fetches four ViewModels and attaches observer
 * classes to their LiveData. The companion object gives code outside the class get/set access to
 * the fragment's private flags and maps, a refreshOverview entry that starts loading, and bind
 * methods that write a loaded OverviewUsers or OverviewBaby into the views. Every bind method
 * calls requireView, so each may run only while the fragment's view exists.
 */
package com.zaldetec.babyapp.ui.overview.R

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserRemindersQuery

import cn.zaldetec.babyapp.R

import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.data.OverviewUsers
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.OverviewViewModel
import com.zaldetec.babyapp.overview.OverviewViewModel2 as SecondBabyViewModel
import com.zaldetec.babyapp.overview.SessionViewModel
import com.zaldetec.babyapp.ui.custom.ToolTip
import com.zaldetec.babyapp.ui.fragments.DashboardFragment
import com.zaldetec.babyapp.ui.dashboard.ToolbarFragment
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.units.UnitSettings
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.getSectionTime
import com.zaldetec.babyapp.util.parseDateAndTimeToMillis
import com.zaldetec.babyapp.overview.babyEventsByIdResult
import com.zaldetec.babyapp.overview.babyEventsResult
import com.zaldetec.babyapp.overview.cacheMediator
import com.zaldetec.babyapp.overview.growthResult
import com.zaldetec.babyapp.overview.smartPumpMediator
import com.zaldetec.babyapp.timeline.endDate
import com.zaldetec.babyapp.timeline.eventTime
import com.zaldetec.babyapp.timeline.recurring
import com.zaldetec.babyapp.timeline.startDate

import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import kotlin.math.roundToInt

/**
 * The singular resource is used only for exactly 1, so 0 and 2 both take the plural; for example,
 * 2 gives "2 " followed by the sessions string.
 */
private fun OverviewFragment.formatSessions(i: Int): String {
    return if (i == 1) {
        "$i ${getString(R.string.session)}"
    } else {
        "$i ${getString(R.string.sessions)}"
    }
}

/**
 * Unlike formatSessions, this passes the count into a format resource: one_time for exactly 1, and
 * times for every other value including 0.
 */
internal fun OverviewFragment.setSessionsText(view: TextView, i: Int) {
    view.text = if (i == 1) {
        getString(R.string.one_time, i)
    } else {
        getString(R.string.times, i)
    }
}

// Shows the relative time only for today's entries that have a value
internal fun OverviewFragment.setRelativeTime(view: TextView, l: Long, i: Int) {
    val relDate: CharSequence =
        DateUtils.getRelativeTimeSpanString(l)
    // Callers pass the day's duration, volume or session count as i. An l from yesterday, or a
    // timestamp from today with i = 0, both show not_applicable.
    view.text = if (!DateUtils.isToday(l) || i <= 0) {
        getString(R.string.not_applicable)
    } else {
        relDate
    }
}

// Shows an even split when there is nothing to compare
private fun OverviewFragment.resetProgressBar(bar: ProgressBar) {
    // A max of 10 with progress 5 draws the bar exactly half filled.
    bar.max = 10
    bar.progress = 5
}

/**
 * The builder result is nullable, so both click handlers in onActivityCreated null-check it before
 * touching its views. The tooltip is anchored to the tapped view, can be cancelled, ignores
 * outside touches and takes no focus. Its content comes from overview_tool_tip, whose tvUpcoming,
 * tvOverviewView and ivUpcomingReminder views the handlers fill.
 */
internal fun OverviewFragment.buildTooltip(view: View): ToolTip? {
    val toolTipBuilder =
        ToolTip.Builder(requireActivity())

    toolTipBuilder.setAnchorView(view)
    toolTipBuilder.setCancelable(true)
    toolTipBuilder.setOutsideTouchable(false)
    toolTipBuilder.setFocusable(false)
    toolTipBuilder.setLayout(R.layout.overview_tool_tip)

    return toolTipBuilder.build()
}

class OverviewFragment : ToolbarFragment() {
    /**
     * Used by refreshOverview for loadUsers and for single-baby loadBabies.
     */
    private lateinit var mTimelineViewModel: OverviewViewModel
    private lateinit var mNetworkViewModel: BabyViewModel
    private lateinit var mDashboardViewModel: SessionViewModel
    /**
     * Used only when babyCount is exactly 2.
     */
    private lateinit var mSecondBabyViewModel: SecondBabyViewModel
    /**
     * Chooses the baby pipeline over the user pipeline. It decides both what refreshOverview loads
     * and which reminder map the alarm tooltip scans.
     */
    private var hasBabyData = false
    /**
     * These two flags gate the baby reload. refreshOverview proceeds only when both are true and
     * clears both before loading, so each later reload needs both setters called again.
     */
    private var babyDataLoaded = false
    private var growthDataLoaded = false
    /**
     * Null stands for "now": every reader falls back to System.currentTimeMillis().
     */
    private var selectedTime: Long? = null
    /**
     * Only the values are passed to the loaders. Storing under an existing key replaces that entry
     * instead of adding a duplicate.
     */
    private val mHashedBabyList = HashMap<String, Any>()
    private val mHashedUserList = HashMap<String, Any>()
    private val mHashedSecondBabyList = HashMap<String, Any>()
    /**
     * The alarm tooltip scans only one of these two reminder maps, chosen by hasBabyData.
     */
    private val mHashedUserReminder = HashMap<String, GetUserRemindersQuery.GetUserReminder>()
    private val mHashedBabyReminder = HashMap<String, GetBabyRemindersQuery.GetBabyReminder>()
    /**
     * These growth records are passed along with either baby list on every baby reload.
     */
    private val mHashedBabyGrowthRecords = HashMap<String, Any>()
    /**
     * Compared only with 2 in refreshOverview; any other value, including 0, takes the single-baby
     * path.
     */
    private var babyCount = 0
    /**
     * Created on first access, which happens only through getCalendar. The alarm tooltip uses its
     * own local Calendar instead.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // of(this) keeps the timeline and second-baby ViewModels private to this fragment.
        // of(requireActivity()) returns the activity's instances, which other fragments of the
        // same activity share.
        mTimelineViewModel = ViewModelProviders.of(this).get(OverviewViewModel::class.java)
        mNetworkViewModel = ViewModelProviders.of(requireActivity()).get(BabyViewModel::class.java)
        mDashboardViewModel = ViewModelProviders.of(requireActivity()).get(SessionViewModel::class.java)
        mSecondBabyViewModel = ViewModelProviders.of(this).get(SecondBabyViewModel::class.java)
        // Each observer gets this fragment as both lifecycle owner and constructor argument.
        // LiveData delivers values only while the fragment is at least started and removes the
        // observer when the fragment is destroyed. Registering in onCreate gives one registration
        // per fragment instance, not one per view.
        mTimelineViewModel.usersData.observe(this, UsersOverviewObserver(this))
        mTimelineViewModel.babyData.observe(this, OverviewBabyObserver(this))
        mDashboardViewModel.countData.observe(this, ViewModeObserver(this))
        mDashboardViewModel.elapsedData.observe(this, SelectedDateObserver(this))
        mNetworkViewModel.cacheMediator.observe(this, UserEventsObserver(this))
        mNetworkViewModel.babyEventsResult.observe(this, OverviewLoadObserver(this))
        mNetworkViewModel.smartPumpMediator.observe(this, UserRemindersObserver(this))
        mNetworkViewModel.babyReminderResult.observe(this, RemindersObserver(this))
        mNetworkViewModel.growthResult.observe(this, OverviewRefreshObserver(this))
        mNetworkViewModel.babyEventsByIdResult.observe(this, OverviewEventsObserver(this))
        mSecondBabyViewModel.overview.observe(this, BabyOverviewObserver(this))
        mDashboardViewModel.visibleState.observe(this, ClearValuesObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_overview, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This wiring runs after the view is created because every lookup uses requireView().
        val swipeLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.srlOverview)
        swipeLayout.setOnRefreshListener {
            // Re-sends the saved "selected_type" preference to the dashboard ViewModel, defaulting
            // to 1 when it was never stored.
            mDashboardViewModel.setCount(AppPreferences.getInt("selected_type", 1))
        }
        val toolTip = requireView().findViewById<AppCompatImageView>(R.id.ivDashboardTip)
        toolTip.setOnClickListener {
            // Info tooltip: hides the clock icon and the reminder link, shows the static info
            // text, and dismisses when that text is tapped.
            val alertTooltip = buildTooltip(requireView().findViewById(R.id.ivDashboardTip))
            if (alertTooltip != null) {
                val upcoming = alertTooltip.findViewById<TextView>(R.id.tvUpcoming)
                val remindersDash = alertTooltip.findViewById<TextView>(R.id.tvOverviewView)
                val imgClock = alertTooltip.findViewById<ImageView>(R.id.ivUpcomingReminder)
                remindersDash.visibility = View.GONE
                imgClock.visibility = View.GONE
                upcoming.text = getString(R.string.overview_tool_tip_info)
                upcoming.setOnClickListener {
                    alertTooltip.dismiss()
                }
            }
            // show() runs only when a tooltip was built.
            alertTooltip?.show()
        }

        val upcomingAlert = requireView().findViewById<AppCompatImageView>(R.id.ivDashboardAlarm)
        upcomingAlert.setOnClickListener {
            val alertTooltip = buildTooltip(requireView().findViewById(R.id.ivDashboardAlarm))
            if (alertTooltip != null) {
                // The event is logged on every tap of the alarm icon that produces a tooltip.
                AnalyticsHelper.withFirebaseAnalytics {
                    logEvent("timeline_view_upcoming_reminders", null)
                }
                val calendar = Calendar.getInstance()
                // Both lists are sorted ascending by the time getSectionTime yields for the local
                // calendar, so the first entry that qualifies in the loop below is the earliest.
                val sortedUser = mHashedUserReminder.values.sortedBy { it.getSectionTime(calendar) }
                val sortedBaby = mHashedBabyReminder.values.sortedBy { it.getSectionTime(calendar) }
                val text = alertTooltip.findViewById<TextView>(R.id.tvUpcoming)
                // Starts as the moment of the tap and is replaced only when a qualifying reminder
                // is found.
                var upcomingTime = System.currentTimeMillis()

                if (hasBabyData) {
                    for (reminder in sortedBaby) {
                        // Only reminders still in the future count. For a recurring reminder whose
                        // endDate is not "RECURRING", the start date and event time are parsed
                        // first, and that moment wins if it is today. Otherwise the section time
                        // is used if it falls today. The first match ends the scan.
                        if (System.currentTimeMillis() < reminder.getSectionTime(calendar)) {
                            if (reminder.recurring() == true && reminder.endDate() != "RECURRING") {
                                val isToday = DateUtils.isToday(
                                    parseDateAndTimeToMillis(
                                        reminder.startDate(),
                                        reminder.eventTime()
                                    )
                                )
                                if (isToday) {
                                    upcomingTime = parseDateAndTimeToMillis(
                                        reminder.startDate(),
                                        reminder.eventTime()
                                    )
                                    break
                                }
                            }
                            if (DateUtils.isToday(reminder.getSectionTime(calendar))) {
                                upcomingTime = reminder.getSectionTime(calendar)
                                break
                            }
                        }
                    }
                } else {
                    // Same search as above, run over the user reminders when there is no baby
                    // data.
                    for (reminder in sortedUser) {
                        if (System.currentTimeMillis() < reminder.getSectionTime(calendar)) {
                            if (reminder.recurring() == true && reminder.endDate() != "RECURRING") {
                                val isToday = DateUtils.isToday(
                                    parseDateAndTimeToMillis(
                                        reminder.startDate(),
                                        reminder.eventTime()
                                    )
                                )
                                if (isToday) {
                                    upcomingTime = parseDateAndTimeToMillis(
                                        reminder.startDate(),
                                        reminder.eventTime()
                                    )
                                    break
                                }
                            }
                            if (DateUtils.isToday(reminder.getSectionTime(calendar))) {
                                upcomingTime = reminder.getSectionTime(calendar)
                                break
                            }
                        }
                    }
                }

                val clockText = alertTooltip.findViewById<TextView>(R.id.tvOverviewView)
                val relDate: CharSequence =
                    DateUtils.getRelativeTimeSpanString(upcomingTime)

                // Shows the no-upcoming text when the time equals a fresh clock reading or the
                // relative span matches zero_min_ago. Otherwise the span fills
                // overview_upcoming_remainder, lowercased with Locale.US so locale-specific case
                // rules do not apply; "In 15 minutes" becomes "in 15 minutes".
                text.text = if (upcomingTime == System.currentTimeMillis()
                    || relDate == getString(R.string.zero_min_ago)
                ) {
                    getString(R.string.overview_no_upcoming_reminders)
                } else {
                    getString(
                        R.string.overview_upcoming_remainder,
                        relDate.toString().toLowerCase(Locale.US)
                    )
                }

                clockText.setOnClickListener {
                    // The cast requires the parent fragment to be a DashboardFragment, otherwise a
                    // ClassCastException is thrown. The local calendar's millis become the
                    // parent's selectedTime.
                    val parent = parentFragment as DashboardFragment
                    parent.selectedTime = calendar.timeInMillis
                    alertTooltip.dismiss()
                }

            }
            alertTooltip?.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * A null baby.growth leaves the four views unchanged. A height, weight or head
         * circumference of exactly 0.0 shows not_applicable instead of a formatted zero; other
         * values use the units from UnitSettings.
         */
        fun bindGrowth(fragment: OverviewFragment, baby: OverviewBaby) {
            baby.growth?.run {
                val measure = UnitSettings.getMeasurement()

                fragment.requireView().findViewById<TextView>(R.id.tvGrowthHeight).apply {
                    text =
                        if (this@run.height == 0.0) {
                            fragment.getString(R.string.not_applicable)
                        } else {
                            measure.formatLength(this@run.height, fragment.requireContext())
                        }
                }

                fragment.requireView().findViewById<TextView>(R.id.tvGrowthWeight).apply {
                    text =
                        if (weight == 0.0) {
                            fragment.getString(R.string.not_applicable)
                        }
                        else {
                            measure.formatWeightDecimal(weight, fragment.requireContext())
                        }
                }

                fragment.requireView().findViewById<TextView>(R.id.tvGrowthHead).apply {
                    text =
                        if(headCircumfrence == 0.0){
                            fragment.getString(R.string.not_applicable)
                        }
                        else{
                            measure.formatLength(headCircumfrence, fragment.requireContext())
                        }
                }

                fragment.requireView().findViewById<TextView>(R.id.tvGrowthLast).apply {
                    // With at least one record, the today header appears only when both the
                    // selected day (or now) and lastRecord are today. Viewing yesterday with a
                    // record from today, for example, shows the full date with year and
                    // abbreviations.
                    text = if (totalRecords > 0){
                        val calendar:Calendar = Calendar.getInstance()
                        calendar.setTimeInMillis(fragment.selectedTime ?: System.currentTimeMillis())
                        val cal: Calendar = Calendar.getInstance()
                        cal.timeInMillis = lastRecord
                        if(!DateUtils.isToday(fragment.selectedTime ?:System.currentTimeMillis()) || !DateUtils.isToday(lastRecord)){
                            DateUtils.formatDateTime(fragment.requireContext(),lastRecord, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_ALL)
                        }
                        else {
                            fragment.getString(R.string.header_today)
                        }
                    }
                    else{
                        fragment.getString(R.string.not_applicable)
                    }
                }
            }
        }

        /**
         * A null breastFed leaves the views unchanged. The sign of difference drives the arrow: a
         * non-negative value keeps rotation 0, while a negative one turns it 180 degrees and shows
         * the magnitude. A difference of -90, for example, shows 90 passed through
         * formatMinutesSeconds.
         */
        fun bindBreastFedUser(fragment: OverviewFragment, users: OverviewUsers) {
            users.breastFed?.run {
                fragment.requireView().findViewById<TextView>(R.id.tvBreastfeed).apply {
                    text = duration.toInt().formatMinutesSeconds()
                }
                val feed = difference
                val feedDegrees: Float
                val timeConverted: String
                if (feed >= 0) {
                    feedDegrees = 0F
                    // toInt() drops any fraction toward zero, so -90.6 becomes -90 and shows as
                    // 90. bindBreastFedBaby rounds the same value to 91.
                    timeConverted = feed.toInt().formatMinutesSeconds()
                } else {
                    feedDegrees = 180F
                    timeConverted = (feed.toInt() * -1).formatMinutesSeconds()
                }

                fragment.requireView().findViewById<ImageView>(R.id.ivBreastfeedDuration).apply {
                    rotation = feedDegrees
                }

                fragment.requireView().findViewById<TextView>(R.id.tvBreastfeedDiff).apply {
                    text = timeConverted
                }

                fragment.requireView().findViewById<TextView>(R.id.tvBreastLeft).apply {
                    text = leftDuration.toInt().formatMinutesSeconds()
                }

                fragment.requireView().findViewById<TextView>(R.id.tvBreastRight).apply {
                    text = rightDuration.toInt().formatMinutesSeconds()
                }

                fragment.requireView().findViewById<ProgressBar>(R.id.pbBreastfeed).apply {
                    // The bar shows the left side's share: left 300 and right 100 give max 400 and
                    // progress 300, three quarters filled. Two sides that both truncate to 0, such
                    // as 0.4 and 0.3, fall back to the even reset instead of a max of 0.
                    if (leftDuration.toInt() == 0 && rightDuration.toInt() == 0) {
                        fragment.resetProgressBar(this)
                    }
                    else {
                        max = (leftDuration + rightDuration).toInt()
                        progress = leftDuration.toInt()
                    }
                }
                fragment.requireView().findViewById<TextView>(R.id.tvBreastfeedLast).apply{
                    // The day's total duration is the count, so a zero duration shows
                    // not_applicable even when a last time exists.
                    fragment.setRelativeTime(this, lastDuration, duration.toInt())
                }
            }
        }

        /**
         * Same views and rules as bindBreastFedUser, fed from the baby's record. The only
         * difference is that the arrow value is rounded with roundToInt instead of truncated.
         */
        fun bindBreastFedBaby(fragment: OverviewFragment, baby: OverviewBaby) {
            baby.breastFed?.run {
                fragment.requireView().findViewById<TextView>(R.id.tvBreastfeed).apply {
                    text = duration.toInt().formatMinutesSeconds()
                }
                val feed = difference
                val feedDegrees: Float
                val timeConverted: String
                if (feed >= 0) {
                    feedDegrees = 0F
                    // roundToInt rounds to the nearest whole number: -90.6 is negated to 90.6 and
                    // shows as 91.
                    timeConverted = feed.roundToInt().formatMinutesSeconds()
                } else {
                    feedDegrees = 180F
                    timeConverted = (feed * -1).roundToInt().formatMinutesSeconds()
                }

                fragment.requireView().findViewById<ImageView>(R.id.ivBreastfeedDuration).apply {
                    rotation = feedDegrees
                }

                fragment.requireView().findViewById<TextView>(R.id.tvBreastfeedDiff).apply {
                    text = timeConverted
                }

                fragment.requireView().findViewById<TextView>(R.id.tvBreastLeft).apply {
                    text = leftDuration.toInt().formatMinutesSeconds()
                }

                fragment.requireView().findViewById<TextView>(R.id.tvBreastRight).apply {
                    text = rightDuration.toInt().formatMinutesSeconds()
                }

                fragment.requireView().findViewById<ProgressBar>(R.id.pbBreastfeed).apply {
                    if (leftDuration.toInt() == 0 && rightDuration.toInt() == 0) {
                        fragment.resetProgressBar(this)
                    }
                    else {
                        max = (leftDuration + rightDuration).toInt()
                        progress = leftDuration.toInt()
                    }
                }
                fragment.requireView().findViewById<TextView>(R.id.tvBreastfeedLast).apply{
                    fragment.setRelativeTime(this, lastDuration, duration.toInt())
                }
            }

        }

        /**
         * A null waterDrank leaves the views unchanged. A zero volume has ".0" removed from its
         * formatted text, so a formatted "0.0 oz" would become "0 oz"; non-zero volumes keep the
         * formatter's output.
         */
        fun bindWater(fragment: OverviewFragment, users: OverviewUsers) {
            users.waterDrank?.run {
                val measure = UnitSettings.getMeasurement()
                fragment.requireView().findViewById<TextView>(R.id.tvWater).apply {
                    text =
                        if (volume == 0.0) {
                            measure.formatVolume(volume, fragment.requireContext()).replace(".0", "")
                        } else {
                            measure.formatVolume(volume, fragment.requireContext())
                        }
                }

                val water = difference
                val waterDegrees: Float
                val waterValue: String
                // Same arrow rule as breastfeeding: a negative difference rotates the arrow 180
                // degrees, and the positive magnitude is formatted.
                if (water >= 0) {
                    waterDegrees = 0F
                    waterValue = measure.formatVolume(water, fragment.requireContext())
                } else {
                    waterDegrees = 180F
                    waterValue = measure.formatVolume(water * -1, fragment.requireContext())
                }

                fragment.requireView().findViewById<ImageView>(R.id.ivWaterDirection).apply {
                    rotation = waterDegrees
                }

                fragment.requireView().findViewById<TextView>(R.id.tvWaterDiff).apply {
                    // Only text equal to the _0_0_oz resource is trimmed, so a zero difference in
                    // other units keeps the formatter's output.
                    text = if(waterValue == fragment.getString(R.string._0_0_oz)) { waterValue.replace(".0", "") } else { waterValue }
                }

                fragment.requireView().findViewById<TextView>(R.id.tvWaterLast).apply {
                    // volume.toInt() truncates, so a daily total below one unit counts as zero and
                    // shows not_applicable.
                    fragment.setRelativeTime(this, lastDuration, volume.toInt())
                }
            }
        }

        /**
         * Fills three pumping rows from one record: session count, duration and volume. Each row
         * has an arrow that follows the same rule, rotation 0 for a non-negative difference and
         * 180 with the magnitude shown for a negative one.
         */
        fun bindPumped(fragment: OverviewFragment, users: OverviewUsers) {
            users.pumped?.run {

                fragment.requireView().findViewById<TextView>(R.id.tvPumpingLast).apply {
                    // sessionCurrentCount is the count here, so a day without sessions shows
                    // not_applicable.
                    fragment.setRelativeTime(this, pumpedLast, sessionCurrentCount)
                }
                val diff = sessionCurrentDiff
                val degrees: Float
                val value: Int
                if (diff >= 0) {
                    degrees = 0F
                    value = diff
                } else {
                    degrees = 180F
                    value = diff * -1
                }
                fragment.requireView().findViewById<TextView>(R.id.tvPumpingSession).apply {
                    // Both the count and the difference go through formatSessions, so a difference
                    // of -1 shows as 1 with the singular resource.
                    text = fragment.formatSessions(sessionCurrentCount)
                }
                fragment.requireView().findViewById<ImageView>(R.id.ivPumpDirection).apply {
                    rotation = degrees
                }

                fragment.requireView().findViewById<TextView>(R.id.tvPumpDiff).apply {
                    text = fragment.formatSessions(value)
                }


                val pump = pumpDurationDiff
                val pumpDegrees: Float
                val pumpValue: Double
                if (pump >= 0) {
                    pumpDegrees = 0F
                    pumpValue = pump
                } else {
                    pumpDegrees = 180F
                    pumpValue = pump * -1
                }
                fragment.requireView().findViewById<TextView>(R.id.tvPumpDuration).apply {
                    text = pumpDurationCurrent.toInt().formatMinutesSeconds()
                }

                fragment.requireView().findViewById<ImageView>(R.id.ivPumpSession).apply {
                    rotation = pumpDegrees
                }

                fragment.requireView().findViewById<TextView>(R.id.tvPumpSessionDiff).apply {
                    // Math.rint rounds to the nearest whole number and sends ties to the even one,
                    // so 2.5 becomes 2 and 3.5 becomes 4 before formatting.
                    text = Math.rint(pumpValue).toInt().formatMinutesSeconds()
                }

                val volume = volumeDiff
                val volumeDegrees: Float
                val volumeValue: Double
                if (volume >= 0) {
                    volumeDegrees = 0F
                    volumeValue = volume
                } else {
                    volumeDegrees = 180F
                    volumeValue = volume * -1
                }
                // Despite its id, this view receives the current pumped volume, and a zero volume
                // is trimmed the same way as water.
                fragment.requireView().findViewById<TextView>(R.id.tvPumpSession).apply {
                    text =
                        if(volumeCurrent == 0.0){
                            UnitSettings.getMeasurement().formatVolume(volumeCurrent, fragment.requireContext()).replace(".0","")
                        }
                        else {
                            UnitSettings.getMeasurement().formatVolume(volumeCurrent, fragment.requireContext())
                        }
                }

                fragment.requireView().findViewById<ImageView>(R.id.ivPumpDurationDiff).apply {
                    rotation = volumeDegrees
                }

                // Despite its id, this view receives the magnitude of the volume difference; a
                // zero value has ".0" removed.
                fragment.requireView().findViewById<TextView>(R.id.tvPumpDurationDiff).apply {
                    text =
                        if(volumeValue == 0.0){
                            UnitSettings.getMeasurement().formatVolume(volumeValue, fragment.requireContext()).replace(".0","")
                        }
                        else{
                            UnitSettings.getMeasurement().formatVolume(volumeValue, fragment.requireContext())
                        }
                }

                // Left and right volumes are formatted without the zero trimming used above.
                fragment.requireView().findViewById<TextView>(R.id.tvPumpLeft).apply {
                    text = UnitSettings.getMeasurement().formatVolume(pumpLeftCurrent , fragment.requireContext())
                }

                fragment.requireView().findViewById<TextView>(R.id.tvPumpRight).apply {
                    text = UnitSettings.getMeasurement().formatVolume(pumpRightCurrent, fragment.requireContext())
                }
                fragment.requireView().findViewById<ProgressBar>(R.id.pbPumped).apply {
                    // Same split as the breastfeeding bar, using pumped volumes: left 60 and right
                    // 40 give max 100 and progress 60.
                    if (pumpLeftCurrent.toInt() == 0 && pumpRightCurrent.toInt() == 0) {
                        fragment.resetProgressBar(this)
                    }
                    else {
                        max = (pumpLeftCurrent + pumpRightCurrent).toInt()
                        progress = pumpLeftCurrent.toInt()
                    }
                }
            }
        }

        /**
         * These accessors read and write the fragment's live fields and return the same map
         * instances, so changes made through them affect later reloads and tooltips.
         */
        fun getSelectedTime(fragment: OverviewFragment): Long? {
            return fragment.selectedTime
        }

        fun setSelectedTime(fragment: OverviewFragment, time: Long?) {
            fragment.selectedTime = time
        }

        fun setBabyDataLoaded(fragment: OverviewFragment, loaded: Boolean) {
            fragment.babyDataLoaded = loaded
        }

        fun setGrowthDataLoaded(fragment: OverviewFragment, loaded: Boolean) {
            fragment.growthDataLoaded = loaded
        }

        fun setHasBabyData(fragment: OverviewFragment, hasData: Boolean) {
            fragment.hasBabyData = hasData
        }

        fun setBabyCount(fragment: OverviewFragment, count: Int) {
            fragment.babyCount = count
        }

        // With a baby, reloads only once both the events and the growth records have arrived
        fun refreshOverview(fragment: OverviewFragment) {
            if (fragment.hasBabyData) {
                if (fragment.babyDataLoaded && fragment.growthDataLoaded) {
                    fragment.babyDataLoaded = false
                    fragment.growthDataLoaded = false
                    // Exactly 2 babies routes to the second ViewModel with the second list. Any
                    // other count, such as 1 or 3, loads mHashedBabyList through the timeline
                    // ViewModel.
                    if (fragment.babyCount == 2) {
                        fragment.mSecondBabyViewModel.refresh(
                            fragment.mHashedSecondBabyList.values,
                            fragment.selectedTime ?: System.currentTimeMillis(),
                            fragment.mHashedBabyGrowthRecords.values
                        )
                    } else {
                        fragment.mTimelineViewModel.loadBabies(
                            fragment.mHashedBabyList.values,
                            fragment.selectedTime ?: System.currentTimeMillis(),
                            fragment.mHashedBabyGrowthRecords.values
                        )
                    }
                }
            } else {
                // Without baby data the user list reloads on every call, with no loaded flags to
                // wait for.
                fragment.mTimelineViewModel.loadUsers(
                    fragment.mHashedUserList.values,
                    fragment.selectedTime ?: System.currentTimeMillis()
                )
            }
        }

        fun getHashedBabyReminder(fragment: OverviewFragment): HashMap<String, GetBabyRemindersQuery.GetBabyReminder> {
            return fragment.mHashedBabyReminder
        }

        fun getHashedUserReminder(fragment: OverviewFragment): HashMap<String, GetUserRemindersQuery.GetUserReminder> {
            return fragment.mHashedUserReminder
        }

        fun getHashedSecondBabyList(fragment: OverviewFragment): HashMap<String, Any> {
            return fragment.mHashedSecondBabyList
        }

        fun getHashedUserList(fragment: OverviewFragment): HashMap<String, Any> {
            return fragment.mHashedUserList
        }

        fun getHasBabyData(fragment: OverviewFragment): Boolean {
            return fragment.hasBabyData
        }

        fun getHashedBabyList(fragment: OverviewFragment): HashMap<String, Any> {
            return fragment.mHashedBabyList
        }

        fun getDashboardViewModel(fragment: OverviewFragment): SessionViewModel {
            return fragment.mDashboardViewModel
        }

        fun getHashedBabyGrowthRecords(fragment: OverviewFragment): HashMap<String, Any> {
            return fragment.mHashedBabyGrowthRecords
        }

        /**
         * Returns the lazily created Calendar, creating it on the first call.
         */
        fun getCalendar(fragment: OverviewFragment): Calendar {
            return fragment.calendar
        }

        fun getBabyCount(fragment: OverviewFragment): Int {
            return fragment.babyCount
        }
    }
}
