/*
 * Lets the user set how much was pumped from the left and right side with one seek bar that drives
 * a bottle drawable, then passes the amounts, start time and duration to the review screen. The
 * required "pump_session" extra picks one of three layouts in onCreate. A previous manual session
 * gets a start-time picker and a duration picker, a manual session takes its start from extras but
 * keeps the duration editable, and any other value shows start and duration read-only. The
 * left/right toggle's checked state decides which side the seek bar writes. The two value labels'
 * text is the source that updateTotal and openReview read amounts from.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.BottleDrawable
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment
import com.zaldetec.babyapp.ui.dashboard.TimePickerDialog
import com.zaldetec.babyapp.units.UnitSettings
import com.zaldetec.babyapp.util.formatDateTime
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.formatWeight
import kotlinx.android.synthetic.main.activity_bottle_scale.*
import java.util.Calendar
import com.zaldetec.babyapp.data.EditPumpSession
import com.zaldetec.babyapp.ui.custom.DurationPickerDialog
import com.zaldetec.babyapp.ui.custom.RadialPickerLayout
import com.zaldetec.babyapp.util.parseDurationSeconds
import java.util.Date

class BottleScaleActivity : BaseActivity() {

    /**
     * Epoch milliseconds of the session start. It comes from the "pump_timestamp" extra, or from
     * the device clock for a previous session. The date and time pickers replace it, and
     * openReview sends it on.
     */
    var startTime: Long = 0
    private var leftProgress = 0
    private var rightProgress = 0
    /**
     * Only onSeekProgressChanged writes these two amounts, and onBackPressed reads them to decide
     * whether leaving needs a confirmation.
     */
    private var leftAmount = 0.0
    private var rightAmount = 0.0
    private var bottleDrawable: BottleDrawable? = null
    /**
     * Formatted duration used by openReview when the editable duration field is hidden. It is
     * filled from "pumped_sec" in onCreate or by the duration picker.
     */
    private var durationText = ""

    /**
     * Resolved once on first use, so a unit change while the screen is open is not picked up. The
     * JvmName keeps this getter from clashing on the JVM with the private getUnits() function
     * below.
     */
    @get:JvmName("unitLabelValue") private val units by lazy { UnitSettings.getMeasurement().getUnitLabel(this) }

    /**
     * Leaves straight away only when neither side has an amount. Otherwise a confirmation is
     * shown, and leaving happens only through its callback.
     */
    override fun onBackPressed() {
        if (leftAmount == 0.0 && rightAmount == 0.0) {
            super.onBackPressed()
        } else {
            showAlert(
                getString(R.string.alert_clear_session_msg),
                null,
                getString(R.string.btn_save_continue),
                getString(R.string.cancel),
                { super.onBackPressed() }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottle_scale)
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        if (toolbar != null) {
            val pumpSession = intent?.extras?.getString("pump_session")
            // The "pump_session" extra is required: the !! throws if it is missing. The same holds
            // again at the later read in this method.
            if (pumpSession!! == "non_smartpump_previous_session") {
                setupToolbar(toolbar, true, R.color.title, getString(R.string.toolbar_title_log_previous_session))
            } else {
                setupToolbar(
                    toolbar,
                    true,
                    R.color.title,
                    getString(R.string.toolbar_title_amount_pumped)
                )
            }
            toolbar.setNavigationOnClickListener(ToolbarNavListener(this))
        }
        // The drawable starts with its wave hidden and a small fixed fill level. onSeekMoved later
        // sets the fill as a percentage of the seek bar.
        bottleDrawable = BottleDrawable(this, R.drawable.filled_bottle_bg)
        ivSeek.setImageDrawable(bottleDrawable)
        bottleDrawable?.setWaveVisible(false)
        bottleDrawable?.setFillLevel(7)
        tvNonSmartPumpStartTime.setOnClickListener(StartTimeClickListener(this))
        tvNonSmartPumpDuration.setOnClickListener(DurationClickListener(this))
        tvBottleLeft.setOnClickListener(LeftToggleClickListener(this))
        tvBottleRight.setOnClickListener(RightToggleClickListener(this))
        tvBottleLeftValue.setOnClickListener(LeftValueClickListener(this))
        tvBottleRightValue.setOnClickListener(RightValueClickListener(this))
        btBottleNext.setOnClickListener(NextButtonClickListener(this))
        seek.setOnSeekBarChangeListener(SeekBarChangeListener(this))
        // Ounces are detected by comparing the unit label with the ounce string resource. In
        // ounces the bar counts tenths, so 80 steps reach 8.0 oz. Otherwise the bar counts whole
        // units up to 240.
        val isOz = getUnits() == getString(R.string.units_oz)
        seek.max = if (isOz) 80 else 240
        // Labels start as "0.0 oz" or "0 <unit>". readAmount depends on the number coming before
        // the first space.
        tvBottleLeftValue.text = if (isOz) appendUnits("0.0") else appendUnits("0")
        tvBottleRightValue.text = if (isOz) appendUnits("0.0") else appendUnits("0")
        tvBottleTotal.text = if (isOz) appendUnits("0.0") else appendUnits("0")

        val pumpSession = intent?.extras?.getString("pump_session")!!

        // This branch only controls which views are shown and where startTime and the duration
        // come from. Every mode then uses the same amount-entry code.
        when {
            pumpSession == "non_smartpump_previous_session" -> {
                tvBottleDurationTitle.visibility = View.GONE
                tvBottleDuration.visibility = View.GONE
                tvBottleTime.visibility = View.GONE
                tvBottleTimeTitle.visibility = View.GONE
                tilNonSmartPumpStartTime.visibility = View.VISIBLE
                tilNonSmartpumpDuration.visibility = View.VISIBLE
                val startDate = Calendar.getInstance()
                tvNonSmartPumpStartTime.text = formatDateTime(startDate)
                tvNonSmartPumpDuration.text = getString(R.string.default_pump_time)
                startTime = startDate.timeInMillis
            }
            pumpSession == "non_smartpump_session" -> {
                tvBottleDurationTitle.visibility = View.GONE
                tvBottleDuration.visibility = View.GONE
                tvBottleTime.visibility = View.VISIBLE
                tvBottleTimeTitle.visibility = View.VISIBLE
                tilNonSmartPumpStartTime.visibility = View.GONE
                tilNonSmartpumpDuration.visibility = View.VISIBLE

                // Margins in layout params are in pixels, so the 32 here is not scaled by screen
                // density.
                tilNonSmartpumpDuration.layoutParams = (tilNonSmartpumpDuration.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = 0
                    marginStart = 32
                }

                // The elvis only covers missing extras. A missing key gives 0 from the Bundle,
                // which makes an epoch start time.
                startTime = intent?.extras?.getLong("pump_timestamp") ?: 0L
                val sessionDate = Calendar.getInstance()
                sessionDate.time = Date(startTime)
                tvBottleTime.text = formatDateTime(sessionDate)
                val sessionDurationSeconds = intent?.extras?.getInt("pumped_sec") ?: 0
                tvNonSmartPumpDuration.text = formatMinutesSeconds(sessionDurationSeconds)
                durationText = formatMinutesSeconds(sessionDurationSeconds)
            }

            else -> {
                tvBottleDurationTitle.visibility = View.VISIBLE
                tvBottleDuration.visibility = View.VISIBLE
                tvBottleTime.visibility = View.VISIBLE
                tvBottleTimeTitle.visibility = View.VISIBLE
                tilNonSmartPumpStartTime.visibility = View.GONE
                tilNonSmartpumpDuration.visibility = View.GONE

                startTime = intent?.extras?.getLong("pump_timestamp") ?: 0L
                val sessionDate = Calendar.getInstance()
                sessionDate.time = Date(startTime)
                tvBottleTime.text = formatDateTime(sessionDate)
                val sessionDurationSeconds = intent?.extras?.getInt("pumped_sec") ?: 0
                tvBottleDuration.setText(formatMinutesSeconds(sessionDurationSeconds))
                durationText = formatMinutesSeconds(sessionDurationSeconds)
            }
        }
    }

    /**
     * Holds the date picked in showCalendarDialog until timeListener adds the hour and minute.
     * Both listeners share this single instance.
     */
    private val calendar by lazy { Calendar.getInstance() }

    /**
     * The date dialog opens on the date last stored in the shared calendar. Picking a date then
     * opens the time picker through dateListener.
     */
    fun showCalendarDialog() {
        hideKeyboard()
        val calendar = calendar
        val dialog = DatePickerFragment.newInstance(
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.YEAR),
        )
        dialog.setOnDateSelectedListener(dateListener)
        dialog.show(supportFragmentManager, "calendar_dashboard")
    }

    /**
     * The time picker always starts at the current clock time, not at the time held in the shared
     * calendar.
     */
    fun showTimePicker() {
        val currentTime = Calendar.getInstance()
        val dialog = TimePickerDialog.newInstance(currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE))
        dialog.setOnTimeSelectedListener(timeListener)
        dialog.show(supportFragmentManager, "time")
    }

    private val dateListener = object : DatePickerFragment.DateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            calendar.apply {
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
            }
            showTimePicker()
        }
    }

    private val timeListener = object : TimePickerDialog.TimePickerListener {
        override fun onTimeSelected(hour: Int, minute: Int, amPm: String) {
            // The hour is taken as 12-hour when amPm is "PM". For example, hour 3 with "PM"
            // becomes 15. Any other amPm value keeps the hour as given.
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, if(amPm == "PM") (hour+12) else hour)
                set(Calendar.MINUTE, minute)
            }
            val startTimeView: TextView = findViewById(R.id.tvNonSmartPumpStartTime)
            startTimeView.text = formatDateTime(calendar)
            // Only a completed date-then-time choice changes startTime. Cancelling either dialog
            // leaves the previous value.
            startTime = calendar.time.time
        }

    }

    /**
     * Takes the number before the first space of the left label, for example "2.5 oz", and turns
     * it back into seek progress. In ounces, 2.5 gives 25 tenths. Otherwise the number is parsed
     * as an integer, so "12.5" or any non-number gives 0.
     */
    fun readLeftValue() {
        val leftTextView: TextView = findViewById(R.id.tvBottleLeftValue)
        val leftText: String = leftTextView.text.toString()
        val leftNumber = leftText.split(" ")[0]
        val isOz = getUnits() == getString(R.string.units_oz)
        if (isOz) {
            val oz: Double? = leftNumber.toDoubleOrNull()
            leftProgress = if (oz != null) (oz * 10.0).toInt() else 0
        } else {
            leftProgress = leftNumber.toIntOrNull() ?: 0
        }
        // Moves the bar to the parsed value and writes the label text back unchanged. The total is
        // then recomputed from the labels.
        seek.progress = leftProgress
        tvBottleLeftValue.text = leftText
        Log.e("DATA", "Progress $leftProgress max ${seek.max}")
        updateTotal()
    }

    fun readRightValue() {
        val rightTextView: TextView = findViewById(R.id.tvBottleRightValue)
        val rightText: String = rightTextView.text.toString()
        val rightNumber = rightText.split(" ")[0]
        val isOz = getUnits() == getString(R.string.units_oz)
        if (isOz) {
            val oz: Double? = rightNumber.toDoubleOrNull()
            rightProgress = if (oz != null) (oz * 10.0).toInt() else 0
        } else {
            rightProgress = rightNumber.toIntOrNull() ?: 0
        }
        seek.progress = rightProgress
        tvBottleRightValue.text = rightText
        Log.e("DATA", "Progress $rightProgress max ${seek.max}")
        updateTotal()
    }

    /**
     * The value goes to whichever side's toggle is checked, as set by setSideSelected. With
     * ounces, progress 25 becomes 2.5 and the label shows "2.5 oz".
     */
    fun onSeekProgressChanged(progress: Int) {
        if (tvBottleLeft.isChecked) {
            leftAmount = progressToAmount(progress)
            tvBottleLeftValue.text = formatAmount(leftAmount)
        } else {
            rightAmount = progressToAmount(progress)
            tvBottleRightValue.text = formatAmount(rightAmount)
        }
        updateTotal()
    }

    /**
     * Along with the colours and alpha, this keeps the two toggles' checked states opposite.
     * onSeekProgressChanged relies on that to route the bar to one side.
     */
    fun setSideSelected(left: Boolean) {
        tvBottleLeft.setTextColor(if (left) Color.WHITE else Color.parseColor("#8d99ae"))
        tvBottleRight.setTextColor(if (left) Color.parseColor("#8d99ae") else Color.WHITE)
        tvBottleLeft.background = ContextCompat.getDrawable(this, if (left) R.drawable.left_toggle_select else R.drawable.left_toggle_unselect)
        tvBottleRight.background = ContextCompat.getDrawable(this, if (left) R.drawable.right_toggle_unselect else R.drawable.right_toggle_select)
        tvBottleRightText.alpha = if (left) 0.3F else 1F
        tvBottleLeftText.alpha = if (left) 1F else 0.3F
        tvBottleRightValue.alpha = if (left) 0.3F else 1F
        tvBottleLeftValue.alpha = if (left) 1F else 0.3F
        tvBottleLeft.isChecked = left
        tvBottleRight.isChecked = !left
    }

    /**
     * The total is rebuilt from the label texts rather than from the amount fields. That way
     * values set through readLeftValue or readRightValue are counted too.
     */
    private fun updateTotal() {
        val left: Double = readAmount(tvBottleLeftValue)
        val right: Double = readAmount(tvBottleRightValue)
        val total = left + right
        // Next can only be pressed once at least one side is above zero.
        btBottleNext.isEnabled = total > 0
        // Commas from the formatted weight are turned into dots, so the total uses the same
        // decimal mark as the side labels.
        tvBottleTotal.text = appendUnits(formatWeight(total, getUnits()).replace(",", "."))
    }

    // In ounces the seek bar works in tenths of an ounce
    private fun progressToAmount(progress: Int): Double {
        // In any other unit, progress maps one to one. For example, progress 120 means 120.
        val isOz = getUnits() == getString(R.string.units_oz)
        return if (isOz) {
            progress / 10.0
        } else {
            progress.toDouble()
        }
    }

    /**
     * The space before the unit is the separator that readAmount and the read*Value methods split
     * on.
     */
    private fun appendUnits(amount: String): String {
        return StringBuilder("$amount ").append(getUnits()).toString()
    }

    /**
     * Ounces keep Double's own text, for example 2.5 gives "2.5 oz". Other units are cut to a
     * whole number, so 120.0 gives "120" followed by the unit.
     */
    fun formatAmount(amount: Double): String {
        val isOz = getUnits() == getString(R.string.units_oz)
        return if (isOz) {
            appendUnits(amount.toString())
        } else {
            appendUnits(amount.toInt().toString())
        }
    }

    /**
     * Text with no leading number, such as an empty label, counts as 0.0.
     */
    private fun readAmount(textView: TextView): Double {
        val leftText: String = textView.text.toString()
        val leftNumber = leftText.split(" ")[0]
        return leftNumber.toDoubleOrNull() ?: 0.0
    }

    private fun getUnits(): String {
        return units
    }


    /** The seek bar moved: the selected side's amount follows, and the bottle fills to match. */
    fun onSeekMoved(progress: Int, max: Int) {
        onSeekProgressChanged(progress)
        // The fill is a percentage of the bar. For example, 120 of 240 gives 50. The max guard
        // avoids dividing by zero.
        if (max > 0) bottleDrawable?.setFillLevel(progress * 100 / max)
    }

    /** The length of a manual session, in minutes and seconds. */
    fun showDurationPicker() {
        hideKeyboard()
        // The picker opens on the duration currently shown in the field, parsed back into seconds.
        val current = parseDurationSeconds(tvNonSmartPumpDuration.text.toString()).toInt()
        DurationPickerDialog.newInstance(
            getString(R.string.hint_duration),
            true,
            current,
            true,
            true,
            object : DurationPickerDialog.OnDurationSetListener {
                override fun onDurationSet(dialog: RadialPickerLayout?, seconds: Int, isTotalTime: Boolean) {
                    // The chosen length is stored in durationText and also shown in the field.
                    // openReview reads the field while it is visible.
                    durationText = formatMinutesSeconds(seconds)
                    tvNonSmartPumpDuration.text = durationText
                }
            },
            object : DurationPickerDialog.OnCancelListener {
                override fun onCanceled() {}
            }
        ).show(supportFragmentManager, "duration")
    }

    /**
     * Opens the review of the session with the amounts set here (stored in millilitres), its start
     * and its length. A previous manual session is reviewed and saved as a manual session.
     */
    fun openReview() {
        val pumpSession = intent?.extras?.getString("pump_session")
        // Every mode other than a previous session passes its "pump_session" value through
        // unchanged, including a null one.
        val sessionType = if (pumpSession == "non_smartpump_previous_session") "non_smartpump_session" else pumpSession
        // A visible duration field means the user could edit it, so its text is used. Otherwise
        // the value captured from "pumped_sec" is sent.
        val duration = if (tilNonSmartpumpDuration.visibility == View.VISIBLE) {
            tvNonSmartPumpDuration.text.toString()
        } else {
            durationText
        }
        // Amounts are read from the labels in the display unit, then converted with the current
        // measurement setting before being packed into the session.
        val measurement = UnitSettings.getMeasurement()
        val session = EditPumpSession(
            sessionType,
            startTime,
            getUnits(),
            measurement.toBaseUnit(readAmount(tvBottleLeftValue)),
            measurement.toBaseUnit(readAmount(tvBottleRightValue)),
            null,
            duration,
            null,
            NavigationType.NEW_SESSION
        )
        val bundle = Bundle().apply {
            putParcelable("bundle", session)
            putString("pump_session", sessionType)
            putLong("pump_timestamp", startTime)
            // "from_user" is carried through to the review screen, with false as the default when
            // it is absent.
            putBoolean("from_user", intent?.extras?.getBoolean("from_user") ?: false)
        }
        startActivityFromLeft(ReviewPumpActivity::class.java, bundle)
    }
}
