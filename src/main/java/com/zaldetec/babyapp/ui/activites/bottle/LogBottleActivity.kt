/*
 * Runs the screen for logging a new bottle feed or editing one passed in the intent as an
 * EditBottleFeed under "edit_bottle_feed". The user sets a volume with a seek bar or a picker, a
 * time through the ToggleViewModel-driven time header, and optional notes. Separate listener and
 * observer classes read and change this state through the companion accessors. Save builds a
 * VolumeEvent and Delete builds an EventDeletion; both go to BabyViewModel and switch the screen
 * to a waiting state until its LiveData reports back. Back navigation compares the current entries
 * with the starting ones and asks before discarding changes.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.baby.EventDeletion
import app.baby.FeedingType
import app.baby.VolumeEvent
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.BottleDrawable
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.data.EditBottleFeed
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.babyProfileResult
import com.zaldetec.babyapp.overview.deleteBabyEventResult
import com.zaldetec.babyapp.overview.smartPumpLiveData
import com.zaldetec.babyapp.overview.ToggleViewModel
import com.zaldetec.babyapp.overview.ready
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.dashboard.TimeHeaderFragment
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.formatAwsDateTimeFromMillis
import com.zaldetec.babyapp.util.getBabyName
import com.zaldetec.babyapp.util.getTextOrNull
import com.zaldetec.babyapp.util.isKnownBabyId
import com.zaldetec.babyapp.util.launchFragmentOptional
import com.zaldetec.babyapp.util.parseDateTimeToMillis
import com.zaldetec.babyapp.units.UnitSettings
import kotlinx.android.synthetic.main.activity_log_bottle.*
import java.util.UUID

class LogBottleActivity : BaseActivity() {

    /**
     * Resolved once on first use and compared with R.string.units_oz throughout: ounces use
     * tenth-of-a-unit steps, any other unit uses whole numbers.
     */
    private val units: String by lazy { UnitSettings.measurement.getVolumeUnit(this) }

    /**
     * Null for a new entry; when present, the screen runs in edit mode.
     */
    private val editFeed: EditBottleFeed? by lazy { intent?.getParcelableExtra<EditBottleFeed>("edit_bottle_feed") }
    /**
     * A getter rather than a stored value, so after onNewIntent replaces the intent it reads the
     * new "baby_id" extra, falling back to the edited feed's baby and then an empty string.
     */
    private val babyId get() = intent?.extras?.getString("baby_id") ?: editFeed?.babyId ?: ""
    /**
     * In the displayed unit, except right after loading an edit, when it holds the stored volume
     * unchanged so that save and back checks can match editFeed.volume exactly.
     */
    private var volume = 0.0
    private var seekProgress = 0
    private var feedId: String? = null
    private var isEditing = false
    private var bottleDrawable: BottleDrawable? = null
    /**
     * Stays 0 until set through setEventTimeOf; formatted with formatAwsDateTimeFromMillis for
     * saving, deleting and comparing.
     */
    private var eventTimeMillis = 0L

    private lateinit var mDateTimeViewModel: ToggleViewModel
    private lateinit var mNetworkViewModel: BabyViewModel

    var dismissAction: () -> Unit = NoOpAction

    override fun onBackPressed() {

        // When no feed is being edited this is empty; the next value is the currently chosen time,
        // formatted the same way for comparison.
        val originalEventTime = editFeed?.eventTime ?: ""
        val originalEventTimeMillis = formatAwsDateTimeFromMillis(eventTimeMillis)

        if (isEditing) {
            // Rebuilds the feed from the current screen state and reuses the same id, so it equals
            // editFeed only if time, volume and notes are all unchanged.
            val feed = EditBottleFeed(
                babyId,
                feedId ?: UUID.randomUUID().toString(),
                formatAwsDateTimeFromMillis(eventTimeMillis),
                volume,
                getTextOrNull(findViewById(R.id.etAddNotes))
            )
            when (feed) {
                editFeed -> super.onBackPressed()
                else -> showDiscardDialog()
            }
        } else {
            // Leaves without asking only if the label's number (unparsable counts as 0) equals the
            // original volume or 0, the time is unchanged or the header is not ready, and the
            // notes field has no text according to weChatAuthService.hasText.
            if (parseVolume(findViewById(R.id.tvBottleTotalValue)) ?: 0.0 == editFeed?.volume ?: 0.0 &&
                (originalEventTime == originalEventTimeMillis || !mDateTimeViewModel.ready) &&
                !weChatAuthService.hasText(findViewById<TextInputEditText>(R.id.etAddNotes))
            ) {
                super.onBackPressed()
            } else {
                showDiscardDialog()
            }
        }
    }

    /**
     * The view models must exist before the observers are attached, and the default timestamp set
     * here is later overwritten when a feed is being edited.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_log_bottle)

        //init variables
        mDateTimeViewModel = ViewModelProviders.of(this).get(ToggleViewModel::class.java)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)

        //toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setUpToolbar(
            toolbar,
            true,
            R.color.white,
            getString(R.string.toolbar_title_log_bottle_feed),
            R.color.bottlefeed_header,
            false
        )
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        window.statusBarColor = getColor(R.color.bottlefeed_header)

        //seekbar
        seek.setOnSeekBarChangeListener(TotalSeekBarListener(this))
        // Ounce mode allows progress 0..80, read as tenths (80 gives 8.0); otherwise 0..240 whole
        // units. The label starts at "0.0" or "0" followed by a space and the unit.
        val isOz = units == getString(R.string.units_oz)
        seek.max = if (isOz) 80 else 240
        tvBottleTotalValue.text = if (isOz) formatText("0.0") else formatText("0")

        //save button
        mbSaveSession.setOnClickListener(SaveClickListener(this))

        //total dialog
        tvBottleTotalValue.setOnClickListener(TotalPickerClickListener(this))

        //delete button
        mbDelete.setOnClickListener(DeleteClickListener(this))

        //notes touch
        etAddNotes.setOnTouchListener(NotesTouchListener(this))

        //listen for completion
        mNetworkViewModel.babyProfileResult.observe(this, BabyFetchObserver(this))
        mDateTimeViewModel.getTimestamp().observe(this, PumpTimeObserver(this))
        mNetworkViewModel.smartPumpLiveData.observe(this, SaveBottleObserver(this))
        mNetworkViewModel.deleteBabyEventResult.observe(this, HomeNavigationObserver(this))

        //time header
        mDateTimeViewModel.setEnabled(true)
        mDateTimeViewModel.setActive(true)
        // Defaults the time to now; the edit block below replaces it with the stored event time.
        mDateTimeViewModel.setTimestamp(System.currentTimeMillis())

        //seek bar drawable
        bottleDrawable = BottleDrawable(this, R.drawable.filled_bottle_bg)
        ivSeek.setImageDrawable(bottleDrawable)
        bottleDrawable?.setAnimating(false)
        bottleDrawable?.setFillLevel(7)

        //time header fragment
        launchFragmentOptional(
            this, R.id.flTimeHeader,
            TimeHeaderFragment.newInstance(
                R.color.bottlefeed_header, R.drawable.ic_bottle_edit, R.drawable.ic_bottlefeed_header
            )
        )

        // init viewmodel from edit feed
        editFeed?.let {
            // Loads the edited feed: time, a rounded volume for the label, notes, id and the edit
            // flag; then moves the seek bar to match.
            mDateTimeViewModel.setTimestamp(parseDateTimeToMillis(it.eventTime))
            volume = UnitSettings.measurement.roundVolume(it.volume ?: 0.0)
            tvBottleTotalValue.text = formatVolume(volume)
            etAddNotes.setText(it.notes)
            this.feedId = it.id
            this.isEditing = true

            updateSeekBar()

            // Restores the unrounded stored volume after the seek bar was set, so an untouched
            // feed still equals editFeed.volume in onBackPressed and saveSession.
            volume = editFeed?.volume ?: 0.0

            // show the delete button
            mbDelete.visibility = View.VISIBLE
        }

        // Opened from a shortcut: a toast names the baby the entry will be logged for.
        val isFromShortcut = intent?.extras?.getBoolean("is_from_shortcut", false) ?: false
        if (isFromShortcut) {
            Toast.makeText(this, getBabyName(babyId), Toast.LENGTH_LONG).show()
        }

        //show alert dialog if baby id is not valid
        showBabyNotFound(babyId)

        AnalyticsHelper.withFirebaseAnalytics(LogNewBottleEvent)
    }

    /**
     * Only the intent is replaced; editFeed is lazy and keeps the value it first read.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        //show alert dialog if baby id is not valid
        showBabyNotFound(babyId)
    }

    /**
     * Undoes showWaitingState; Delete comes back only in edit mode.
     */
    fun showButtons() {
        mbDelete.visibility = if (editFeed == null) View.GONE else View.VISIBLE
        mbSaveSession.visibility = View.VISIBLE
        pbWaiting.visibility = View.GONE
    }

    /**
     * Save becomes INVISIBLE, keeping its layout space, and Delete disappears, so neither can be
     * tapped again while a request is pending.
     */
    fun showWaitingState() {
        mbSaveSession.visibility = View.INVISIBLE
        mbDelete.visibility = View.GONE
        pbWaiting.visibility = View.VISIBLE
    }

    /**
     * Dismissing the alert calls the base back handling directly, skipping this screen's discard
     * question.
     */
    private fun showBabyNotFound(babyId: String) {
        if (!isKnownBabyId(babyId)) {
            showAlert(getString(R.string.baby_not_found_alert_msg)) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Does nothing unless a feed is being edited. The deletion result arrives through
     * deleteBabyEventResult, which HomeNavigationObserver watches.
     */
    private fun deleteFeed() {
        editFeed?.let { bottleFeed ->
            val event = EventDeletion.builder().apply {
                setEventId(bottleFeed.id)
                setActivityType(FeedingType.BOTTLEFEED)
                setBabyId(babyId)
            }

            // Uses the stored event time when present, falling back to the currently chosen time.
            val eventTime = editFeed?.eventTime
                ?: formatAwsDateTimeFromMillis(eventTimeMillis)

            mNetworkViewModel.deleteEvent(
                mapOf(
                    "event_builder" to event,
                    "event_time" to eventTime,
                    "baby_id" to babyId
                )
            )

            showWaitingState()
        }
    }

    /**
     * Edits reuse the feed id, so the same event is overwritten; new entries get a fresh UUID. The
     * outcome arrives through smartPumpLiveData, watched by SaveBottleObserver.
     */
    private fun saveSession() {
        val bottleFeedRecord = VolumeEvent.builder().apply {
            setEventId(feedId ?: UUID.randomUUID().toString())
            setBabyId(babyId)
            setActivityType(FeedingType.BOTTLEFEED)
            setNotes(getTextOrNull(etAddNotes))
            setEventTime(formatAwsDateTimeFromMillis(eventTimeMillis))
            // An untouched edited volume is sent as stored; any other value is in the displayed
            // unit and is converted, e.g. 4.5 in ounce mode goes through toMilliliters(4.5).
            setVolume(
                when (volume) {
                    editFeed?.volume -> volume
                    else -> UnitSettings.measurement.toMilliliters(volume)
                }
            )
        }

        mNetworkViewModel.setSmartPumpInput(bottleFeedRecord)
        showWaitingState()
    }

    /**
     * Turns seek progress into a volume: in ounce mode 45 gives 4.5, otherwise 45 gives 45.0;
     * progress 0 disables Save.
     */
    private fun updateSaveButton(progress: Int): Double {

        //enable/disable save button
        mbSaveSession.isEnabled = progress != 0

        //calculate new volume
        return if (units == getString(R.string.units_oz))
            progress / 10.0
        else progress.toDouble()
    }

    /**
     * The positive button leaves and drops the changes; cancelling stays on the screen.
     */
    private fun showDiscardDialog() {
        showAlert(
            getString(R.string.alert_clear_session_msg), null,
            getString(R.string.btn_save_continue), getString(R.string.cancel),
            positiveFunc = { super.onBackPressed() }
        )
    }

    /**
     * Appends a space and the unit; parseVolume reverses this by splitting on spaces.
     */
    private fun formatText(str: String): String {
        return str + " " + units
    }

    /**
     * Takes the text before the first space, so "4.5" plus a space and the unit gives 4.5; a
     * non-numeric first part gives null.
     */
    private fun parseVolume(textView: TextView): Double? {
        return textView.text.toString().split(" ")[0].toDoubleOrNull()
    }

    /**
     * Ounces keep the decimal form (4.5 shows "4.5"); other units truncate, so 120.7 shows "120".
     */
    fun formatVolume(volume: Double): String {
        return if (units == getString(R.string.units_oz))
            formatText(volume.toString()) else formatText(volume.toInt().toString())
    }

    /**
     * Ounce progress is volume in tenths, truncated: 4.56 gives 45.
     */
    private fun updateSeekBar() {
        seekProgress = if (units == getString(R.string.units_oz))
            (this.volume * 10).toInt() else this.volume.toInt()
        seek.progress = seekProgress
        volume = this.volume
        tvBottleTotalValue.text = formatVolume(volume)
    }

    /**
     * Passed to AnalyticsHelper.withFirebaseAnalytics in onCreate and logs the event with no
     * parameters.
     */
    private object LogNewBottleEvent : (FirebaseAnalytics) -> Unit {

        override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
            firebaseAnalytics.logEvent("sessions_baby_new_bottle", null)
        }
    }

    /**
     * Default for dismissAction, so invoking it is harmless when nothing else has been assigned.
     */
    private object NoOpAction : () -> Unit {

        override fun invoke() {
            //does nothing
        }
    }

    /**
     * The listeners and observers of this screen (SaveClickListener, TotalSeekBarListener, ...)
     * read and change its state through these.
     */
    companion object {
        fun unitsOf(activity: LogBottleActivity): String = activity.units

        fun volumeOf(activity: LogBottleActivity): Double = activity.volume

        fun setVolumeOf(activity: LogBottleActivity, volume: Double) {
            activity.volume = volume
        }

        fun setProgressOf(activity: LogBottleActivity, progress: Int) {
            activity.seekProgress = progress
        }

        fun eventTimeOf(activity: LogBottleActivity): Long = activity.eventTimeMillis

        fun setEventTimeOf(activity: LogBottleActivity, eventTime: Long) {
            activity.eventTimeMillis = eventTime
        }

        fun babyIdOf(activity: LogBottleActivity): String = activity.babyId

        fun networkViewModelOf(activity: LogBottleActivity): BabyViewModel = activity.mNetworkViewModel

        fun bottleDrawableOf(activity: LogBottleActivity): BottleDrawable? = activity.bottleDrawable

        /** The amount shown in [textView], without its unit; null when it is not a number. */
        fun parseVolumeOf(activity: LogBottleActivity, textView: TextView): Double? = activity.parseVolume(textView)

        /** Enables Save for a non-zero [progress] and gives the volume it stands for. */
        fun updateSaveButton(activity: LogBottleActivity, progress: Int): Double = activity.updateSaveButton(progress)

        /** Moves the seek bar and the label to the current volume. */
        fun refreshSeekBar(activity: LogBottleActivity) = activity.updateSeekBar()

        /**
         * Lets the save listener start a save while saveSession stays private.
         */
        fun saveSession(activity: LogBottleActivity) = activity.saveSession()

        /**
         * Lets the delete listener start a deletion while deleteFeed stays private.
         */
        fun deleteFeed(activity: LogBottleActivity) = activity.deleteFeed()

        /** The back handling of BaseActivity, without this screen's question about unsaved changes. */
        @JvmStatic
        fun superBackPressed(activity: LogBottleActivity) = activity.invokeSuperBackPressed()
    }

    /**
     * A super call can only be made from the class's own members, so the companion's
     * superBackPressed routes through this method.
     */
    private fun invokeSuperBackPressed() {
        super.onBackPressed()
    }
}
