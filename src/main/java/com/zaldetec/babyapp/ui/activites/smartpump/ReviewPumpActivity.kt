/*
 * Shows a pump session's start time, duration, left and right amounts and notes so they can be
 * reviewed, edited, saved or deleted. Amounts are held as doubles in the display unit (ml or oz)
 * and converted from and to stored amounts through UnitSettings. Picker dialogs call back into
 * onAmountPicked, pickerValueOf and onDurationPicked, while the date picker and then the time
 * picker rewrite mCurrentDateCal and pumpTimestamp. Saving goes to ReviewPumpClickListener, and
 * the companion exposes this screen's private state to it. BabyViewModel results reach the
 * observers registered in onCreate, which switch between the saving state, an error notification,
 * the congratulations screen and navigation after a deletion.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.baby.EventDeletion
import app.baby.FeedingType
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.data.EditPumpSession
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment
import com.zaldetec.babyapp.ui.dashboard.TimePickerDialog
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.units.UnitSettings
import com.zaldetec.babyapp.util.formatAwsDateTimeFromMillis
import com.zaldetec.babyapp.util.formatAwsDateTimeUtc
import com.zaldetec.babyapp.util.formatDateTime
import com.zaldetec.babyapp.util.formatWeight
import com.zaldetec.babyapp.util.getTextOrNull
import kotlinx.android.synthetic.main.activity_review_pump.*
import com.zaldetec.babyapp.overview.deleteUserEventResult
import com.zaldetec.babyapp.overview.nonSmartPumpResult
import com.zaldetec.babyapp.overview.smartPumpResult
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.ui.activites.history.GraphActivity as TrendsActivity
import com.zaldetec.babyapp.ui.activites.history.GraphActivity as TrendPumpSessionActivity
import com.zaldetec.babyapp.ui.activites.non_smartpump.NonSmartpumpSessionActivity as NonSmartPumpSessionActivity
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpActivity as SmartPumpSessionActivity
import java.util.Calendar
import java.util.Date

class ReviewPumpActivity : BaseActivity() {

    private lateinit var mNetworkViewModel: BabyViewModel
    /**
     * Epoch millis of the session start, set from the edited session in onCreate and again on each
     * time pick, then passed on to the congratulations and pump session screens.
     */
    private var pumpTimestamp: Long = 0L
    /**
     * Kept in the display unit rather than the stored one; onBackPressed converts it back with
     * toStoredAmount before comparing it with the session.
     */
    private var leftAmount: Double = 0.0
    var rightAmount: Double = 0.0

    /**
     * Resolved once on first use, so the unit stays fixed for the life of this screen.
     */
    private val unitLabel: String by lazy {
        UnitSettings.getInstance().getUnitLabelOf(this)
    }

    /**
     * The session being edited, read from the "bundle" extra; when it is null, the type and edit
     * mode come only from the other extras.
     */
    private val pumpSessionLazy: EditPumpSession? by lazy {
        intent?.extras?.getParcelable<EditPumpSession>("bundle")
    }

    private var pumpSessionType: String? = null
    private var editMode: Boolean? = null

    /**
     * Used for deletion and for the delete button's visibility; the session's own id takes
     * precedence over the extra.
     */
    private val sessionIdLazy: String? by lazy {
        pumpSessionLazy?.id ?: intent?.extras?.getString("")
    }

    /**
     * Holds the chosen start; onCreate replaces it with the session's start, the date listener
     * writes the day, month and year, and the time listener writes the hour and minute.
     */
    private var mCurrentDateCal: Calendar = Calendar.getInstance()

    /**
     * Writes only the date part, then opens the time picker; pumpTimestamp changes only once a
     * time is set.
     */
    private val dateSetListener = object : DatePickerFragment.DateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
            mCurrentDateCal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            mCurrentDateCal.set(Calendar.MONTH, month)
            mCurrentDateCal.set(Calendar.YEAR, year)
            showTimePicker()
        }
    }

    private val timeSetListener = object : TimePickerDialog.TimePickerListener {
        override fun onTimeSet(hourOfDay: Int, minute: Int, unit: String) {
            // The picker reports a 12-hour value with an AM or PM unit, for example 3 with "PM"
            // becomes HOUR_OF_DAY 15.
            val hours = if (unit == "PM") hourOfDay + 12 else hourOfDay
            mCurrentDateCal.set(Calendar.HOUR_OF_DAY, hours)
            mCurrentDateCal.set(Calendar.MINUTE, minute)
            // Checked before the text and timestamp are updated, so a future pick is both shown
            // and stored as the current time.
            validateNotFuture()
            tvReviewPumpStartTime.text = formatDateTime(mCurrentDateCal)
            pumpTimestamp = mCurrentDateCal.time.time
        }
    }

    override fun onBackPressed() {
        // Clears the whole back stack of supportFragmentManager before deciding whether to leave.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val sameLeft = UnitSettings.getInstance().toStoredAmount(leftAmount) == pumpSessionLazy?.leftBreastCount
        val sameRight = UnitSettings.getInstance().toStoredAmount(rightAmount) == pumpSessionLazy?.rightBreastCount

        // The screen closes without asking only when the amounts, notes and start time all match
        // the session; any difference shows the confirm dialog, whose positive button also just
        // goes back.
        if (sameLeft && sameRight) {
            if (etAddNotes.getTextOrNull() == pumpSessionLazy?.notes
                && mCurrentDateCal.timeInMillis == pumpSessionLazy?.pumpStartTime) {
                super.onBackPressed()
                return
            }
        }

        showConfirmDialog(getString(R.string.alert_clear_session_msg),
            positiveText = getString(R.string.btn_save_continue),
            negativeText = getString(R.string.cancel),
            onPositive = {
                super.onBackPressed()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the layout is set; both values may be overwritten by the session below.
        pumpSessionType = intent?.extras?.getString("pump_session")
        // With extras present but no "edit_mode" key, getBoolean gives false; with no extras at
        // all, editMode stays null.
        editMode = intent?.extras?.getBoolean("edit_mode")
        setContentView(R.layout.activity_review_pump)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)

        toolbar.setupToolbar(true, R.color.title, getString(R.string.toolbar_title_pump_session))
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Seeds both pumpTimestamp and the calendar from the session start and converts the stored
        // counts to display units before formatting them.
        pumpSessionLazy?.let {
            pumpTimestamp = it.pumpStartTime
            mCurrentDateCal = Calendar.getInstance().apply { time = Date(pumpTimestamp) }
            tvReviewPumpStartTime.text = formatDateTime(mCurrentDateCal)
            tvReviewPumpDuration.text = it.totalPumpDuration

            leftAmount = UnitSettings.getInstance().toDisplayAmount(it.leftBreastCount)
            rightAmount = UnitSettings.getInstance().toDisplayAmount(it.rightBreastCount)
            tvReviewLeft.text = formatAmount(leftAmount)
            tvReviewRight.text = formatAmount(rightAmount)
            etAddNotes.setText(it.notes)
            it.navigationFrom
            // An incoming session always forces edit mode and uses its own type, overriding the
            // extras.
            editMode = true
            pumpSessionType = it.pumpSessionType
            // Parses the tvReviewLeft and tvReviewRight texts set just above, so it has to run
            // after them.
            refreshTotalPump()
            // Delete is offered only for a session that already has an id.
            if (it.id != null) {
                mbDelete.visibility = View.VISIBLE
            }
        }

        // Start time and duration are editable for non-smart sessions or in edit mode; otherwise
        // both views are disabled, so their click listeners below do not fire.
        if (pumpSessionType == "non_smartpump_session" || editMode == true) {
            tvReviewPumpStartTime.isEnabled = true
            tvReviewPumpDuration.isEnabled = true
            tvReviewPumpDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, (R.drawable.ic_edit), 0)
            tvReviewPumpStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, (R.drawable.ic_edit), 0)

        } else {
            tvReviewPumpStartTime.isEnabled = false
            tvReviewPumpDuration.isEnabled = false
        }

        tvReviewPumpStartTime.setOnClickListener { showDatePicker() }
        mbSaveSession.setOnClickListener { saveSession() }
        // Asks first, then sends the EventDeletion builder under "event_builder"; the outcome
        // arrives in the deleteUserEventResult observer.
        mbDelete.setOnClickListener {
            showConfirmDialog(getString(R.string.delete_pump_session_alert),
                positiveText = getString(R.string.yes),
                negativeText = getString(R.string.no),
                onPositive = {
                    mNetworkViewModel.deleteUserEvent(mapOf("event_builder" to pumpEventDeletion(sessionIdLazy!!)))
                })
        }

        // Opens the amount picker for the left side; the right-side listener below passes false.
        ivReviewLeft.setOnClickListener {
            DialogFragmentReviewPump.show(supportFragmentManager, true, unitLabel, false)
        }
        tvReviewPumpDuration.setOnClickListener {
            DialogFragmentPumpDuration.show(supportFragmentManager, pumpSessionType!!,pumpSessionLazy, editMode!!)
        }

        ivReviewRight.setOnClickListener {
            DialogFragmentReviewPump.show(supportFragmentManager, false, unitLabel, false)
        }
        // Shows the cursor on touch; returning false lets the EditText handle the touch as usual.
        etAddNotes.setOnTouchListener { _, _ ->
            etAddNotes.isCursorVisible = true
            false
        }

        // Both save results are handled the same way: success opens congratulations, failure shows
        // the message (or a generic one) and restores the buttons, and a result that is neither
        // shows the saving state.
        mNetworkViewModel.smartPumpResult.observe(this, Observer {
            when {
                it.isSuccess -> openCongratulations()
                it.isFailure -> {
                    val msg = it.exceptionOrNull()?.message ?: getString(R.string.error_generic)
                    showNotification(msg)
                    updateButtons()
                }
                else -> showSavingState()
            }
        })
        mNetworkViewModel.nonSmartPumpResult.observe(this, Observer {
            when {
                it.isSuccess -> openCongratulations()
                it.isFailure -> {
                    val msg = it.exceptionOrNull()?.message ?: getString(R.string.error_generic)
                    showNotification(msg)
                    updateButtons()
                }
                else -> showSavingState()
            }
        })
        // After a deletion, the next screen depends on where the session was opened from.
        mNetworkViewModel.deleteUserEventResult.observe(this, Observer {
            when {
                it.isSuccess -> {
                    when (pumpSessionLazy?.navigationFrom) {
                        NavigationType.DASHBOARD -> {
                            // From the dashboard, the matching session screen is reopened with the
                            // timestamp and this screen then finishes.
                            if (pumpSessionType == "non_smartpump_session") {
                                appStartedFromUserIntents = true
                                startActivityFromLeft(NonSmartPumpSessionActivity::class.java,
                                    bundleOf("pump_timestamp" to pumpTimestamp)
                                )
                            } else {
                                startActivityFromLeft(SmartPumpSessionActivity::class.java,
                                    bundleOf("pump_timestamp" to pumpTimestamp)
                                )
                            }
                            finish()
                        }
                        NavigationType.OVERVIEW_EVENTS -> {
                            // This branch and the trends branch below do not call finish here.
                            startActivityFromLeft(TrendsActivity::class.java)
                        }
                        NavigationType.TRENDS_PUMP, NavigationType.TRENDS_TIMELINE -> {
                            val intent = Intent(this, TrendPumpSessionActivity::class.java)
                            // The deleted session and its type are handed back to the trends
                            // screen in the same extras this screen reads.
                            intent.putExtra("bundle", pumpSessionLazy)
                            intent.putExtra("pump_session", pumpSessionType)
                            delayedStartActivity(intent, Animation.SCREEN_TRANSITION_DIRECTION_RIGHT)
                        }
                        else -> {
                            finish()
                            overridePendingTransition(R.anim.screen_transition_right_start, R.anim.screen_transition_right_end)
                        }
                    }
                }
                // A failed deletion leaves the screen and its buttons unchanged.
                it.isFailure -> showNotification(it.exceptionOrNull()?.message ?: getString(R.string.error_generic))
            }
        })
    }

    /**
     * Save is made INVISIBLE rather than GONE, so it keeps its space while the progress bar shows.
     */
    private fun showSavingState() {
        mbDelete.visibility = View.GONE
        mbSaveSession.visibility = View.INVISIBLE
        pbWaiting.visibility = View.VISIBLE
    }

    /**
     * Reverses showSavingState; delete comes back only when a session id exists.
     */
    private fun updateButtons() {
        mbDelete.visibility = if (sessionIdLazy == null) View.GONE else View.VISIBLE
        mbSaveSession.visibility = View.VISIBLE
        pbWaiting.visibility = View.GONE
    }

    private fun saveSession() {
        // Saving is handed to ReviewPumpClickListener with this activity, which reads the screen's
        // state through the companion accessors.
        ReviewPumpClickListener(1, this).onClick(mbSaveSession)
    }

    private fun openCongratulations() {
        val bundle = Bundle()
        // Only smart pump sessions also remove the PumpPreferenceKeys.smartPumpSession preference.
        if (pumpSessionType == "non_smartpump_session") {
            bundle.putString("activity", getString(R.string.reminder_non_smart_pump))
        } else {
            bundle.putString("activity", getString(R.string.reminder_smart_pump))
            AppPreferences.instance.edit {
                remove(PumpPreferenceKeys.smartPumpSession)
            }
        }
        bundle.putLong("pump_timestamp", pumpTimestamp)
        // Passes on the "from_user" flag this screen was started with, false when it is absent.
        bundle.putBoolean("from_user", intent.getBooleanExtra("from_user", false))
        startActivityFromLeft(CongratulationsActivity::class.java, bundle)
    }

    private fun validateNotFuture() {
        // A future time is replaced by the current time, so no part of the pick is kept.
        if (Date().before(mCurrentDateCal.time)) {
            weChatAuthService.showToast(this, getString(R.string.cannot_set_future_time), 0, 2)
            mCurrentDateCal.timeInMillis = Calendar.getInstance().timeInMillis
        }
    }

    private fun showDatePicker() {
        hideKeyboard()
        // Opens at the currently chosen date, with future dates restricted.
        DatePickerFragment
            .newInstance(
                mCurrentDateCal.get(Calendar.DAY_OF_MONTH),
                mCurrentDateCal.get(Calendar.MONTH),
                mCurrentDateCal.get(Calendar.YEAR),
                restrictFutureDate = true
            )
            .let {
                it.setOnDateSelectedListener(dateSetListener)
                it.show(supportFragmentManager, "calendar_dashboard")
            }
    }

    private fun showTimePicker() {
        // The time picker starts at the present hour and minute, not at the chosen time.
        val now = Calendar.getInstance()
        TimePickerDialog.newInstance(
            now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)
        ).let {
            it.setTimeSetListener(timeSetListener)
            it.show(supportFragmentManager, "time")
        }
    }

    private fun refreshTotalPump() {
        // The total is worked out from the displayed texts by parsing each first space-separated
        // token; in oz, "1.5 oz" and "2.0 oz" give 3.5, formatted with formatWeight and with any
        // comma turned into a dot.
        tvReviewTotalPump.text = if (unitLabel == getString(R.string.units_oz)) {
            val left = tvReviewLeft.text.split(" ")[0].toDoubleOrNull() ?: 0.0
            val right = tvReviewRight.text.split(" ")[0].toDoubleOrNull() ?: 0.0
            (left + right).formatWeight(unitLabel).replace(",", ".") + " " + unitLabel

        } else {
            (tvReviewLeft.text.split(" ")[0].toIntOrNull()?.plus(tvReviewRight.text.split(" ")[0].toIntOrNull() ?: 0))
                .toString() + " " + unitLabel
        }
    }

    fun formatAmount(amount: Double): String {
        // Ounces keep their decimals, for example 1.5 gives "1.5 oz", while ml is truncated, so
        // 60.7 gives "60 ml"; refreshTotalPump relies on this format.
        return if (unitLabel == getString(R.string.units_oz)) {
            withUnit(amount.toString())
        } else {
            withUnit(amount.toInt().toString())
        }
    }

    private fun withUnit(value: String): String {
        return value + " " + unitLabel
    }

    // Enables saving only for a non-zero value; ounces are picked in tenths.
    fun pickerValueToAmount(value: Int): Double {
        // For example, a picker value of 15 gives 1.5 in oz and 15.0 in ml.
        mbSaveSession.isEnabled = value != 0
        return if (unitLabel == getString(R.string.units_oz)) value / 10.0 else value.toDouble()
    }


    /** The unit amounts are shown in (ml or oz). */
    val unitLabelOf: String
        get() = unitLabel

    /** A picked amount (ml, or tenths of an ounce) in the shown unit. */
    fun convertAmount(pickerValue: Int): Double = pickerValueToAmount(pickerValue)

    /**
     * Same as refreshTotalPump, for callers outside this class.
     */
    fun refreshTotalPumpStatic() = refreshTotalPump()

    /**
     * Another alias of refreshTotalPump.
     */
    fun refreshTotal() = refreshTotalPump()

    /** An amount picked for the left or right breast (DialogFragmentReviewPump). */
    fun onAmountPicked(isLeft: Boolean, pickerValue: Int) {
        // pickerValueToAmount also toggles save from this pick alone; the check below then
        // replaces that.
        val amount = pickerValueToAmount(pickerValue)
        if (isLeft) {
            leftAmount = amount
            tvReviewLeft.text = formatAmount(amount)
        } else {
            rightAmount = amount
            tvReviewRight.text = formatAmount(amount)
        }
        // Saving goes by the session's total, not by the side just picked.
        mbSaveSession.isEnabled = leftAmount + rightAmount != 0.0
        refreshTotalPump()
    }

    /** The amount shown for a side, in ml or tenths of an ounce as the picker counts it. */
    fun pickerValueOf(isLeft: Boolean): Int {
        val amount = if (isLeft) leftAmount else rightAmount
        // The inverse of pickerValueToAmount: 1.5 oz gives 15, and rounding keeps a value such as
        // 1.4999 from becoming 14; ml values are truncated.
        return if (unitLabel == getString(R.string.units_oz)) Math.round(amount * 10).toInt() else amount.toInt()
    }

    /** The session's length picked in DialogFragmentPumpDuration. */
    fun onDurationPicked(seconds: Int) {
        // Only the text changes here; the duration is not stored in a field of this screen.
        tvReviewPumpDuration.text = formatMinutesSeconds(seconds)
    }

    /** What deletes this pump session: its id and type (a user event, no baby). */
    private fun pumpEventDeletion(eventId: String): EventDeletion.Builder = EventDeletion.builder()
        .setEventId(eventId)
        .setActivityType(
            if (pumpSessionType == "non_smartpump_session") FeedingType.NON_SMARTPUMP
            else FeedingType.SMARTPUMP
        )

    /** The screen's state for ReviewPumpClickListener, which is written in Java. */
    companion object {
        // Each accessor hands out the live field or calls the private method, so changes made
        // through them affect this screen directly.
        @JvmStatic
        fun getEditSession(activity: ReviewPumpActivity): EditPumpSession? = activity.pumpSessionLazy

        @JvmStatic
        fun getPumpSessionType(activity: ReviewPumpActivity): String? = activity.pumpSessionType

        @JvmStatic
        fun getLeftAmount(activity: ReviewPumpActivity): Double = activity.leftAmount

        @JvmStatic
        fun getRightAmount(activity: ReviewPumpActivity): Double = activity.rightAmount

        @JvmStatic
        fun getCurrentDateCal(activity: ReviewPumpActivity): Calendar = activity.mCurrentDateCal

        @JvmStatic
        fun getNetworkViewModel(activity: ReviewPumpActivity): BabyViewModel = activity.mNetworkViewModel

        @JvmStatic
        fun showSavingState(activity: ReviewPumpActivity) = activity.showSavingState()

        @JvmStatic
        fun showDatePicker(activity: ReviewPumpActivity) = activity.showDatePicker()
    }
}
