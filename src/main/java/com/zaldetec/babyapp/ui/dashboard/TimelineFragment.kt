/*
 * Shows the selected person's day as one list of rows, rebuilt from four maps that LiveData
 * observers fill. refreshTimelines keeps the entries that fall on the selected day, sorts events
 * and reminders separately and merges them into timelineItems. It then gives that list to a new
 * adapter. The header decoration reads the same list through needsTimeHeader and
 * getTimeHeaderText. Drawing needs the view, so answers that come before onActivityCreated wait in
 * the maps until the call made there. Taps go through onTimelineClick or onEventClick to an edit
 * screen, which gets the entry in a Bundle.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.baby.BreastSide
import app.baby.FeedingType
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserRemindersQuery
import app.graphql.UserEventsQuery
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.SectionHeaderDecoration
import com.zaldetec.babyapp.data.EditBottleFeed
import com.zaldetec.babyapp.data.EditDiaper
import com.zaldetec.babyapp.data.EditGrowth
import com.zaldetec.babyapp.data.EditPumpSession
import com.zaldetec.babyapp.data.EditReminder
import com.zaldetec.babyapp.data.EditUserBreastFeedEvent
import com.zaldetec.babyapp.data.EditWaterInTake
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.SessionViewModel
import com.zaldetec.babyapp.overview.babyEventsResult
import com.zaldetec.babyapp.overview.cacheMediator
import com.zaldetec.babyapp.overview.smartPumpMediator
import com.zaldetec.babyapp.timeline.TimelineAdapter
import com.zaldetec.babyapp.timeline.TimelineAdapter2
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedReviewActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity
import com.zaldetec.babyapp.ui.activites.growth.GrowthActivity
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder
import com.zaldetec.babyapp.ui.activites.reminders.ReminderUtils
import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity
import com.zaldetec.babyapp.units.UnitSettings
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.getActiveBabyId
import com.zaldetec.babyapp.util.getBabyName
import com.zaldetec.babyapp.util.getSectionTime
import com.zaldetec.babyapp.util.parseDateAndTimeToMillis
import com.zaldetec.babyapp.util.parseDateTimeToMillis
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * The dashboard's timeline: the events and reminders of the selected day, newest first, grouped
 * under hour headers. With mom selected it shows her water, pumping and breastfeeding entries and
 * reminders (TimelineAdapter); with a baby selected that baby's feeds, diapers, growth and
 * reminders (TimelineAdapter2). Tapping an entry opens it for editing.
 *
 * The observers keep the latest answers in the maps below, by id. A timeline is drawn once both
 * its events and its reminders have answered at least once (the ready and pending flags), and
 * again on every later answer and on every change of day.
 */
class TimelineFragment : ToolbarFragment(), TimelineAdapter.OnTimelineClickListener,
    TimelineAdapter2.OnEventClickListener {

    /** The activity's BabyViewModel, whose results the observers read. */
    lateinit var networkViewModel: BabyViewModel

    /**
     * Posts the selected person (countData) and the selected day (elapsedData). The
     * swipe-to-refresh handler writes the person back into it.
     */
    private lateinit var mDashboardViewModel: SessionViewModel

    /** The mother's events, by id. */
    val userEventMap = HashMap<String, UserEventsQuery.GetUserEvent>()

    /** The mother's reminders, by id. */
    val userEventMapExtra = HashMap<String, GetUserRemindersQuery.GetUserReminder>()

    /** The selected baby's events, by id. */
    val babyEventMap = HashMap<String, GetBabyEventsQuery.GetBabyEvent>()

    /** The selected baby's reminders, by id. */
    val babyEventMapExtra = HashMap<String, GetBabyRemindersQuery.GetBabyReminder>()

    /** The mother's events have answered (or failed). */
    var userTimelineReady = false

    /** The mother's reminders have answered (or failed). */
    var userRefreshPending = false

    /** The baby's events have answered (or failed). */
    var babyTimelineReady = false

    /** The baby's reminders have answered (or failed). */
    var babyRefreshPending = false

    /** A baby, not mom, is selected, so the baby timeline is the one shown. */
    var babyTimelineActive = false

    /** The day shown, as the dashboard posts it; null means today. */
    var selectedDate: Long? = null

    /** The day shown, as a calendar; reminders that repeat are placed on this day. */
    val mSelectedDateCalendar: Calendar = Calendar.getInstance()

    /** The rows on screen; the adapters and the header decoration share this list. */
    private val timelineItems = ArrayList<Any>()

    /**
     * The pattern "h a" turns a row at 20:15 into the header "8 PM". It uses the device locale,
     * fixed when the first header is drawn.
     */
    private val headerFormat by lazy { SimpleDateFormat("h a", Locale.getDefault()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come from the activity, so this fragment sees the same results the
        // dashboard asks for.
        networkViewModel = ViewModelProviders.of(requireActivity()).get(BabyViewModel::class.java)
        mDashboardViewModel = ViewModelProviders.of(requireActivity()).get(SessionViewModel::class.java)

        // The person is taken before the day and the data, so every answer lands in the timeline
        // of the person it was asked for.
        mDashboardViewModel.countData.observe(this, ViewModeObserver(this))
        mDashboardViewModel.elapsedData.observe(this, SelectedDateObserver(this))
        // The observers are tied to the fragment's lifecycle, not the view's, so the maps keep
        // filling while no view exists.
        networkViewModel.cacheMediator.observe(this, UserEventsObserver(this))
        networkViewModel.smartPumpMediator.observe(this, UserRemindersObserver(this))
        networkViewModel.babyEventsResult.observe(this, BabyEventsObserver(this))
        networkViewModel.getBabyReminderResult().observe(this, BabyRemindersObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_timeline, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The decoration is added only once. It holds the same timelineItems list that
        // refreshTimelines clears and refills, so it sees every redraw without being replaced.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvTimeline)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            SectionHeaderDecoration(
                headerHeight(recyclerView),
                true,
                TimelineSectionCallback(this, timelineItems)
            )
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlUserTimeline).setOnRefreshListener {
            // As on the overview: posting the person again makes the dashboard ask for their data
            // anew.
            mDashboardViewModel.setCount(AppPreferences.getInt("selected_type", 1))
        }
        // Draws whatever the maps already hold, because answers that came before the view existed
        // were skipped by refreshTimelines.
        refreshTimelines()
    }

    /** The mother's events or reminders have answered. */
    fun onUserRefreshDone() {
        // Both flags must be set before the first drawing. If the events have answered but the
        // reminders have not, nothing is drawn yet.
        if (!babyTimelineActive && userTimelineReady && userRefreshPending) {
            refreshTimelines()
        }
    }

    /** The baby's events or reminders have answered. */
    fun onBabyRefreshDone() {
        // Same gate as onUserRefreshDone, for the baby timeline. An answer for the person not on
        // screen waits in its map until that person is selected.
        if (babyTimelineActive && babyTimelineReady && babyRefreshPending) {
            refreshTimelines()
        }
    }

    /**
     * Draws the timeline of the selected person for the selected day: the day's events and the
     * reminders that fall on it, each sorted newest first, then merged.
     */
    fun refreshTimelines() {
        // Returns before touching the list when there is no view, so the rows on screen stay
        // unchanged.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rvTimeline) ?: return

        val events: List<Any>
        val reminders: List<Any>
        if (babyTimelineActive) {
            // Events are kept when their section time falls on the selected day. Reminders use the
            // stricter occursOnSelectedDay check.
            events = babyEventMap.values.filter { isOnSelectedDay(getSectionTime(it, mSelectedDateCalendar)) }
            reminders = babyEventMapExtra.values.filter {
                occursOnSelectedDay(it, it.recurring, it.startDate, it.eventTime, it.endDate)
            }
        } else {
            events = userEventMap.values.filter { isOnSelectedDay(getSectionTime(it, mSelectedDateCalendar)) }
            reminders = userEventMapExtra.values.filter {
                occursOnSelectedDay(it, it.recurring(), it.startDate(), it.eventTime(), it.endDate())
            }
        }
        val sortedEvents = events.sortedWith(EventDateComparator(this))
        val sortedReminders = reminders.sortedWith(ReminderDateComparator(this))

        timelineItems.clear()
        var e = 0
        var r = 0
        // Merges two lists that are each newest first. On equal times the event goes first.
        // Example: events at 10:00 and 8:00, reminders at 9:00 and 8:00 give 10:00 event, 9:00
        // reminder, 8:00 event, 8:00 reminder.
        while (e < sortedEvents.size || r < sortedReminders.size) {
            // Once one list runs out, the rest of the other is added in its own order.
            val takeEvent = r >= sortedReminders.size || (e < sortedEvents.size &&
                    sectionTime(sortedEvents[e]) >= sectionTime(sortedReminders[r]))
            if (takeEvent) {
                timelineItems.add(sortedEvents[e++])
            } else {
                timelineItems.add(sortedReminders[r++])
            }
        }

        // A new adapter is made on every drawing. The adapter type decides which click callback of
        // this fragment its rows call.
        recyclerView.adapter = if (babyTimelineActive) {
            TimelineAdapter2(timelineItems, this, requireContext())
        } else {
            TimelineAdapter(timelineItems, this, requireContext())
        }
        // Stops the swipe spinner once the rows are drawn.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlUserTimeline).isRefreshing = false
    }

    /** A row starts a new hour, so its hour header is drawn above it. */
    fun needsTimeHeader(position: Int, items: ArrayList<Any>): Boolean {
        // Row 0 always gets a header. A negative or past-the-end position gets none. Otherwise a
        // header appears where the hour changes: 8:40 followed by 8:05 shares one header, while
        // 8:05 followed by 7:50 starts a new one.
        if (position <= 0 || position >= items.size) return position == 0
        return hourOf(items[position]) != hourOf(items[position - 1])
    }

    /** The hour the row at position falls in, e.g. "8 AM". */
    fun getTimeHeaderText(position: Int, items: ArrayList<Any>): CharSequence {
        // Past the end the header is empty. Otherwise it shows the start of the row's hour, so
        // rows at 8:40 and 8:05 both read "8 AM".
        if (position >= items.size) return ""
        return headerFormat.format(hourOf(items[position]))
    }

    // ----- edit screens -----

    /** A row of the mother's timeline was tapped: its entry opens for editing. */
    override fun onTimelineClick(item: Any) {
        // The tap is logged before the edit screen opens.
        AnalyticsHelper.withFirebaseAnalytics(SessionDetailLogger)
        when (item) {
            is UserEventsQuery.GetUserEvent -> when (item.getActivityType()) {
                // Each branch reads the subtype that matches the activity type. If the event does
                // not carry that subtype, the let block is skipped and nothing opens.
                FeedingType.WATER_INTAKE -> item.getAsWaterIntakeEvent()?.let { water ->
                    val bundle = Bundle()
                    // "from_user" marks a mother's entry; baby entries carry "is_child" instead.
                    bundle.putBoolean("from_user", true)
                    bundle.putParcelable(
                        "edit_water_intake",
                        EditWaterInTake(
                            id = item.getId(),
                            activityType = FeedingType.WATER_INTAKE,
                            bottleLiterCount = water.getBottle1ltCount(),
                            bottleCount = water.getBottleCount(),
                            glassCount = water.getGlassCount(),
                            sodaCount = water.getSodaWaterCount(),
                            eventTime = item.getEventTime() ?: "",
                            volume = water.getVolume()
                        )
                    )
                    open(LogWaterActivity::class.java, bundle)
                }
                FeedingType.BREASTFEED -> item.getAsBreastFeedEvent()?.let { feed ->
                    openBreastfeed(
                        EditUserBreastFeedEvent(
                            babyId = feed.getBabyId(),
                            id = item.getId(),
                            eventTime = item.getEventTime() ?: "",
                            reminderId = feed.getReminderId(),
                            leftDuration = feed.getLeftDuration() ?: 0.0,
                            rightDuration = feed.getRightDuration() ?: 0.0,
                            notes = feed.getNotes(),
                            isPreviousSession = feed.getIsPreviousSession()
                        ),
                        feed.getStartSide(),
                        isChild = false
                    )
                }
                // Both pump kinds open the same review screen. Only the session-type key differs.
                FeedingType.SMARTPUMP -> item.getAsSmartpumpEvent()?.let { pump ->
                    openPumpSession(
                        "smartpump_session", item.getId(), item.getEventTime(), pump.getLeftQuantity(),
                        pump.getRightQuantity(), pump.getDuration(), pump.getNotes()
                    )
                }
                FeedingType.NON_SMARTPUMP -> item.getAsNonSmartpumpEvent()?.let { pump ->
                    openPumpSession(
                        "non_smartpump_session", item.getId(), item.getEventTime(), pump.getLeftQuantity(),
                        pump.getRightQuantity(), pump.getDuration(), pump.getNotes()
                    )
                }
                else -> {
                    // No other entries are on the mother's timeline.
                }
            }
            is GetUserRemindersQuery.GetUserReminder -> openReminder(
                item, item.id(), item.activityType(), item.recurring(), item.startDate(),
                item.eventTime(), item.endDate(), item.note(), item.babyId(), isChild = false
            )
        }
    }

    /** A row of the baby's timeline was tapped: its entry opens for editing. */
    override fun onEventClick(event: Any) {
        AnalyticsHelper.withFirebaseAnalytics(SessionDetailLogger)
        // Every edit screen gets the active baby's id, not an id read from the event.
        val babyId = getActiveBabyId()
        when (event) {
            is GetBabyEventsQuery.GetBabyEvent -> when (event.activityType()) {
                FeedingType.BOTTLEFEED -> event.asBottleFeedEvent()?.let { bottle ->
                    val bundle = childBundle(babyId)
                    bundle.putParcelable(
                        "edit_bottle_feed",
                        EditBottleFeed(babyId, event.id(), event.eventTime() ?: "", bottle.volume(), bottle.notes())
                    )
                    open(LogBottleActivity::class.java, bundle)
                }
                FeedingType.BREASTFEED -> event.asBreastFeedEvent()?.let { feed ->
                    openBreastfeed(
                        EditUserBreastFeedEvent(
                            babyId = babyId,
                            id = event.id(),
                            eventTime = event.eventTime() ?: "",
                            reminderId = feed.reminderId(),
                            leftDuration = feed.leftDuration() ?: 0.0,
                            rightDuration = feed.rightDuration() ?: 0.0,
                            notes = feed.notes(),
                            isPreviousSession = feed.isPreviousSession()
                        ),
                        feed.startSide(),
                        isChild = true
                    )
                }
                FeedingType.DIAPER_CHANGE -> event.asDiaperChangeEvent()?.let { diaper ->
                    val bundle = childBundle(babyId)
                    bundle.putParcelable(
                        "edit_diaper_change",
                        EditDiaper(
                            babyId = babyId,
                            id = event.id(),
                            diaperType = diaper.diaperChangeType(),
                            notes = diaper.notes(),
                            eventTime = parseDateTimeToMillis(event.eventTime()),
                            color = diaper.diaperColor(),
                            texture = diaper.diaperTexture()
                        )
                    )
                    open(DiapersActivity::class.java, bundle)
                }
                FeedingType.GROWTH -> event.asGrowthEvent()?.let { growth ->
                    val bundle = childBundle(babyId)
                    bundle.putParcelable(
                        "edit_growth",
                        EditGrowth(
                            babyId = babyId,
                            id = event.id(),
                            activityType = growth.activityType() ?: FeedingType.GROWTH,
                            eventTime = parseDateTimeToMillis(event.eventTime()),
                            reminderId = growth.reminderId() ?: "",
                            weight = growth.weight() ?: 0.0,
                            height = growth.height() ?: 0.0,
                            headCircumference = growth.headCircumference() ?: 0.0,
                            notes = growth.notes() ?: ""
                        )
                    )
                    open(GrowthActivity::class.java, bundle)
                }
                else -> {
                    // No other entries are on a baby's timeline.
                }
            }
            is GetBabyRemindersQuery.GetBabyReminder -> openReminder(
                event, event.id(), event.getActivityType(), event.getRecurring(), event.getStartDate(),
                event.getEventTime(), event.getEndDate(), event.getNote(), babyId, isChild = true
            )
        }
    }

    private fun childBundle(babyId: String) = Bundle().apply {
        // "is_child" and "baby_id" mark the screen as a baby's entry.
        putBoolean("is_child", true)
        putString("baby_id", babyId)
    }

    private fun open(screen: Class<*>, bundle: Bundle) {
        (activity as? BaseActivity)?.startActivityFromLeft(screen, bundle)
    }

    /**
     * The review screen of a breastfeeding session; a session logged afterwards opens as such, and
     * the side it started with is passed as the screen's "started with" text.
     */
    private fun openBreastfeed(feed: EditUserBreastFeedEvent, startSide: BreastSide?, isChild: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("edit_breast_feed", feed)
        bundle.putString("baby_id", feed.babyId)
        bundle.putString("baby_name", getBabyName(feed.babyId))
        // Exactly one of "is_child" or "from_user" is set, matching the keys used by the other
        // edit screens.
        if (isChild) bundle.putBoolean("is_child", true) else bundle.putBoolean("from_user", true)
        // isPreviousSession is nullable, so both null and false leave "breastfeed_type" unset.
        if (feed.isPreviousSession == true) bundle.putString("breastfeed_type", "log_breastfeeding")
        // Any side other than LEFT, including null, shows the right-side text.
        bundle.putString(
            "started_with",
            getString(
                if (startSide == BreastSide.LEFT) R.string.breastfeeding_started_with_left
                else R.string.breastfeeding_started_with_right
            )
        )
        open(BreastfeedReviewActivity::class.java, bundle)
    }

    /**
     * The review screen of a pumping session: amounts as stored (ml), the duration in seconds
     * shown as minutes and seconds.
     */
    private fun openPumpSession(
        sessionType: String,
        id: String?,
        eventTime: String?,
        left: Double,
        right: Double,
        durationSeconds: Double?,
        notes: String?
    ) {
        val session = EditPumpSession(
            pumpSessionType = sessionType,
            pumpStartTime = parseDateTimeToMillis(eventTime),
            units = UnitSettings.getMeasurement().getVolumeUnit(requireContext()),
            leftBreastCount = left,
            rightBreastCount = right,
            id = id,
            totalPumpDuration = formatMinutesSeconds((durationSeconds ?: 0.0).toInt()),
            notes = notes,
            navigationFrom = NAVIGATION_FROM_DASHBOARD
        )
        val bundle = Bundle()
        bundle.putParcelable("bundle", session)
        // The session type goes into the Bundle twice: inside the parcel and as its own key.
        bundle.putString("pump_session", sessionType)
        open(ReviewPumpActivity::class.java, bundle)
    }

    /**
     * The reminder screen in edit mode, for the occurrence on the selected day.
     */
    private fun openReminder(
        reminder: Any,
        id: String,
        activityType: FeedingType?,
        recurring: Boolean?,
        startDate: String?,
        eventTime: String?,
        endDate: String?,
        notes: String?,
        babyId: String?,
        isChild: Boolean
    ) {
        // reminderTimeStamp is the reminder's own start date and time. currentDateTimeInMillis is
        // its section time for the selected day, so a daily reminder opens on the occurrence that
        // was tapped.
        val editReminder = EditReminder(
            reminderTimeStamp = parseDateAndTimeToMillis(startDate, eventTime),
            activity = ReminderUtils.convertActivityTypeToString(requireContext(), activityType),
            reminderId = id,
            isChild = isChild,
            isRecurring = recurring == true,
            currentDateTimeInMillis = getSectionTime(reminder, mSelectedDateCalendar),
            startDateUTC = startDate ?: "",
            notes = notes,
            isEditReminder = true,
            eventTimeUTC = eventTime,
            endDateUTC = endDate,
            babyId = babyId,
            babyName = babyId?.let { getBabyName(it) }
        )
        val bundle = Bundle()
        bundle.putParcelable("bundle", editReminder)
        bundle.putBoolean("is_child", isChild)
        // "baby_id" is left out when the reminder has no baby.
        if (babyId != null) bundle.putString("baby_id", babyId)
        // A stored reminder keeps its baby: the screen's baby picker stays shut.
        bundle.putBoolean("baby_status", true)
        open(AddReminder::class.java, bundle)
    }

    // ----- days and hours -----

    private fun sectionTime(item: Any): Long = getSectionTime(item, mSelectedDateCalendar)

    /**
     * Uses the device time zone. Any time on a day, such as 14:30:15.500, maps to that day's
     * 00:00:00.000, so two times compare equal only when they share a local calendar day.
     */
    private fun startOfDay(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /**
     * Compares midnights, so any two moments on the same local day match.
     */
    private fun isOnSelectedDay(time: Long): Boolean =
        startOfDay(time) == startOfDay(mSelectedDateCalendar.timeInMillis)

    /**
     * A one-time reminder falls on the day of its date; a daily one on every day from its start
     * date on, up to its end date unless that is "RECURRING" (no end).
     */
    private fun occursOnSelectedDay(
        reminder: Any,
        recurring: Boolean?,
        startDate: String?,
        eventTime: String?,
        endDate: String?
    ): Boolean {
        // The section time places a repeating reminder on the selected day. The date checks that
        // follow then limit it to its start and end days.
        val time = getSectionTime(reminder, mSelectedDateCalendar)
        if (!isOnSelectedDay(time)) return false
        // A one-time reminder needs only the day check above.
        if (recurring != true) return true
        val day = startOfDay(time)
        // The start day comes from the start date combined with the event time. Example: a
        // reminder starting on the 3rd and ending on the 5th appears on the 3rd, 4th and 5th, but
        // not on the 2nd or the 6th.
        if (day < startOfDay(parseDateAndTimeToMillis(startDate, eventTime))) return false
        // An end date that is null, blank or "RECURRING" sets no upper limit.
        if (endDate.isNullOrBlank() || endDate == "RECURRING") return true
        return day <= startOfDay(parseDateAndTimeToMillis(endDate, eventTime))
    }

    /** The start of the hour an item falls in. */
    private fun hourOf(item: Any): Long = Calendar.getInstance().run {
        // Example: an item at 8:47:12.300 falls in the hour starting 8:00:00.000. Rows in the same
        // hour share this value and so share one header.
        timeInMillis = sectionTime(item)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** The height of the hour header, measured from its layout, so rows leave room for it. */
    private fun headerHeight(parent: RecyclerView): Int {
        // The parent is passed so the header gets the right layout params, but the header is not
        // attached to it.
        val header = LayoutInflater.from(requireContext()).inflate(R.layout.view_header, parent, false)
        // UNSPECIFIED on both axes lets the header take its natural size, and its height becomes
        // the space kept for each header.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        header.measure(unspecified, unspecified)
        return header.measuredHeight
    }

    /**
     * Holds the value sent as navigationFrom in the pump session Bundle.
     */
    companion object {
        /** The pump review screen's navigationFrom for a session opened from the dashboard. */
        const val NAVIGATION_FROM_DASHBOARD = "dashboard"
    }
}
