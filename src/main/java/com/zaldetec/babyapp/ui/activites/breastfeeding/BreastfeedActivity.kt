/*
 * Runs the breastfeeding session screen. The screen keeps a left and a right side timer, picks the
 * baby, and opens the review or clears the session. The timers themselves run in
 * BreastfeedingService. The activity sends it state commands and mirrors it through the service's
 * LiveData and through local broadcasts, which are registered only between onStart and onStop. The
 * start, pause and resume text of tvStartLeft and tvStartRight is also the activity's record of
 * each side's state. runIfNotPaused, onDestroy and saveSelectedBaby compare that text against
 * string resources. The session start time is shared through AppPreferences and dateTimeViewModel.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.overview.ToggleViewModel
import com.zaldetec.babyapp.overview.values.active
import com.zaldetec.babyapp.overview.timestamp
import com.zaldetec.babyapp.overview.enabled
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.dashboard.TimeHeaderFragment
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.getBabyIdByIndex
import com.zaldetec.babyapp.util.getBabyNameByIndex
import com.zaldetec.babyapp.util.getBabyNumber
import com.zaldetec.babyapp.util.getTotalBabyCount
import com.zaldetec.babyapp.util.isKnownBabyId
import com.zaldetec.babyapp.util.launchFragmentOptional
import kotlinx.android.synthetic.main.activity_breastfeeding.*
import kotlinx.android.synthetic.main.include_toolbar.*
import java.util.Calendar

class BreastfeedActivity : BaseActivity() {

    /**
     * Holds the elapsed seconds that leftElapsedLive last delivered, not a clock time. A value of
     * 0 means the left side has not been timed yet, and onResume and runIfNotPaused rely on that.
     */
    var leftStartTime: Long = 0
    /**
     * Holds the right side's elapsed seconds from rightElapsedLive, and is 0 until that side has
     * been timed.
     */
    var rightStartTime: Long = 0
    /**
     * Calendar.getInstance() fixes its time when it is created. Because of the lazy delegate,
     * every later read of timeInMillis returns the instant of the first access.
     */
    private val currentDate by lazy { Calendar.getInstance() }
    /**
     * Holds milliseconds: the observer divides by 1000 before formatting.
     */
    var timerLiveData: MutableLiveData<Long> = MutableLiveData()
    /**
     * Zero-based index into babyNames. The util lookups are one-based, so calls pass
     * selectedBabyIndex + 1.
     */
    var selectedBabyIndex: Int = 0
    /**
     * Makes the label and group setup in onResume run once per activity instance, not on every
     * return to the screen.
     */
    private var firstResume: Boolean = true
    lateinit var dateTimeViewModel: ToggleViewModel
    /**
     * Written only on the notification path of handleIntentExtras.
     */
    var babyId: String = ""
    /**
     * Index 0 holds baby 1's name, because getBabyNameByIndex is one-based. With three babies, the
     * names of babies 1, 2 and 3 land at 0, 1 and 2.
     */
    val babyNames by lazy {
        val buffer = mutableListOf<String>()
        for (index in 0 until getTotalBabyCount()) {
            buffer.add(index, getBabyNameByIndex(index + 1))
        }
        buffer.toTypedArray()
    }
    /**
     * Written by the service's babyIdLive observer, the notification path, saveSelectedBaby and
     * onResume. Whichever of these runs last wins.
     */
    var selectedBabyId = ""
    var fromNotification = false
    /**
     * Set false on a left-start broadcast and true on left-pause. showSaveIfBothPaused reads it
     * together with rightEnabled.
     */
    private var leftEnabled = true
    private var rightEnabled = true
    /**
     * Epoch milliseconds. It is fed from preferences in onResume and from the view model's
     * timestamp, and set by ensureSessionStart only while it is still 0.
     */
    var sessionStartTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breastfeeding)

        // ViewModelProviders.of(this) scopes the model to this activity, so it outlives
        // configuration changes.
        dateTimeViewModel = ViewModelProviders.of(this)[ToggleViewModel::class.java]
        dateTimeViewModel.active = true

        // it / 1000 turns milliseconds into seconds. For example, 125000 becomes "02:05".
        // showTotalTime writes the same view.
        timerLiveData.observe(this, Observer {
            tvSessionTimer.text = DateUtils.formatElapsedTime(it / 1000)
        })

        dateTimeViewModel.timestamp.observe(this, Observer { sessionStartTime = it })

        // The service's values are formatted directly as seconds. Each update also recomputes the
        // total.
        BreastfeedingService.leftElapsedLive.observe(this, Observer {
            leftStartTime = it
            tvBreastfeedLeftMeter.text = DateUtils.formatElapsedTime(it)
            showTotalTime()
        })
        BreastfeedingService.rightElapsedLive.observe(this, Observer {
            rightStartTime = it
            tvBreastfeedRightMeter.text = DateUtils.formatElapsedTime(it)
            showTotalTime()
        })
        // Keeps selectedBabyId in step with the baby of a session the service is already running.
        BreastfeedingService.babyIdLive.observe(this, Observer { selectedBabyId = it })
        setUpToolbar(
            toolbar,
            true,
            R.color.white,
            getString(R.string.toolbar_title_log_breastfeeding),
            R.color.breastfeed_header
        )
        toolbar.setNavigationOnClickListener { onBackPressed() }

        window.statusBarColor = getColor(R.color.breastfeed_header)

        btBreastfeedLog.setOnClickListener(BreastfeedClickListener(0, this))
        mbClear.setOnClickListener { resetSession() }
        mbSaveSession.setOnClickListener { openReview() }
        tvSelectBaby.setOnClickListener { showAlertPicker(this) }
        ivBreastfeedLeft.setOnClickListener { toggleSide(true) }
        ivBreastfeedRight.setOnClickListener { toggleSide(false) }

        // The baby picker is shown only when the screen was opened with from_user set and there
        // are at least two babies. Otherwise the hidden picker also skips the empty-choice check
        // in toggleSide.
        intent?.extras?.takeIf { it.getBoolean("from_user") && getTotalBabyCount() >= 2 }
            ?.let {
                tilSelectBaby.visibility = View.VISIBLE
                tvSelectBaby.visibility = View.VISIBLE
                etSelectBaby.setText(" ")
            }

        launchFragmentOptional(
            R.id.flTimeHeader,
            TimeHeaderFragment.newInstance(
                R.color.breastfeed_header,
                R.drawable.ic_breast_edit,
                R.drawable.ic_breastfeed_header
            )
        )

        // Runs after the views and observers exist, because the notification path sends a service
        // command and may show an alert.
        handleIntentExtras(intent?.extras)

        // A missing from_user extra counts as false, so the baby event is logged.
        if (intent?.extras?.getBoolean("from_user", false) == true) {
            AnalyticsHelper.withFirebaseAnalytics {
                logEvent("sessions_mom_new_breastfeeding", null)
            }
        } else {
            AnalyticsHelper.withFirebaseAnalytics {
                logEvent("sessions_baby_new_breastfeeding", null)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed because onResume reads intent extras. Without it, onResume would
        // keep seeing the first intent.
        setIntent(intent)
        handleIntentExtras(intent?.extras)
    }

    override fun onDestroy() {
        // Both labels still showing the start text means neither side was started in this screen,
        // and only then is RemoveSessionStartEditor applied.
        if (tvStartLeft.text.toString() == getString(R.string.breastfeeding_start) &&
            tvStartRight.text.toString() == getString(R.string.breastfeeding_start)) {
            AppPreferences.edit(RemoveSessionStartEditor)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Falls back to the current time when no start is stored. The chosen value is then written
        // back, and goes to the field and the view model so that they match.
        val sessionStart = AppPreferences.getLong(
                "started_at",
                System.currentTimeMillis()
        )

        AppPreferences.edit(PutSessionStartTimeEditor(sessionStart))
        sessionStartTime = sessionStart
        dateTimeViewModel.setTimestamp(sessionStart)

        if (firstResume) {
            // The first branch that matches wins. For example, left 120 and right 0 takes the
            // second branch and resets only the right label. The last branch is reached only when
            // both sides are non-zero.
            when {
                rightStartTime == 0L && leftStartTime == 0L -> {
                    gpLogSession.visibility = View.VISIBLE
                    gpSave.visibility = View.GONE
                    tvStartLeft.text = getString(R.string.breastfeeding_start)
                    tvStartRight.text = getString(R.string.breastfeeding_start)
                    tvStartLeft.setTextColor(ContextCompat.getColor(this, R.color.breast_feed_start))
                    tvStartRight.setTextColor(ContextCompat.getColor(this, R.color.breast_feed_start))
                }
                rightStartTime == 0L -> {
                    tvStartRight.text = getString(R.string.breastfeeding_start)
                    tvStartRight.setTextColor(ContextCompat.getColor(this, R.color.breast_feed_start))
                }
                leftStartTime == 0L -> {
                    tvStartLeft.text = getString(R.string.breastfeeding_start)
                    tvStartLeft.setTextColor(ContextCompat.getColor(this, R.color.breast_feed_start))
                }
                rightStartTime != 0L || leftStartTime != 0L -> {
                    if (gpSave.visibility == View.GONE) {
                        gpLogSession.visibility = View.GONE
                        gpSave.visibility = View.VISIBLE
                    }
                }
            }
            firstResume = false
        }

        // Only "left" and "right" give a label. Any other non-blank value clears it, and a blank
        // value leaves the current text in place.
        val sessionStartedWith = AppPreferences.getString("session_started_with", "")
        if (!sessionStartedWith.isBlank()) {
            tvBreastfeedSession.text = when (sessionStartedWith) {
                "left" -> getString(R.string.breastfeeding_started_with_left)
                "right" -> getString(R.string.breastfeeding_started_with_right)
                else -> ""
            }
        }

        // A null value does not equal 0L, so the check runs only once the LiveData has been set to
        // zero.
        val timerSeconds = timerLiveData.value
        if (timerSeconds == 0L) {
            runIfNotPaused(BackPressedAction(this))
        }

        // Applies the requested baby only while the service has no live session (state null or
        // IdleState2). The early return skips the block below, which in any case needs from_user
        // to be false.
        intent?.extras?.let {
            if (it.getBoolean("from_user", false)) {
                val state = BreastfeedingService.state.value
                if (state == null || state == IdleState2) {
                    val id = intent.extras?.getString("baby_id") ?: ""
                    // getBabyNumber is one-based. Baby number 2 gives index 1, so babyNames[1] is
                    // shown and getBabyIdByIndex(2) is saved.
                    selectedBabyIndex = getBabyNumber(id) - 1
                    tvSelectBaby.text = babyNames[selectedBabyIndex]
                    selectedBabyId = getBabyIdByIndex(selectedBabyIndex + 1)
                    saveSelectedBaby(getBabyIdByIndex(selectedBabyIndex + 1))
                    etSelectBaby.setText(" ")
                    return
                }
            }
        }

        // For non-user launches the baby is set in memory only. Nothing is written to preferences
        // here, and the picker text is left as it is.
        intent?.extras?.let {
            if (!it.getBoolean("from_user", false)) {
                val state = BreastfeedingService.state.value
                if (state == null || state == IdleState2) {
                    val babyId = intent.extras?.getString("baby_id") ?: ""
                    selectedBabyIndex = getBabyNumber(babyId) - 1
                    selectedBabyId = getBabyIdByIndex(selectedBabyIndex + 1)
                }
            }
        }
    }

    private fun handleIntentExtras(bundle: Bundle?) {
        // The notification extras count only when the service reports a state other than null or
        // IdleState2, that is, when a session exists to reattach to.
        bundle?.takeIf {
            it.getBoolean("is_from_notification", false) &&
                    BreastfeedingService.state.value != null &&
                    BreastfeedingService.state.value != IdleState2
        }?.let {
            fromNotification = true
            val babyId = bundle.getString("baby_id") ?: ""
            this.babyId = babyId
            selectedBabyId = babyId

            BreastfeedingService.sendCommand(this, NoneState)
        }

        // A blank or missing baby_id skips the check. A non-blank id that isKnownBabyId rejects
        // shows the alert, with BabyNotFoundAction as the no-button handler.
        val id = bundle?.getString("baby_id") ?: ""
        if (!id.isBlank() && !isKnownBabyId(id)) {
            showAlert(getString(R.string.baby_not_found_alert_msg), onNoClick = BabyNotFoundAction(this))
        }
    }

    /**
     * When neither side has been timed, the action runs at once. Otherwise it runs only when
     * neither label reads the pause text, because a side showing "pause" is still running and the
     * user is alerted instead.
     */
    private fun runIfNotPaused(action: () -> Unit) {
        if (leftStartTime != 0L || rightStartTime != 0L) {
            val leftInProgress = tvStartLeft.text.toString() == getString(R.string.breastfeeding_pause)

            val rightInProgress = tvStartRight.text.toString() == getString(R.string.breastfeeding_pause)

            if (leftInProgress || rightInProgress) {
                showAlert(getString(R.string.alert_pause_on_going_session))
            } else {
                action()
            }
        } else {
            action()
        }
    }

    /**
     * Keeps the first start. Times from preferences or the view model are never overwritten here.
     */
    private fun ensureSessionStart() {
        if (sessionStartTime == 0L) {
            sessionStartTime = currentDate.timeInMillis
        }
    }

    /**
     * The id is always stored under "breast_feed_baby_id". The service is told to run only if a
     * side has left its start label, so choosing a baby before any timing sends nothing.
     */
    private fun saveSelectedBaby(babyDocId: String) {
        selectedBabyId = babyDocId
        AppPreferences.edit {
            putString("breast_feed_baby_id", selectedBabyId)
        }

        // Only resume the service when at least one side has already been started
        if (tvStartLeft.text == getString(R.string.breastfeeding_start) &&
                tvStartRight.text == getString(R.string.breastfeeding_start)) {
            return
        }
        BreastfeedingService.sendCommand(this, RunningState)
    }

    private fun setRightEnabled(b: Boolean) {
        rightEnabled = b
    }

    private fun setLeftEnabled(b: Boolean) {
        leftEnabled = b
    }

    /**
     * Both flags are true only after each started side has been paused. A side that was never
     * started keeps its initial true.
     */
    private fun showSaveIfBothPaused() {
        if (rightEnabled && leftEnabled) {
            gpSave.visibility = View.VISIBLE
            gpLogSession.visibility = View.GONE
        }
    }

    /**
     * Passing true shows the left side at full opacity and clickable. Passing false dims it to 0.2
     * and disables it.
     */
    private fun setLeftAlphas(enabled: Boolean) {
        tvBreastfeedLeft.alpha = enabledAlpha(enabled)
        tvBreastfeedLeftMeter.alpha = enabledAlpha(enabled)
        tvStartLeft.alpha = enabledAlpha(enabled)
        ivBreastfeedLeft.alpha = enabledAlpha(enabled)
        ivBreastfeedLeft.isEnabled = enabled
        ivBreastfeedLeft.isClickable = enabled
    }

    /**
     * The parameter works the other way round from setLeftAlphas: true dims and disables the right
     * side, and false restores it.
     */
    private fun setRightAlphas(active: Boolean) {
        tvBreastfeedRight.alpha = disabledAlpha(active)
        tvStartRight.alpha = disabledAlpha(active)
        tvBreastfeedRightMeter.alpha = disabledAlpha(active)
        ivBreastfeedRight.alpha = disabledAlpha(active)
        ivBreastfeedRight.isEnabled = !active
        ivBreastfeedRight.isClickable = !active
    }

    private fun disabledAlpha(active: Boolean) = if (active) 0.2f else 1.0f

    private fun enabledAlpha(active: Boolean) = if (active) 1.0f else 0.2f

    // Highlights the running side and locks the other one and the baby picker
    private fun setActiveSide(left: Boolean) {
        // With left = true the right side is dimmed and the left is kept active. With false it is
        // the other way round, because the two helpers read the flag in opposite senses.
        setRightAlphas(left)
        setLeftAlphas(left)
        tvSelectBaby.isClickable = false
    }

    /**
     * Makes both sides active again (false for the right, true for the left) and reopens the baby
     * picker.
     */
    private fun applyIdleButtonStyles() {
        gpSave.visibility = View.VISIBLE
        setRightAlphas(false)
        setLeftAlphas(true)
        tvSelectBaby.isClickable = true
    }

    override fun onStart() {
        super.onStart()

        // Receivers are registered in onStart and removed in onStop.
        LocalBroadcastManager.getInstance(this).apply {
            // One receiver is registered under eight actions. The single unregisterReceiver call
            // in onStop removes it from all of them.
            registerReceiver(receiver, IntentFilter("left-breast-timer-start"))
            registerReceiver(receiver, IntentFilter("left-breast-timer-stop"))
            registerReceiver(receiver, IntentFilter("left-breast-timer-pause"))
            registerReceiver(receiver, IntentFilter("left-breast-timer-resume"))

            registerReceiver(receiver, IntentFilter("right-breast-timer-start"))
            registerReceiver(receiver, IntentFilter("right-breast-timer-stop"))
            registerReceiver(receiver, IntentFilter("right-breast-timer-pause"))
            registerReceiver(receiver, IntentFilter("right-breast-timer-resume"))
        }
    }

    override fun onStop() {
        super.onStop()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    /**
     * Initialised when the activity is constructed, so it already exists when onStart registers
     * it.
     */
    private val receiver = object : BroadcastReceiver() {
        private val Intent?.message
            get() = this?.getStringExtra("message") ?: ""

        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing "message" extra becomes "". That value, like any text other than the four
            // handled ones (for example from the stop and resume actions), falls into the empty
            // branch.
            when (intent.message) {
                "left-start" -> {
                    tvStartLeft.text = getString(R.string.breastfeeding_pause)
                    tvStartLeft.setTextColor(ContextCompat.getColor(this@BreastfeedActivity,
                                                                    R.color.numberText))
                    ensureSessionStart()
                    // Both groups are hidden while a side runs, so neither saving nor logging can
                    // start mid-timing.
                    gpSave.visibility = View.GONE
                    gpLogSession.visibility = View.GONE
                    setLeftEnabled(false)
                    setActiveSide(true)
                }
                "left-pause" -> {
                    // Restores both sides, then marks this side paused, so showSaveIfBothPaused
                    // sees the updated flag.
                    applyIdleButtonStyles()
                    setLeftEnabled(true)
                    tvStartLeft.text = getString(R.string.breastfeeding_resume)
                    tvStartLeft.setTextColor(ContextCompat.getColor(
                        this@BreastfeedActivity,
                        R.color.breast_feed_start
                    ))
                    showSaveIfBothPaused()
                }
                "right-start" -> {
                    tvStartRight.text = getString(R.string.breastfeeding_pause)
                    tvStartRight.setTextColor(ContextCompat.getColor(this@BreastfeedActivity,
                        R.color.numberText))
                    ensureSessionStart()
                    gpSave.visibility = View.GONE
                    gpLogSession.visibility = View.GONE
                    setRightEnabled(false)
                    setActiveSide(false)
                }
                "right-pause" -> {
                    applyIdleButtonStyles()
                    tvStartRight.text = getString(R.string.breastfeeding_resume)
                    tvStartRight.setTextColor(ContextCompat.getColor(this@BreastfeedActivity,
                                                                     R.color.breast_feed_start))
                    setRightEnabled(true)
                    showSaveIfBothPaused()
                }
                else -> {
                }
            }
        }
    }

    private fun toggleSide(left: Boolean) {
        // Blocks timing while a visible picker has no baby chosen. The error is set on
        // tilSelectBaby, and no command is sent.
        if (tvSelectBaby.visibility == View.VISIBLE && tvSelectBaby.text.isEmpty()) {
            tilSelectBaby.error = getString(R.string.error_select_baby)
            return
        }

        if (left) {
            // Takes the pause branch when the label reads pause, or when it reads resume and the
            // view model's enabled value is true. A start label, or a resume label with enabled
            // not true, starts the side.
            if (tvStartLeft.text.toString() != getString(R.string.breastfeeding_start) &&
                    (tvStartLeft.text.toString() != getString(R.string.breastfeeding_resume) ||
                            dateTimeViewModel.enabled.value == true)) {
                applyIdleButtonStyles()
                val state = EmptyState
                BreastfeedingService.sendCommand(this, state)
                tvStartLeft.text = getString(R.string.breastfeeding_resume)
                tvStartLeft.setTextColor(ContextCompat.getColor(
                    this,
                    R.color.breast_feed_start
                ))
            } else {
                // The side started first is stored only while nothing is stored yet, so it stays
                // fixed for the session.
                if (AppPreferences.getString("session_started_with", "").isBlank())
                    AppPreferences.edit(PutLeftStartEditor)
                tvStartLeft.text = getString(R.string.breastfeeding_pause)
                tvStartLeft.setTextColor(ContextCompat.getColor(this, R.color.numberText))
                ensureSessionStart()
                gpSave.visibility = View.GONE
                gpLogSession.visibility = View.GONE
                val state = LeftStartState
                BreastfeedingService.sendCommand(this, state)
                setActiveSide(true)
            }
        } else {
            if (tvStartRight.text.toString() != getString(R.string.breastfeeding_start) &&
                    (tvStartRight.text.toString() != getString(R.string.breastfeeding_resume) ||
                            dateTimeViewModel.enabled.value == true)) {
                applyIdleButtonStyles()
                val state = RightPauseState
                BreastfeedingService.sendCommand(this, state)
                tvStartRight.text = getString(R.string.breastfeeding_resume)
                tvStartRight.setTextColor(ContextCompat.getColor(
                    this,
                    R.color.breast_feed_start
                ))
            } else {
                if (AppPreferences.getString("session_started_with", null).isBlank()) {
                    AppPreferences.edit(PutRightStartEditor)
                }
                tvStartRight.text = getString(R.string.breastfeeding_pause)
                tvStartRight.setTextColor(ContextCompat.getColor(this, R.color.numberText))
                ensureSessionStart()
                gpSave.visibility = View.GONE
                gpLogSession.visibility = View.GONE
                val state = PausedState
                BreastfeedingService.sendCommand(this, state)
                setActiveSide(false)
            }
        }

        // Sent after the side command. It starts the service when no session is live and saves the
        // baby through SaveBabyEditor.
        val currentState = BreastfeedingService.state.value
        if (currentState == null || currentState == IdleState2) {
            AppPreferences.edit(SaveBabyEditor(this))

            val state = RunningState
            BreastfeedingService.sendCommand(this, state)
        }
    }

    private fun resetSession() {
        runIfNotPaused(ResetSessionAction(this))
    }

    private fun openReview() {
        runIfNotPaused(OpenReviewAction(this))
    }

    override fun onBackPressed() {
        val state = BreastfeedingService.state.value
        // These two are the states toggleSide sends when pausing a side, so a paused session asks
        // for confirmation before leaving. Any other state leaves directly.
        if (state != null && (state == EmptyState || state == RightPauseState)) {
            showAlert(getString(R.string.alert_clear_session_msg),
                      positiveButtonText = getString(R.string.btn_save_continue),
                      negativeButtonText = getString(R.string.cancel),
                      onOkClick = {
                          resetSession()
                          super.onBackPressed()
                      })
        } else {
            super.onBackPressed()
        }
    }

    /** Shows both sides' time together (the elapsed seconds each meter shows) as the session's time. */
    private fun showTotalTime() {
        // Once timing has begun this also labels the side the session started with (the review saves it).
        TotalTimeObserver(this).onChanged(leftStartTime + rightStartTime)
        // For example, left 125 and right 65 add up to 190 seconds, shown as "03:10" in both the
        // total and the session timer.
        val total = DateUtils.formatElapsedTime(leftStartTime + rightStartTime)
        tvBreastfeedTotalTime.text = total
        tvSessionTimer.text = total
    }

    /** Opens the baby picker (tvSelectBaby). */
    fun showAlertPicker(activity: BreastfeedActivity) {
        // The listener is invoked with a null view, so it must not depend on which view was
        // clicked.
        SelectBabyClickListener3(activity).onClick(null)
    }

    /** Makes [babyDocId] the session's baby, as a pick in the baby picker does. */
    fun selectBabyId(babyDocId: String) {
        // Goes through saveSelectedBaby, so the service is resumed only if a side has already been
        // started.
        saveSelectedBaby(babyDocId)
    }

    /** Leaves the screen, unless a side is still running (then the user is asked to pause it). */
    fun exitAfterPauseCheck() {
        runIfNotPaused(BackPressedAction(this))
    }

    /** The back handling of BaseActivity, without this screen's question about the session. */
    fun invokeSuperBackPressed() {
        // Calls BaseActivity's handler directly, bypassing the confirmation in this class's
        // onBackPressed.
        super.onBackPressed()
    }

    /** The click handlers in Java (BreastfeedClickListener) reach the screen through these. */
    companion object {
        @JvmStatic
        fun toggleSide(activity: BreastfeedActivity, left: Boolean) = activity.toggleSide(left)

        /** Keeps the session's start time; a later start leaves it as it is. */
        @JvmStatic
        fun startSessionTimer(activity: BreastfeedActivity) = activity.ensureSessionStart()

        /** Opens the review of the session, unless a side is still running. */
        @JvmStatic
        fun saveSessionAfterPauseCheck(activity: BreastfeedActivity) = activity.openReview()

        /**
         * Returns the in-memory id, which may differ from the "breast_feed_baby_id" value stored
         * in preferences.
         */
        @JvmStatic
        fun getSelectedBabyId(activity: BreastfeedActivity) = activity.selectedBabyId
    }
}
