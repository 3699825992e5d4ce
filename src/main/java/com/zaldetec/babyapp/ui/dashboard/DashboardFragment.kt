/*
 * Holds the shown day in mCurrentDateCal and the person in selectedType, which starts from and is
 * saved under the "selected_type" preference; every change is posted through the activity's
 * SessionViewModel. onCreate fetches the activity-scoped view models and registers the observers.
 * onActivityCreated, once the view exists, wires the toolbar clicks, adds the child fragments and
 * shows the starting person and day. The click listeners reach the private state through the
 * companion's static helpers.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.SessionViewModel
import com.zaldetec.babyapp.overview.babyList
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity
import com.zaldetec.babyapp.ui.overview.R.OverviewFragment
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.SetActiveBabyIdEditor
import com.zaldetec.babyapp.util.SetActiveBabyNameEditor
import com.zaldetec.babyapp.util.getBabyIdByIndex
import com.zaldetec.babyapp.util.getBabyNameByIndex
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The home tab: one day of one person, mom or a baby. The toolbar shows the day (tap it for a date
 * picker, or step a day back or forward with the arrows) and the person (tap the icon or the name
 * to choose another). Below sit the day's overview (OverviewFragment) and timeline
 * (TimelineFragment).
 *
 * The choices go through the activity's SessionViewModel, which the two parts observe: the day as
 * elapsedData (epoch millis) and the person as countData (1 mom, 2 the first baby, 3 the second
 * baby, as "selected_type"). Posting the person also makes ToggleModeObserver ask BabyViewModel for
 * that person's data, so each change of day or person reloads it.
 */
class DashboardFragment : ToolbarFragment() {

    /** The activity's BabyViewModel. */
    lateinit var viewModel: BabyViewModel

    /**
     * Set in onCreate; any use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mDashboardViewModel: SessionViewModel

    /** The day shown; its time of day is the moment it was set. */
    val mCurrentDateCal: Calendar = Calendar.getInstance()

    /**
     * The person shown: 1 mom, 2 the first baby, 3 the second baby. Setting it shows the person in
     * the toolbar, stores the choice and loads their day.
     */
    var selectedType: Int = AppPreferences.getInt("selected_type", 1)
        set(value) {
            field = value
            // Needs the fragment's view, so selectedType can be set only once the view exists; the
            // starting value from the preference does not run this setter.
            showSelectedType()
            // What was gathered for the previous person is dropped before the new one loads.
            mDashboardViewModel.setVisibleData(true)
            mDashboardViewModel.setCount(value)
        }

    /** Shows the day of this moment (null: today), as the upcoming-reminder tooltip asks. */
    var selectedTime: Long? = null
        set(value) {
            field = value
            // Replaces the whole moment, time of day included; null means now.
            mCurrentDateCal.timeInMillis = value ?: System.currentTimeMillis()
            publishSelectedDate()
        }

    /**
     * Kept as one object so the companion can hand it to the date picker.
     */
    private val dateSelectedListener = object : DatePickerFragment.DateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            // Only the date fields change, so the time of day set earlier stays. The month goes in
            // zero-based, as Calendar.MONTH expects, e.g. 2 for March.
            mCurrentDateCal.set(Calendar.YEAR, year)
            mCurrentDateCal.set(Calendar.MONTH, month)
            mCurrentDateCal.set(Calendar.DAY_OF_MONTH, day)
            publishSelectedDate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so these are the same instances as anywhere else in the activity
        // that asks for them.
        viewModel = ViewModelProviders.of(requireActivity()).get(BabyViewModel::class.java)
        mDashboardViewModel = ViewModelProviders.of(requireActivity()).get(SessionViewModel::class.java)
        // Observers bound to the fragment's lifecycle stay registered until the fragment is
        // destroyed, across view recreation.
        mDashboardViewModel.countData.observe(this, ToggleModeObserver(this))
        // The profile HomeActivity loads carries the serial number of the user's pump.
        viewModel.babyList.observe(this, ProfileResponseObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setUpToolbar(requireView().findViewById<Toolbar>(R.id.toolbar), false)
        requireView().findViewById<View>(R.id.toolIvSettings).setOnClickListener {
            (activity as? BaseActivity)?.startActivityFromLeft(SettingsActivity::class.java)
        }

        // Registered here rather than in onCreate because the toolbar views exist only once the
        // view has been created.
        requireView().findViewById<View>(R.id.ivToolPopUp).setOnClickListener(MomBabyToggleClickListener(this))
        requireView().findViewById<View>(R.id.tvToolSelected).setOnClickListener(DashboardClickListener(0, this))
        requireView().findViewById<View>(R.id.toolCalPrevious).setOnClickListener(DashboardClickListener(1, this))
        requireView().findViewById<View>(R.id.toolCalNext).setOnClickListener(DashboardClickListener(2, this))
        requireView().findViewById<View>(R.id.toolTvTitle).setOnClickListener(DashboardClickListener(3, this))

        // After a recreation the child fragments come back by themselves.
        if (childFragmentManager.findFragmentById(R.id.flDashboardOverview) == null) {
            // One transaction puts both parts in place together.
            childFragmentManager.beginTransaction()
                .replace(R.id.flDashboardOverview, OverviewFragment())
                .replace(R.id.flDashboardTimeline, TimelineFragment())
                .commit()
        }

        // showSelectedType only shows and stores the person. The load comes from
        // publishSelectedDate, which posts the day and then the person.
        showSelectedType()
        publishSelectedDate()
    }

    /** The view with this id in the fragment's layout; null before the view exists. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** The toolbar title for the day shown: "Today", or the date, e.g. "Tue, Mar 5, 2024". */
    fun getDateTitle(): String =
        if (DateUtils.isToday(mCurrentDateCal.timeInMillis)) {
            getString(R.string.header_today)
        } else {
            // Formatted in the device's language, with a new formatter on each call.
            SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(mCurrentDateCal.time)
        }

    /** Shows the person in the toolbar and stores the choice (and the baby chosen, if one). */
    private fun showSelectedType() {
        val popUp = requireView().findViewById<AppCompatImageView>(R.id.ivToolPopUp)
        val label = requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected)
        // Only the second baby has the teal circle; every other choice starts from the default.
        popUp.setBackgroundResource(R.drawable.sheet_header_circle)
        // Values other than 1 to 3 keep the default circle and leave the icon and name as they
        // were, yet they are still stored below.
        when (selectedType) {
            1 -> {
                popUp.setImageResource(R.drawable.ic_women_selected)
                label.text = getString(R.string.mom)
            }
            2, 3 -> {
                // Baby numbers count from 1: type 2 is baby 1 and type 3 is baby 2.
                val babyNumber = selectedType - 1
                if (selectedType == 3) popUp.setBackgroundResource(R.drawable.circle_teal_green)
                popUp.setImageResource(R.drawable.baby_white_boy)
                label.text = getBabyNameByIndex(babyNumber)
                // The chosen baby's id and name are stored as the active baby; choosing mom leaves
                // the last active baby as it was.
                AppPreferences.edit(SetActiveBabyIdEditor(getBabyIdByIndex(babyNumber)))
                AppPreferences.edit(SetActiveBabyNameEditor(getBabyNameByIndex(babyNumber)))
            }
        }
        // Stored on every call, including when onActivityCreated only refreshes the display.
        AppPreferences.edit { putInt("selected_type", selectedType) }
    }

    /** Shows the day in the toolbar and loads it: the day first, then the person again. */
    private fun publishSelectedDate() {
        (findCachedView(R.id.toolTvTitle) as? TextView)?.text = getDateTitle()
        // Posting the person after the day makes ToggleModeObserver reload, now for the new day.
        mDashboardViewModel.setElapsed(mCurrentDateCal.timeInMillis)
        mDashboardViewModel.setCount(selectedType)
    }

    /** Steps the day shown by days (back when negative) and loads it; returns the new title. */
    private fun moveDay(days: Int): String {
        // Calendar.add carries across months and years: March 1 minus one day is the last day of
        // February, leap years included.
        mCurrentDateCal.add(Calendar.DAY_OF_MONTH, days)
        publishSelectedDate()
        return getDateTitle()
    }

    companion object {

        /** The day shown, for the date picker to open at. */
        @JvmStatic
        fun calendarOf(fragment: DashboardFragment): Calendar = fragment.mCurrentDateCal

        /** Takes the date picked in the toolbar's date picker as the day shown. */
        @JvmStatic
        fun dateSelectedListenerOf(fragment: DashboardFragment): DatePickerFragment.DateSelectedListener =
            fragment.dateSelectedListener

        /** Shows the day before; returns the new title. */
        @JvmStatic
        fun showPreviousDay(fragment: DashboardFragment): String {
            AnalyticsHelper.withFirebaseAnalytics(PreviousDayLogLambda)
            // publishSelectedDate has already set the toolbar title; the same title is also
            // returned to the caller.
            return fragment.moveDay(-1)
        }

        /** Shows the day after; returns the new title. */
        @JvmStatic
        fun showNextDay(fragment: DashboardFragment): String {
            AnalyticsHelper.withFirebaseAnalytics(NextDayLogLambda)
            return fragment.moveDay(1)
        }
    }
}
