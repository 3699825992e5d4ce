/*
 * Lets the user record or edit one growth entry for a baby (height, weight, head circumference,
 * notes and event time) and sends it through BabyViewModel. When an EditGrowth extra arrives,
 * onCreate fills the screen from it, turns on edit mode and shows Delete; otherwise each selector
 * starts at the first value of its UnitSettings list. Picker dialogs write the chosen strings
 * straight into the selector text views, and those texts are the only record of the measurements:
 * the pickers, onBackPressed and saveGrowth all parse them back. Save and delete switch the screen
 * to a progress state, and observers registered in onCreate handle the view model's results.
 */
package com.zaldetec.babyapp.ui.activites.growth

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.baby.EventDeletion
import app.baby.FeedingType
import app.baby.BabyMeasurement as GrowthInput
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.data.EditGrowth
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.babyProfileResult
import com.zaldetec.babyapp.overview.deleteBabyEventResult
import com.zaldetec.babyapp.overview.growthDetailsResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.custom.NumberPickerDialog
import com.zaldetec.babyapp.ui.custom.WeightPickerDialog
import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment
import com.zaldetec.babyapp.ui.dashboard.TimePickerDialog
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.units.UnitSettings
import com.zaldetec.babyapp.util.convertToCentimeters
import com.zaldetec.babyapp.util.convertToGrams
import com.zaldetec.babyapp.util.formatAwsDateTimeFromMillis
import com.zaldetec.babyapp.util.formatAwsDateTimeUtc
import com.zaldetec.babyapp.util.formatDateTime
import com.zaldetec.babyapp.util.getActiveBabyId
import com.zaldetec.babyapp.util.getTrimmedText
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Hosts the growth form; the date, time and measurement pickers all report back into the views and
 * the shared mSelectedDate.
 */
class GrowthActivity : BaseActivity() {

    /**
     * Picker positions, recomputed from the current label each time a picker opens; a label not
     * found in its list gives indexOf's -1.
     */
    private var heightIndex = 0
    private var weightIndex = 0
    private var ozIndex = 0
    private var headIndex = 0
    /**
     * True only when an EditGrowth extra was supplied; it selects which unchanged-check
     * onBackPressed uses.
     */
    private var editMode = false

    /**
     * Single Calendar shared by the date and time listeners, validateNotFuture, the time label,
     * save and delete.
     */
    private val mSelectedDate by lazy { Calendar.getInstance() }
    private val editGrowth: EditGrowth? by lazy {
        intent.getParcelableExtra<EditGrowth?>("edit_growth")
    }
    /**
     * Read once per activity; changing the preference while the screen is open has no effect here.
     */
    private val isMetric: Boolean by lazy {
        AppPreferences.instance
                .getBoolean("is_metric", false)
    }

    /**
     * Falls back in order: the "baby_id" extra, then the edited entry's babyId, then
     * getActiveBabyId().
     */
    val babyId: String by lazy {
        intent?.extras?.getString("baby_id") ?: editGrowth?.babyId
        ?: getActiveBabyId()
    }

    private lateinit var mNetworkViewModel: BabyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_growth)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupToolbar(true, R.color.title, getString(R.string.growth_label))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Defaults come from the first value of each UnitSettings list; onBackPressed compares
        // against these same strings to detect a new, untouched form.
        findViewById<AppCompatTextView>(R.id.tvHeightSelector).text = UnitSettings.getMeasurement().getHeightValues(this).first()
        // Pound/kilogram and ounce parts are joined with no separator; showWeightPicker splits the
        // text on the unit label to recover both parts.
        findViewById<AppCompatTextView>(R.id.tvWeightSelector).text = UnitSettings.getMeasurement().getWeightValues(this).first() + "" +
                UnitSettings.getMeasurement().getOunceValues(this).first()
        findViewById<AppCompatTextView>(R.id.tvHeadSelector).text = UnitSettings.getMeasurement().getHeadValues(this).first()

        // Edit mode overwrites the defaults with the stored entry, formatted for the current unit
        // system.
        editGrowth?.let {
            findViewById<AppCompatTextView>(R.id.tvHeightSelector).text = UnitSettings.getMeasurement().formatLength(it.height, this)
            findViewById<AppCompatTextView>(R.id.tvWeightSelector).text = UnitSettings.getMeasurement().formatWeight(it.weight, this)
            findViewById<AppCompatTextView>(R.id.tvHeadSelector).text = UnitSettings.getMeasurement().formatLength(it.headCircumference, this)
            findViewById<TextInputEditText>(R.id.etAddNotes).setText(it.notes)
            mSelectedDate.timeInMillis = it.eventTime
            editMode = true
            findViewById<MaterialButton>(R.id.mbDelete).visibility = View.VISIBLE
        }

        // Runs after the edit block so the label shows the stored event time rather than now.
        updateTimeLabel()

        findViewById<MaterialButton>(R.id.mbSaveGrowth).setOnClickListener(ProfileClickListener(this))
        findViewById<FrameLayout>(R.id.flHeightGroup).setOnClickListener { showHeightPicker() }
        findViewById<FrameLayout>(R.id.flWeightGroup).setOnClickListener { showWeightPicker() }
        findViewById<FrameLayout>(R.id.flHeadGroup).setOnClickListener { showHeadPicker() }
        findViewById<AppCompatTextView>(R.id.tvGrowthTime).setOnClickListener { showDatePicker() }
        findViewById<AppCompatImageView>(R.id.ivDateEdit).setOnClickListener { showDatePicker() }
        findViewById<MaterialButton>(R.id.mbDelete).setOnClickListener(DeleteClickListener(this))
        // LiveData delivers results only while this activity's lifecycle is active.
        mNetworkViewModel.babyProfileResult.observe(this, BabyDataObserver(this))
        mNetworkViewModel.growthDetailsResult.observe(this, SaveResultObserver(this))
        mNetworkViewModel.deleteBabyEventResult.observe(this, HomeNavigationObserver(this))
    }

    var callback: () -> Unit = {}

    /**
     * Choosing a date does not finish the flow; it opens the time picker, and only the time
     * listener validates and relabels.
     */
    private val dateListener = object : DatePickerFragment.DateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
            mSelectedDate.set(Calendar.YEAR, year)
            mSelectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            mSelectedDate.set(Calendar.MONTH, month)
            showTimePicker()
        }
    }

    private val timeListener = object : TimePickerDialog.OnTimeSelectedListener {
        override fun onTimeSelected(hour: Int, minute: Int, unit: String) {
            // A "PM" unit adds 12 to the hour; for example 3 PM becomes HOUR_OF_DAY 15.
            mSelectedDate.set(Calendar.HOUR_OF_DAY, if (unit == "PM") hour + 12 else hour)
            mSelectedDate.set(Calendar.MINUTE, minute)
            validateNotFuture()
            updateTimeLabel()
        }
    }

    /**
     * Leaves at once only when nothing differs from the starting state; otherwise asks for
     * confirmation first.
     */
    override fun onBackPressed() {
        if (editMode) {
            // Edit mode converts the displayed texts back to grams and centimetres and compares
            // them with the stored entry, together with the exact millisecond time and the
            // untrimmed notes.
            val isUnchanged = findViewById<AppCompatTextView>(R.id.tvWeightSelector).text.toString().convertToGrams(this) == editGrowth?.weight &&
                    findViewById<AppCompatTextView>(R.id.tvHeightSelector).text.toString().convertToCentimeters(this) == editGrowth?.height &&
                    findViewById<AppCompatTextView>(R.id.tvHeadSelector).text.toString().convertToCentimeters(this) == editGrowth?.headCircumference &&
                    mSelectedDate.timeInMillis == editGrowth?.eventTime &&
                    findViewById<TextInputEditText>(R.id.etAddNotes).text.toString() == editGrowth?.notes
            if (isUnchanged) super.onBackPressed() else confirmExit()
        } else {
            // New-entry mode compares the raw texts with the default first values and requires
            // empty notes; time changes alone do not count here.
            val isUnchanged = findViewById<AppCompatTextView>(R.id.tvWeightSelector).text.toString() ==
                    UnitSettings.getMeasurement().getWeightValues(this).first() + "" + UnitSettings.getMeasurement().getOunceValues(this).first() &&
                    findViewById<AppCompatTextView>(R.id.tvHeightSelector).text.toString() == UnitSettings.getMeasurement().getHeightValues(this).first() &&
                    findViewById<AppCompatTextView>(R.id.tvHeadSelector).text.toString() == UnitSettings.getMeasurement().getHeadValues(this).first() &&
                    weChatAuthService.getEditTextValue(findViewById<TextInputEditText>(R.id.etAddNotes)).isEmpty()

            if (isUnchanged) super.onBackPressed() else confirmExit()
        }
    }

    /**
     * The positive button leaves without saving; the negative button keeps the user on the form.
     */
    private fun confirmExit() {
        showAlertDialog(getString(R.string.alert_clear_session_msg),
                positiveText = getString(R.string.btn_save_continue),
                negativeText = getString(R.string.cancel),
                onPositive = { super.onBackPressed() })
    }

    /**
     * A selected time later than now is replaced by the current time, with a toast explaining why.
     */
    private fun validateNotFuture() {
        if (Date().before(mSelectedDate.time)) {
            weChatAuthService.showToast(this, getString(R.string.cannot_set_future_time))
            mSelectedDate.timeInMillis = Calendar.getInstance().timeInMillis
        }
    }

    private fun updateTimeLabel() {
        val tvTime = findViewById<AppCompatTextView>(R.id.tvGrowthTime)
        tvTime.text = formatDateTime(mSelectedDate)
    }

    /**
     * The picker opens at the currently selected day, month and year.
     */
    private fun showDatePicker() {
        val datePickerFragment = DatePickerFragment.newInstance(
                mSelectedDate.get(Calendar.DAY_OF_MONTH),
                mSelectedDate.get(Calendar.MONTH), mSelectedDate.get(Calendar.YEAR), isThreeStepPicker = true)
        datePickerFragment.setOnDateSelectedListener(dateListener)
        datePickerFragment.show(supportFragmentManager, "calendar_dashboard")
    }

    private fun showTimePicker() {
        // The time picker starts at the current clock time, not at the time held in mSelectedDate.
        val now = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog.newInstance(
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE))
        timePickerDialog.setOnTimeSelectedListener(timeListener)
        timePickerDialog.show(supportFragmentManager, "time")
    }

    private fun showHeightPicker() {

        val values = UnitSettings.getMeasurement().getHeightValues(this)
        // The selected index is found by matching the trimmed label text against the height values
        // list.
        heightIndex = UnitSettings.getMeasurement().getHeightValues(this)
                .indexOf(findViewById<AppCompatTextView>(R.id.tvHeightSelector).getTrimmedText())
        var numberPickerDialog = NumberPickerDialog.newInstance(getString(R.string.height_label),
                false, values.toTypedArray(), heightIndex,
                positiveAlert = { value: String ->
                    findViewById<AppCompatTextView>(R.id.tvHeightSelector).text = value
                },
                negativeClick = {})
        numberPickerDialog.show(supportFragmentManager, "spinner")
    }

    /**
     * Weight is two-part: a main value list plus a separate ounce list, both indexed from the one
     * label.
     */
    private fun showWeightPicker() {
        val values = UnitSettings.getMeasurement().getWeightValues(this)
        // The split token is the kg or lb label, chosen by the stored is_metric preference rather
        // than by UnitSettings.
        val ozLabel = (if (isMetric) getString(R.string.units_kg) else getString(R.string.units_lb))
        // For a label such as "7lb 4", split("lb") gives ["7", " 4"]; "7" + "lb" is looked up in
        // the weight values.
        weightIndex = UnitSettings.getMeasurement().getWeightValues(this).indexOf(findViewById<AppCompatTextView>(R.id.tvWeightSelector)
                .getTrimmedText().split(ozLabel).first() + ozLabel)
        // The part after the unit label, trimmed, is looked up in the ounce values; if nothing
        // follows the label, index 0 is used.
        ozIndex = if (findViewById<AppCompatTextView>(R.id.tvWeightSelector).getTrimmedText().split(ozLabel).last().isNotEmpty())
            UnitSettings.getMeasurement().getOunceValues(this).indexOf(
                    findViewById<AppCompatTextView>(R.id.tvWeightSelector)
                            .getTrimmedText().split(ozLabel).last().trim()) else 0
        // On confirm, the two picked strings are joined without a separator, matching the format
        // onCreate uses.
        WeightPickerDialog.newInstance(getString(R.string.weight_label),
                false, values.toTypedArray(), weightIndex, ozIndex,
                { largeValue: String, smallValue: String ->
                    findViewById<AppCompatTextView>(R.id.tvWeightSelector).text = largeValue + smallValue
                }, {})
                .show(supportFragmentManager, "spinner")
    }

    /**
     * Same flow as showHeightPicker, using the head circumference values list and label.
     */
    private fun showHeadPicker() {
        val values = UnitSettings.getMeasurement().getHeadValues(this)
        headIndex = UnitSettings.getMeasurement().getHeadValues(this)
                .indexOf(findViewById<AppCompatTextView>(R.id.tvHeadSelector).getTrimmedText())
        var numberPickerDialog = NumberPickerDialog.newInstance(getString(R.string.head_circumference),
                false, values.toTypedArray(), headIndex,
                positiveAlert = { value: String ->
                    findViewById<AppCompatTextView>(R.id.tvHeadSelector).text = value
                },
                negativeClick = {})
        numberPickerDialog.show(supportFragmentManager, "spinner")
    }

    /**
     * Undoes showProgress; Delete returns only when an existing entry is being edited.
     */
    fun showEditControls() {
        findViewById<MaterialButton>(R.id.mbDelete).visibility = if (editGrowth == null) View.GONE else View.VISIBLE
        findViewById<MaterialButton>(R.id.mbSaveGrowth).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pbWaiting).visibility = View.GONE
    }

    /**
     * Save becomes INVISIBLE, keeping its layout space, while Delete is removed entirely.
     */
    private fun showProgress() {
        findViewById<MaterialButton>(R.id.mbDelete).visibility = View.GONE
        findViewById<MaterialButton>(R.id.mbSaveGrowth).visibility = View.INVISIBLE
        findViewById<ProgressBar>(R.id.pbWaiting).visibility = View.VISIBLE
    }

    /**
     * Does nothing for a new entry; deletion needs the edited entry's id.
     */
    fun deleteGrowth() {
        editGrowth?.let {
            val builder = EventDeletion.builder()
            builder.setEventId(it.id)
            builder.setActivityType(FeedingType.GROWTH)
            builder.setBabyId(babyId)
            // The event time is sent formatted from the stored millis, falling back to the
            // selected calendar in UTC.
            mNetworkViewModel.deleteBabyEvent(mapOf("event_builder" to builder, "event_time"
                    to (editGrowth?.eventTime?.formatAwsDateTimeFromMillis()
                    ?: mSelectedDate.formatAwsDateTimeUtc()), "baby_id" to babyId))
            showProgress()
        }
    }

    /**
     * Builds the measurement entirely from the on-screen texts and mSelectedDate, then waits in
     * the progress state for the result observer.
     */
    fun saveGrowth() {
        val builder = GrowthInput.builder()
        // Reusing the edited entry's id targets that entry; a new entry gets a random UUID.
        builder.setId(editGrowth?.id
                ?: UUID.randomUUID().toString())
        builder.setBabyId(babyId)
        builder.setActivityType(FeedingType.GROWTH)
        builder.setEventTime(mSelectedDate.formatAwsDateTimeUtc())
        // Weight goes out in grams and lengths in centimetres, converted from the displayed unit
        // strings.
        builder.setWeight(findViewById<AppCompatTextView>(R.id.tvWeightSelector).text.toString().convertToGrams(this))
        builder.setHeight(findViewById<AppCompatTextView>(R.id.tvHeightSelector).text.toString().convertToCentimeters(this))
        builder.setHeadCircumference(findViewById<AppCompatTextView>(R.id.tvHeadSelector).text.toString().convertToCentimeters(this))
        // Notes are trimmed before sending; a null text becomes the string "null" through
        // toString().
        builder.setNotes(findViewById<TextInputEditText>(R.id.etAddNotes).text?.trim().toString())
        mNetworkViewModel.setSmartPumpInput(builder)
        showProgress()
    }

    /** The screen's BabyViewModel, as its listeners name it. */
    val networkViewModel: BabyViewModel
        get() = mNetworkViewModel

    /** Hides Save and Delete and shows the progress bar while a request runs. */
    fun showProgressBar() = showProgress()

    /** The click handlers in Java (GrowthClickHandler, GrowthUnitAction) reach the screen through these. */
    companion object {
        // @JvmStatic exposes these as static methods to Java; being inside the class, the
        // companion can call the private pickers.
        @JvmStatic
        fun showHeightPicker(activity: GrowthActivity) = activity.showHeightPicker()

        @JvmStatic
        fun showWeightPicker(activity: GrowthActivity) = activity.showWeightPicker()

        @JvmStatic
        fun showHeadPicker(activity: GrowthActivity) = activity.showHeadPicker()

        @JvmStatic
        fun showDatePicker(activity: GrowthActivity) = activity.showDatePicker()

        /** The back handling of BaseActivity, without the question about unsaved changes. */
        @JvmStatic
        fun callSuperOnBackPressed(activity: GrowthActivity) = activity.invokeSuperBackPressed()
    }

    /**
     * A Kotlin super call can only be made from the class's own member, so the companion reaches
     * BaseActivity's back handling through this wrapper.
     */
    private fun invokeSuperBackPressed() {
        super.onBackPressed()
    }
}
