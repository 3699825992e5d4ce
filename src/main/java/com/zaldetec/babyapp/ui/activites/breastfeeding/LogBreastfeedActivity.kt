/*
 * Lets the user log a breastfeeding session after the fact by entering left, right or total
 * durations through picker dialogs, choosing a baby and a time, then opening
 * BreastfeedReviewActivity with those values as extras. The screen keeps its durations only as
 * meter TextView text, and updateTotalTime reads that text back in seconds to rebuild the total
 * and to enable or disable save and clear. Separate listener classes hold a reference to the
 * activity and drive it through the public setters, the picker methods, refreshTotalTime and the
 * companion forwarders. Back navigation asks for confirmation whenever the total text differs from
 * the default string.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.data.EditUserBreastFeedEvent
import com.zaldetec.babyapp.overview.ToggleViewModel as DateTimeViewModel
import com.zaldetec.babyapp.overview.selectedDateTime
import com.zaldetec.babyapp.overview.values.active
import com.zaldetec.babyapp.overview.values.enabled
import com.zaldetec.babyapp.overview.values.timestamp
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.custom.DurationPickerDialog
import com.zaldetec.babyapp.ui.dashboard.TimeHeaderFragment
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.getBabyIdByIndex
import com.zaldetec.babyapp.util.getBabyNameByIndex
import com.zaldetec.babyapp.util.getBabyNumber
import com.zaldetec.babyapp.util.getTotalBabyCount
import com.zaldetec.babyapp.util.launchFragmentOptional
import com.zaldetec.babyapp.util.parseDateTimeToMillis
import com.zaldetec.babyapp.util.toSeconds

class LogBreastfeedActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate; the observer, the edit prefill and resetSession all
     * depend on it being set first.
     */
    private lateinit var dateTimeViewModel: DateTimeViewModel
    /**
     * Zero-based index into babyNames; the baby lookup helpers are called with index + 1.
     */
    private var selectedBabyIndex: Int = 0
    /**
     * Empty until the intent or a listener supplies an id; it is sent to the review screen as
     * "baby_id".
     */
    private var babyId: String = ""
    /**
     * Built on first access and not rebuilt afterward, so element i holds the name of baby number
     * i + 1 as counted at that moment.
     */
    val babyNames by lazy { buildBabyNames() }

    /**
     * Non-null only when the intent carries a parcelable under "edit_breast_feed"; in that case
     * onCreate prefills the time and both meters from it.
     */
    private val editEvent: EditUserBreastFeedEvent? by lazy {
        intent.getParcelableExtra("edit_breast_feed")
    }

    /**
     * Remains 0 until a listener calls setFeedStartTime or sets sessionStartTime, and is then
     * passed on as "feed_start_time".
     */
    private var feedStartTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_breastfeeding)

        // The view model is scoped to this activity, yet every onCreate, including one after
        // recreation, sets its timestamp back to now before any edit prefill.
        dateTimeViewModel = ViewModelProviders.of(this).get(DateTimeViewModel::class.java).apply {
            enabled = true
            active = true
            timestamp = System.currentTimeMillis()
        }

        // A from_user launch replaces this value further down.
        babyId = intent.extras?.getString("baby_id") ?: ""

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setUpToolbar(
            true,
            R.color.white,
            getString(R.string.toolbar_title_log_previous_session),
            R.color.breastfeed_header
        )
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(BackClickListener2(this))

        window.statusBarColor = getColor(R.color.breastfeed_header)

        // Both edit icons, the total icon and the save button share one listener class and are
        // told apart only by the integer passed with the activity.
        findViewById<AppCompatImageView>(R.id.ivEditLeft)
            .setOnClickListener(LogBreastfeedClickListener(0,this))
        findViewById<AppCompatImageView>(R.id.ivEditRight)
            .setOnClickListener(LogBreastfeedClickListener(1,this))
        findViewById<AppCompatImageView>(R.id.ivEditTotal)
            .setOnClickListener(LogBreastfeedClickListener(2,this))
        findViewById<MaterialButton>(R.id.mbClear).setOnClickListener(ClearSessionClickListener(this))
        findViewById<TextView>(R.id.tvSelectBaby).setOnClickListener(SelectBabyClickListener2(this))
        findViewById<MaterialButton>(R.id.mbSaveSession)
            .setOnClickListener(LogBreastfeedClickListener(3,this))
        dateTimeViewModel.selectedDateTime.observe(this, SessionTimeObserver(this))
        findViewById<Switch>(R.id.swSelection1).setOnCheckedChangeListener(SideCheckedListener(this))

        // The baby selector is shown only for a from_user launch when there are at least two
        // babies, and its edit text receives a single space rather than empty text.
        intent?.extras?.let {
            if (it.getBoolean("from_user") && getTotalBabyCount() >= 2) {
                findViewById<TextInputLayout>(R.id.tilSelectBaby).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSelectBaby).visibility = View.VISIBLE
                findViewById<TextInputEditText>(R.id.etSelectBaby).setText(" ")
            }
        }

        launchFragmentOptional(
            R.id.flTimeHeader,
            TimeHeaderFragment.newInstance(
                R.color.breastfeed_header,
                R.drawable.ic_breast_edit,
                R.drawable.ic_breastfeed_header
            )
        )

        // The meters must be written before updateTotalTime runs, because it reads them back; each
        // duration is cut to Int before formatting.
        editEvent?.apply {
            dateTimeViewModel.timestamp = parseDateTimeToMillis(eventTime)
            findViewById<TextView>(R.id.tvBreastfeedLeftMeter).text = formatMinutesSeconds(leftDuration.toInt())
            findViewById<TextView>(R.id.tvBreastfeedRightMeter).text = formatMinutesSeconds(rightDuration.toInt())
            updateTotalTime()
        }

        // This also runs when there is only one baby, so the hidden label still receives a name.
        // It needs getBabyNumber to return a 1-based number within the baby count, or the array
        // lookup throws.
        intent?.extras?.let {
            if (it.getBoolean("from_user", false)) {
                selectedBabyIndex = getBabyNumber(it.getString("baby_id") ?: "") - 1
                babyId = getBabyIdByIndex(selectedBabyIndex + 1)
                findViewById<TextView>(R.id.tvSelectBaby).text = babyNames[selectedBabyIndex]
                findViewById<TextInputEditText>(R.id.etSelectBaby).setText(" ")
            }
        }

        // Logs one analytics event each time onCreate runs, so a recreation logs it again.
        AnalyticsHelper.withFirebaseAnalytics {
            logEvent("session_log_previous_breastfeed", null)
        }
    }

    fun setBabyId(babyId: String) { this.babyId = babyId }

    fun setFeedStartTime(feedStartTime: Long) { this.feedStartTime = feedStartTime }

    fun setSelectedBabyIndex(index: Int) { selectedBabyIndex = index }

    fun refreshTotalTime() { updateTotalTime() }

    /**
     * Disables both buttons directly, reapplies the baby chosen by the intent, puts the default
     * string back in all three meters, turns the side switch off and sets the time back to now.
     * The onBackPressed check relies on the total being reset to exactly the default string.
     */
    fun resetSession() {
        findViewById<MaterialButton>(R.id.mbSaveSession).isEnabled = false
        findViewById<MaterialButton>(R.id.mbClear).isEnabled = false
        intent?.extras?.let {
            if (it.getBoolean("from_user", false)) {
                selectedBabyIndex = getBabyNumber(it.getString("baby_id") ?: "") - 1
                babyId = getBabyIdByIndex(selectedBabyIndex + 1)
                findViewById<TextView>(R.id.tvSelectBaby).text = babyNames[selectedBabyIndex]
                findViewById<TextInputEditText>(R.id.etSelectBaby).setText(" ")
            }
        }
        findViewById<TextView>(R.id.tvBreastfeedRightMeter).text = getString(R.string.default_pump_time)
        findViewById<TextView>(R.id.tvBreastfeedLeftMeter).text = getString(R.string.default_pump_time)
        findViewById<TextView>(R.id.tvBreastfeedTotalTime).text = getString(R.string.default_pump_time)
        findViewById<Switch>(R.id.swSelection1).isChecked = false
        dateTimeViewModel.timestamp = System.currentTimeMillis()
    }

    /**
     * The picker opens on the current left meter value in seconds and reports its choice to
     * LeftMeterListener. All three pickers share the tag "spinner".
     */
    fun showLeftDurationPicker() {
        DurationPickerDialog.newInstance(
            title = getString(R.string.hint_duration),
            isTabletLargeUI = false,
            initialValue =
                findViewById<TextView>(R.id.tvBreastfeedLeftMeter).toSeconds(),
            showSeconds = true,
            isTotalTime = false,
            listener = LeftMeterListener(this),
            actionCallback = EmptyCallbackA()
        ).show(supportFragmentManager, "spinner")
    }

    fun showRightDurationPicker() {
        DurationPickerDialog.newInstance(
            title = getString(R.string.hint_duration),
            isTabletLargeUI = false,
            initialValue = findViewById<TextView>(R.id.tvBreastfeedRightMeter).toSeconds(),
            showSeconds = true,
            isTotalTime = false,
            listener = RightMeterListener(this),
            actionCallback = EmptyCallbackB()
        ).show(supportFragmentManager, "spinner")
    }

    /**
     * Unlike the per-side pickers, this one passes isTotalTime = true and reports its result to
     * TotalTimeMeterListener.
     */
    fun showTotalDurationPicker() {
        DurationPickerDialog.newInstance(
            title = getString(R.string.hint_duration),
            isTabletLargeUI = false,
            initialValue = findViewById<TextView>(R.id.tvBreastfeedTotalTime).toSeconds(),
            showSeconds = true,
            isTotalTime = true,
            listener = TotalTimeMeterListener(this),
            actionCallback = EmptyCallbackC()
        ).show(supportFragmentManager, "spinner")
    }

    private fun buildBabyNames(): Array<String> {
        val list = arrayListOf<String>()
        // Each insert lands at the end of the list, so position i pairs with baby number i + 1.
        for (i in 0 until getTotalBabyCount()) {
            list.add(i, getBabyNameByIndex(i + 1))
        }
        return list.toTypedArray()
    }

    // Meter texts look like "<minutes>m <seconds>s"; both sides are summed in seconds
    private fun updateTotalTime() {
        val left = findViewById<TextView>(R.id.tvBreastfeedLeftMeter).toSeconds()
        val right = findViewById<TextView>(R.id.tvBreastfeedRightMeter).toSeconds()
        // For example, a left value of 125 s and a right value of 70 s give 195 s, which is passed
        // to the format string as 3 and 15.
        val totalSeconds = left + right
        findViewById<TextView>(R.id.tvBreastfeedTotalTime).text = getString(
            R.string.time_placeholder,
            totalSeconds / 60,
            totalSeconds % 60
        )
        // Save and clear stay enabled only while the summed duration is greater than zero.
        findViewById<MaterialButton>(R.id.mbSaveSession).isEnabled = totalSeconds > 0
        findViewById<MaterialButton>(R.id.mbClear).isEnabled = totalSeconds > 0
    }

    fun getDateTimeViewModel() = dateTimeViewModel

    fun getSelectedBabyIndex() = selectedBabyIndex

    /**
     * Goes straight to the base back handling, so this class's confirmation check is skipped after
     * the dialog has been accepted.
     */
    private fun invokeSuperBackPressed() {
        super.onBackPressed()
    }

    /**
     * The durations and the starting side are sent exactly as displayed text, not in seconds.
     * "is_date_restricted" is always true, and "baby_name" is added only when the baby selector is
     * visible.
     */
    fun openReview() {
        val extras = Bundle().apply {
            putString("breastfeed_type", "log_breastfeeding")
            putBoolean("is_child", intent?.extras?.getBoolean("is_child") ?: false)
            putBoolean("from_user", intent?.extras?.getBoolean("from_user", false) ?: false)
            putLong("feed_start_time", feedStartTime)
            putString("feed_left_duration", findViewById<TextView>(R.id.tvBreastfeedLeftMeter).text.toString())
            putString("started_with", findViewById<TextView>(R.id.tvBreastfeedSessionSide).text.toString())
            putString("feed_right_duration", findViewById<TextView>(R.id.tvBreastfeedRightMeter).text.toString())
            putBoolean("is_date_restricted", true)
            putBoolean("is_from_shortcut", intent.extras?.getBoolean("is_from_shortcut", false) ?: false)
            putString("baby_id", babyId)
            if (findViewById<TextView>(R.id.tvSelectBaby).visibility == View.VISIBLE) {
                putString("baby_name", babyNames[selectedBabyIndex])
            }
        }
        startActivityFromLeft(BreastfeedReviewActivity::class.java, extras)
    }

    override fun onBackPressed() {
        // Leaves at once when the total text equals the default string; any other text, including
        // a formatted zero, opens the confirmation dialog.
        if (findViewById<TextView>(R.id.tvBreastfeedTotalTime).text.toString() == getString(R.string.default_pump_time)) {
            super.onBackPressed()
        } else {
            // On yes the session is reset before leaving; no handler is supplied for the no
            // choice.
            showConfirmDialog(
                msg = getString(R.string.alert_clear_session_msg),
                yesText = getString(R.string.btn_save_continue),
                noText = getString(R.string.cancel),
                onYes = {
                    resetSession()
                    invokeSuperBackPressed()
                }
            )
        }
    }

    fun getBabyId(): String = babyId

    /** The start of the logged session, as the time header last set it. */
    var sessionStartTime: Long
        get() = feedStartTime
        set(value) {
            // This is the same backing field that setFeedStartTime writes, so either route changes
            // the value sent as "feed_start_time".
            feedStartTime = value
        }

    /** The click handlers in Java (LogBreastfeedClickListener) reach the screen through these. */
    companion object {
        @JvmStatic
        fun openReview(activity: LogBreastfeedActivity) = activity.openReview()

        @JvmStatic
        fun showLeftDurationPicker(activity: LogBreastfeedActivity) = activity.showLeftDurationPicker()

        @JvmStatic
        fun showRightDurationPicker(activity: LogBreastfeedActivity) = activity.showRightDurationPicker()

        @JvmStatic
        fun showTotalDurationPicker(activity: LogBreastfeedActivity) = activity.showTotalDurationPicker()
    }
}
