/*
 * Shows a breastfeeding session for review and then saves it, deletes it or leaves the screen.
 * When an EditUserBreastFeedEvent extra is passed, onCreate fills the start time, the left and
 * right duration labels and the notes from it; otherwise it fills them from plain extras for a new
 * session, then picks the baby id and wires the pickers. The duration labels are the shared state:
 * the duration pickers write them, while updateTotalFeed, saveSession and onBackPressed read them
 * back through readDuration. selectedDate is set by a date picker that chains into a time picker,
 * is pulled back to now if it lands in the future, and is sent as a UTC string. Saving and
 * deleting go through BabyViewModel, whose result LiveData are observed in onCreate.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.data.EditUserBreastFeedEvent
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.babyProfileResult
import com.zaldetec.babyapp.overview.deleteBabyEventResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.custom.DurationPickerDialog
import com.zaldetec.babyapp.ui.custom.RadialPickerLayout
import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment
import com.zaldetec.babyapp.ui.dashboard.TimePickerDialog
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.formatAwsDateTimeUtc
import com.zaldetec.babyapp.util.formatDateTime
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.getActiveBabyId
import com.zaldetec.babyapp.util.getBabyIdByIndex
import com.zaldetec.babyapp.util.getBabyName
import com.zaldetec.babyapp.util.getBabyNameByIndex
import com.zaldetec.babyapp.util.getBabyNumber
import com.zaldetec.babyapp.util.getTextOrNull
import com.zaldetec.babyapp.util.getTotalBabyCount
import com.zaldetec.babyapp.util.logErrorTag
import com.zaldetec.babyapp.util.parseDateTimeToMillis
import com.zaldetec.babyapp.util.parseDurationSeconds
import app.baby.BreastSide
import app.baby.BreastfeedEvent
import app.baby.EventDeletion
import app.baby.FeedingType
import kotlinx.android.synthetic.main.activity_breastfeed_review.*
import java.util.Calendar
import java.util.Date
import java.util.UUID

import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedAnalyticsLogger.BABY_END
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedAnalyticsLogger.MOM_END
class BreastfeedReviewActivity : BaseActivity() {

    /**
     * Baby the session is saved or deleted under. onCreate sets it, and later the picker dialog
     * and setBabyId can change it. When it is empty, saveSession shows an alert instead of
     * sending.
     */
    private var babyId = ""
    /**
     * True when an existing event was passed in. onBackPressed uses it to choose which starting
     * values to compare against.
     */
    private var isEditing = false
    /**
     * Start time of the session. onCreate fills it, the date and time pickers change it, and it is
     * formatted as a UTC string for the event and for change detection.
     */
    private val selectedDate by lazy { Calendar.getInstance() }

    lateinit var mNetworkViewModel: BabyViewModel

    /**
     * Event being edited, or null for a new session. When present, its id is reused on save, the
     * delete button is shown, and updateEvent acts on it.
     */
    private val editEvent by lazy {
        intent.getParcelableExtra<EditUserBreastFeedEvent>("edit_breast_feed")
    }

    private val isChild by lazy { intent.extras?.getString("is_child") ?: "" }

    /**
     * Zero-based position in babyNames. Baby lookups by index are one-based, so the code adds or
     * subtracts one when it crosses between the two.
     */
    private var selectedBabyIndex = 0
    var pendingAction: () -> Unit = {}
    /**
     * Built once on first access, so the list reflects the baby count at that moment.
     */
    private val babyNames by lazy { buildBabyNames() }


    private val calendarListener = object :
        DatePickerFragment.DateSelectedListener {
        // Changes only the date fields and keeps the old hour and minute, then opens the time
        // picker, so a date choice is always followed by a time choice.
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            selectedDate.apply {
                set(Calendar.YEAR, year)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.MONTH, month)
            }
            showTimePicker()
        }
    }

    private val timeListener = object :
        TimePickerDialog.TimePickerListener {
        override fun onTimeSelected(
            hour: Int, minute: Int, unit: String
        ) {
            // Converts a 12-hour pick to 24-hour time: 3 with PM gives 15, and 3 with AM stays 3.
            val mHour = if (unit == "PM") hour + 12 else hour
            selectedDate.apply {
                set(Calendar.HOUR_OF_DAY, mHour)
                set(Calendar.MINUTE, minute)
                // Runs after both fields are set so the clamp sees the full date and time, and
                // before the label update so the label shows the clamped value. Inside apply these
                // calls still reach the activity's own methods.
                rejectFutureTime()
                updateStartTimeText()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breastfeed_review)
        // The observers registered below need the view model, so it is obtained before any wiring.
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, true, title = getString(R.string.toolbar_review_breastfeeding))
        // Navigation closes the screen with finish(), which does not run the unsaved-change check
        // in onBackPressed.
        toolbar.setNavigationOnClickListener { finish() }

        findViewById<AppCompatTextView>(R.id.tvFeedStartTime)
            .setOnClickListener { showCalendarDialog() }

        // The icon and the title of each side open the same picker.
        findViewById<ImageView>(R.id.ivReviewLeft).setOnClickListener { showLeftDurationPicker() }
        findViewById<ImageView>(R.id.ivReviewRight).setOnClickListener {
            showRightDurationPicker()
        }
        findViewById<TextView>(R.id.tvReviewLeftTitle).setOnClickListener {
            showLeftDurationPicker()
        }
        findViewById<TextView>(R.id.tvReviewRightTitle).setOnClickListener {
            showRightDurationPicker()
        }

        findViewById<MaterialButton>(R.id.mbDelete).setOnClickListener {
            // Confirming runs updateEvent, which sends an EventDeletion for the edited event.
            showAlert(getString(R.string.alert_delete_feed),
                getString(R.string.alert_delete_feed_ques),
                getString(R.string.btn_delete),
                getString(R.string.cancel),
                positiveFunc = { updateEvent() },
                negativeFunc = {}
            )
        }

        findViewById<TextView>(R.id.tvSelectBaby).setOnClickListener {
            // With fewer than two babies there is nothing to choose, so taps are ignored.
            if (getTotalBabyCount() < 2) return@setOnClickListener
            // Each tap in the list applies at once: babyId, selectedBabyIndex and the label all
            // change before any button is pressed, so Cancel does not undo a choice. For example,
            // tapping the second name (current 1) asks getBabyIdByIndex for 2.
            AlertDialog.Builder(this)
                .setTitle(R.string.baby_selection_title)
                .setSingleChoiceItems(babyNames, selectedBabyIndex) { _, current ->
                    babyId = getBabyIdByIndex(current + 1)
                    selectedBabyIndex = current
                    findViewById<TextView>(R.id.tvSelectBaby).text = babyNames[current]
                }
                .setPositiveButton(R.string.dialog_positive) { _, _ ->
                }
                .setNegativeButton(R.string.dialog_negative, null)
                .create()
                .show()
        }

        findViewById<MaterialButton>(R.id.mbSaveSession).setOnClickListener { saveSession() }

        // Returning false leaves the touch to the field's own handling, so focus and the keyboard
        // still work. The listener only resets the text and puts the cursor at its end when the
        // field is empty on release.
        findViewById<TextInputEditText>(R.id.etAddNotes).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && etAddNotes.getText().isNullOrEmpty()) {
                val builder = StringBuilder()

                etAddNotes.setText(builder.toString())
                etAddNotes.setSelection(etAddNotes.text?.length ?: 0)
            }
            false
        }


        // When a profile result arrives, the total is recomputed from the labels and the
        // breastfeeding service is moved to idle.
        mNetworkViewModel.babyProfileResult.observe(this, Observer {
            refreshTotalFeed()
            onServiceSync()
        })

        // Both observers get this activity. The delete result goes to HomeNavigationObserver and
        // the save result goes to CongratulationsObserver.
        mNetworkViewModel.deleteBabyEventResult.observe(this, HomeNavigationObserver(this))

        mNetworkViewModel.getBreastFeedResult().observe(this, CongratulationsObserver(this))

        isEditing = editEvent != null

        val babyName = intent.extras?.getString("baby_name")

        editEvent?.let {
            // The labels must be filled before updateTotalFeed, which reads them back. The stored
            // durations are in seconds and are shown through formatMinutesSeconds.
            selectedDate.timeInMillis = parseDateTimeToMillis(it.eventTime)
            findViewById<AppCompatTextView?>(R.id.tvFeedStartTime)?.text = formatDateTime(selectedDate)
            findViewById<TextView>(R.id.tvReviewLeft).text = formatMinutesSeconds(it.leftDuration.toInt())
            findViewById<TextView>(R.id.tvReviewRight).text = formatMinutesSeconds(it.rightDuration.toInt())
            findViewById<TextInputEditText>(R.id.etAddNotes).setText(it.notes)
            updateTotalFeed()

            // An existing event with a known baby keeps that baby: the label stops responding to
            // taps, and the field is dimmed and loses its icon. Setting isClickable to false after
            // setOnClickListener is what disables the label, because setting the listener makes
            // the view clickable.
            if (!it.babyId.isNullOrEmpty() && getTotalBabyCount() >= 2) {
                val babyName = getBabyName(it.babyId)
                findViewById<TextView>(R.id.tvSelectBaby).isClickable=false
                etSelectBaby.alpha=0.5f
                etSelectBaby.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
            findViewById<MaterialButton>(R.id.mbDelete).visibility = View.VISIBLE
        }

        if (editEvent == null) {
            intent?.extras?.let {
                // For a new session the starting values come as extras, and a missing
                // feed_start_time gives 0, the epoch. The duration strings are shown as given and
                // are parsed later by readDuration.
                selectedDate.timeInMillis = it.getLong("feed_start_time")
                findViewById<AppCompatTextView>(R.id.tvFeedStartTime).text = formatDateTime(selectedDate)
                findViewById<TextView>(R.id.tvReviewLeft).text = it.getString("feed_left_duration")
                findViewById<TextView>(R.id.tvReviewRight).text = it.getString("feed_right_duration")
                updateTotalFeed()
            }
        }

        // Precedence is the baby_id extra first, then the edited event's baby, then the active
        // baby. orEmpty turns a null into the empty id that saveSession refuses.
        babyId = (intent?.extras?.getString("baby_id") ?: editEvent?.babyId ?: getActiveBabyId()).orEmpty()

        // Baby selection is shown when there is more than one baby, unless the intent says the feed is not from the user
        if (intent?.extras?.getBoolean("from_user", false) != false && getTotalBabyCount() > 1) {
            // If extras are present but have no from_user key, getBoolean returns false and the
            // picker stays hidden. Only a missing extras bundle makes the comparison null, and
            // that shows the picker.
            findViewById<TextInputEditText?>(R.id.etSelectBaby)?.setText(" ")
            findViewById<TextInputLayout>(R.id.tilSelectBaby)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSelectBaby)?.visibility = View.VISIBLE
            // getBabyNumber is treated as one-based here, so the baby numbered 2 maps to
            // babyNames[1] and index 1. This matches the +1 used when a baby is picked.
            findViewById<TextView>(R.id.tvSelectBaby)?.text =
                babyNames[getBabyNumber(babyId) - 1]
            selectedBabyIndex = getBabyNumber(babyId) - 1
        } else {
            findViewById<TextInputLayout>(R.id.tilSelectBaby)?.visibility = View.GONE
            findViewById<TextView>(R.id.tvSelectBaby)?.visibility = View.GONE
        }


    }


    private fun showCalendarDialog() {
        // Seeds the picker with the currently selected day, month and year. The chosen date goes
        // to calendarListener, which then opens the time picker.
        val fragment = DatePickerFragment.newInstance(
            selectedDate[Calendar.DAY_OF_MONTH],
            selectedDate[Calendar.MONTH],
            selectedDate[Calendar.YEAR],
            showNextArrow = true
        )
        fragment.setOnDateSelectedListener(calendarListener)
        fragment.show(supportFragmentManager, "calendar_dashboard")
    }


    private fun showTimePicker() {
        // The time picker starts at the current clock time, not at the hour and minute already in
        // selectedDate.
        val now = Calendar.getInstance()
        val pickerDialog = TimePickerDialog.newInstance(
            hourOfDay = now[Calendar.HOUR_OF_DAY],
            minute = now[Calendar.MINUTE]
        )
        pickerDialog.setOnTimeSelectedListener(timeListener)
        pickerDialog.show(supportFragmentManager, "time")
    }

    private fun rejectFutureTime() {
        // If the selected moment is after now, this shows a toast and resets selectedDate to the
        // current time.
        if (Date().before(selectedDate.time)) {
            val str = getString(R.string.cannot_set_future_time)
            weChatAuthService.makeToast(this, str, 0, 2)
            selectedDate.timeInMillis = Calendar.getInstance().timeInMillis
        }
    }

    private fun updateStartTimeText() {
        findViewById<AppCompatTextView>(R.id.tvFeedStartTime).text = formatDateTime(selectedDate)
    }

    private fun showLeftDurationPicker() {
        // The picker opens at the label's current value in seconds. On confirmation the label is
        // rewritten from the chosen seconds and the total is recomputed; for example, 125 gives
        // minutes 2 and seconds 5 in time_placeholder. Cancelling leaves the label unchanged.
        val current = readDuration(findViewById<TextView>(R.id.tvReviewLeft), "tvReviewLeft").toInt()
        val picker = DurationPickerDialog.newInstance(
            getString(R.string.hint_duration), false, current, true, false,
            object : DurationPickerDialog.OnDurationSetListener {
                override fun onDurationSet(dialog: RadialPickerLayout?, seconds: Int, bool1: Boolean) {

                    findViewById<TextView>(R.id.tvReviewLeft).text =
                        getString(R.string.time_placeholder, seconds / 60, seconds % 60)

                    refreshTotalFeed()
                }
            }, object : DurationPickerDialog.OnCancelListener {
                override fun onCanceled() {

                }
            })
        picker.show(supportFragmentManager, "spinner")
    }


    private fun showRightDurationPicker() {
        // Same flow as the left picker, applied to the right label.
        val current = readDuration(findViewById<TextView>(R.id.tvReviewRight), "tvReviewRight").toInt()
        val picker = DurationPickerDialog.newInstance(
            getString(R.string.hint_duration), false, current, true, false,
            object : DurationPickerDialog.OnDurationSetListener {
                override fun onDurationSet(
                    dialog: RadialPickerLayout?, seconds: Int, bool1: Boolean
                ) {
                    findViewById<TextView>(R.id.tvReviewRight).text =
                        getString(R.string.time_placeholder, seconds / 60, seconds % 60)
                    refreshTotalFeed()
                }
            }, object : DurationPickerDialog.OnCancelListener {
                override fun onCanceled() {

                }
            })
        picker.show(supportFragmentManager, "spinner")
    }

    private fun refreshTotalFeed() {
        // Gives the profile observer and the companion one entry point for recomputing the total.
        updateTotalFeed()

    }


    private fun syncBreastfeedingService() {
        // Sends IdleState2 only when the service has a state and that state is something else, so
        // a service with no state or one already idle gets no command.
        if (BreastfeedingService.stateLive.value != null && BreastfeedingService.stateLive.value != IdleState2) {
            BreastfeedingService.sendCommand(this, IdleState2)
        }
    }

    private fun showProgress() {
        // Save is made INVISIBLE rather than GONE, so it keeps its space while the progress bar
        // shows; delete is removed entirely.
        findViewById<MaterialButton>(R.id.mbDelete).visibility = View.GONE
        findViewById<MaterialButton>(R.id.mbSaveSession).visibility = View.INVISIBLE
        findViewById<ProgressBar>(R.id.pbWaiting).visibility = View.VISIBLE
    }

    fun showEditButtons() {
        // Undoes showProgress. Delete comes back only in edit mode.
        findViewById<MaterialButton>(R.id.mbDelete).visibility =
            if (editEvent != null) View.VISIBLE else View.GONE
        findViewById<MaterialButton>(R.id.mbSaveSession).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pbWaiting).visibility = View.GONE
    }



    fun saveSession() {
        // For the breastfeeding type the service is idled first, before the baby check, so this
        // happens even if the save is then refused.
        if (intent?.getStringExtra("breastfeed_type") == "breastfeeding") {
            syncBreastfeedingService()
        }

        // Start side is LEFT only when the started_with extra equals the left label, ignoring
        // case. Any other value, or a missing extra, gives RIGHT.
        val startSide = intent.extras?.getString("started_with")?.let {
            if (it.equals(getString(R.string.breastfeeding_started_with_left), ignoreCase = true))
                BreastSide.LEFT
            else BreastSide.RIGHT
        } ?: BreastSide.RIGHT

        val intent = getIntent()

        BreastfeedEvent.builder().apply {
            // Durations are read from the labels as seconds. The edited event keeps its id, while
            // a new session gets a random UUID. previousSession is true only for the
            // log_breastfeeding type.
            setLeftDuration(readDuration(findViewById<TextView>(R.id.tvReviewLeft), "tvReviewLeft").toDouble())
            setRightDuration(readDuration(findViewById<TextView>(R.id.tvReviewRight), "tvReviewRight").toDouble())
            setActivityType(FeedingType.BREASTFEED)
            setEventId(editEvent?.id ?: UUID.randomUUID().toString())
            setNotes(getTextOrNull(findViewById(R.id.etAddNotes)))
            setPreviousSession(intent?.getStringExtra("breastfeed_type") == "log_breastfeeding")
            setEventTime(formatAwsDateTimeUtc(selectedDate))
            setStartSide(startSide)
            // With no baby id the alert is shown, and the builder is dropped without being sent.
            if (babyId.isEmpty()) {
                showAlert(getString(R.string.add_baby_profile))

            } else {
                // The analytics event depends on the from_user extra: MOM_END when it is true,
                // BABY_END when it is false or missing.
                if (getIntent()?.extras?.getBoolean("from_user",false) == true){
                    AnalyticsHelper.withFirebaseAnalytics(MOM_END)
                }else{
                    AnalyticsHelper.withFirebaseAnalytics(BABY_END)
                }
                // Inside apply, this is the BreastfeedEvent builder, so the view model receives
                // the builder. The result arrives through getBreastFeedResult, which onCreate
                // observes.
                mNetworkViewModel.saveBreastfeedEvent(babyId, this)
                showProgress()
            }
        }

    }

    fun onSaveRequested() {
        // Only switches the screen into its waiting state.
        showProgress()
    }


    fun onServiceSync() {
        // Public wrapper over syncBreastfeedingService, called by the profile observer and the
        // companion.
        syncBreastfeedingService()
    }

    private fun updateTotalFeed() {
        // readText always yields "<m>m <s>s", so each split has two parts, and any part that can't
        // be parsed counts as 0. For example, left 2m 5s and right 3m 58s give 125 + 238 = 363
        // seconds, shown as 6 and 3.
        val left = readText(findViewById<TextView>(R.id.tvReviewLeft), "tvReviewLeft").split(" ")
        val right = readText(findViewById<TextView>(R.id.tvReviewRight), "tvReviewRight").split(" ")
        val lMins = left[0].replace("m", "").toIntOrNull() ?: 0
        val lSecs = left[1].replace("s", "").toIntOrNull() ?: 0
        val rMins = right[0].replace("m", "").toIntOrNull() ?: 0
        val rSecs = right[1].replace("s", "").toIntOrNull() ?: 0
        val totalSecs = (lMins * 60 + lSecs) + (rMins * 60 + rSecs)

        findViewById<TextView>(R.id.tvReviewTotalFeed).text = getString(
            R.string.time_placeholder, totalSecs / 60, totalSecs % 60
        )
    }

    private fun buildBabyNames(): Array<String> {
        val names = mutableListOf<String>()

        for (i in 0 until getTotalBabyCount()) {
            // List position i holds the baby with one-based index i + 1, so positions line up with
            // selectedBabyIndex.
            names.add(i, getBabyNameByIndex(i + 1))
        }

        return names.toTypedArray()
    }


    fun updateEvent() {
        // Builds an EventDeletion for the edited event under the current babyId and passes it to
        // updateBreastfeedEvent. Nothing happens when no event is being edited.
        editEvent?.let { event ->
            val deleteEvent = EventDeletion.builder().apply {
                setEventId(event.id)
                setBabyId(babyId)
                setActivityType(FeedingType.BREASTFEED)
            }
            mNetworkViewModel.updateBreastfeedEvent(
                mapOf("event_builder" to deleteEvent, "baby_id" to babyId)
            )
            showProgress()
        }
    }

    override fun onBackPressed() {
        var isChanged = false

        // Edit mode compares against the stored event: each duration as seconds, the notes with
        // null treated as empty, and the start time as formatted UTC strings.
        if (isEditing) {
            val leftDuration = readDuration(findViewById<TextView>(R.id.tvReviewLeft), "tvReviewLeft").toDouble()
            val rightDuration = readDuration(findViewById<TextView>(R.id.tvReviewRight), "tvReviewRight").toDouble()
            val notes = findViewById<TextInputEditText>(R.id.etAddNotes).text.toString()
            val date = editEvent?.eventTime ?: ""
            val isDateChanged = date != formatAwsDateTimeUtc(selectedDate)

            isChanged = editEvent?.leftDuration != leftDuration ||
                    editEvent?.rightDuration != rightDuration ||
                    (editEvent?.notes ?: "") != notes || isDateChanged
        } else {
            // Compare the current values with those the session was opened with
            intent?.extras.let {
                // The original durations are parsed from the same extras that onCreate displayed.
                // If the extras or a key are missing, the original is null, which never equals a
                // read value, so the prompt shows.
                val leftDuration = it?.getString("feed_left_duration")?.parseDurationSeconds()?.toDouble()
                val rightDuration = it?.getString("feed_right_duration")?.parseDurationSeconds()?.toDouble()

                val leftDuration2 =readDuration(findViewById<TextView>(R.id.tvReviewLeft), "tvReviewLeft").toDouble()
                val rightDuration2 = readDuration(findViewById<TextView>(R.id.tvReviewRight), "tvReviewRight").toDouble()
                // A new session starts without notes, so any typed text counts as a change.
                val notes = findViewById<TextInputEditText>(R.id.etAddNotes).text.toString().isNotEmpty()

                val calendar = Calendar.getInstance()
                // Both times are compared as formatted UTC strings, and a missing start time
                // counts as the epoch.
                calendar.timeInMillis = it?.getLong("feed_start_time") ?: 0L
                val isDateChanged = formatAwsDateTimeUtc(calendar) != formatAwsDateTimeUtc(selectedDate)

                isChanged = leftDuration != leftDuration2 ||
                        rightDuration != rightDuration2 ||
                        notes || isDateChanged
            }
        }

        if (isChanged) {
            // The positive action only calls super.onBackPressed and leaves; nothing is sent from
            // here.
            showAlert(getString(R.string.alert_clear_session_msg),
                positiveButtonMsg = getString(R.string.btn_save_continue),
                negativeButtonMsg = getString(R.string.cancel),
                positiveActionListener = { super.onBackPressed() })
        } else {
            super.onBackPressed()
        }
    }

    /** Seconds shown in a side's duration label ("mm:ss"); [name] names the view for the logs. */
    private fun readDuration(textView: TextView, name: String): Double {
        val seconds = parseDurationSeconds(textView.text.toString())
        // The log fires whenever a non-blank label parses to zero, so a label that truly reads
        // zero is logged as well.
        if (seconds == 0.0 && textView.text.isNotBlank()) {
            logErrorTag("BreastfeedReview", "no duration in $name: ${textView.text}")
        }
        return seconds
    }

    /**
     * A side's duration label in the "<minutes>m <seconds>s" shape that updateTotalFeed splits,
     * e.g. "02:05" gives "2m 5s".
     */
    private fun readText(textView: TextView, name: String): String {
        // toInt drops fractional seconds before the value is split into minutes and seconds.
        val seconds = readDuration(textView, name).toInt()
        return "${seconds / 60}m ${seconds % 60}s"
    }

    fun getBabyId(): String = babyId

    fun setBabyId(babyId: String) {
        // Changes only the id; the label and selectedBabyIndex stay as they are.
        this.babyId = babyId
    }

    // babyNames, a delegated property, has a private JVM getter of this name already.
    @JvmName("babyNamesForPicker")
    fun getBabyNames(): Array<String> = babyNames

    fun getSelectedBabyIndex(): Int = selectedBabyIndex

    fun setSelectedBabyIndex(index: Int) {
        // Changes only the index; babyId and the label are not updated with it.
        selectedBabyIndex = index
    }

    /** The click handlers and listeners outside the class reach the screen through these. */
    companion object {
        @JvmStatic
        fun refreshTotalFeed(activity: BreastfeedReviewActivity) = activity.refreshTotalFeed()

        @JvmStatic
        fun showCalendarDialog(activity: BreastfeedReviewActivity) = activity.showCalendarDialog()

        @JvmStatic
        fun showLeftDurationPicker(activity: BreastfeedReviewActivity) = activity.showLeftDurationPicker()

        @JvmStatic
        fun showRightDurationPicker(activity: BreastfeedReviewActivity) = activity.showRightDurationPicker()

        @JvmStatic
        fun onServiceSync(activity: BreastfeedReviewActivity) = activity.onServiceSync()
    }
}
