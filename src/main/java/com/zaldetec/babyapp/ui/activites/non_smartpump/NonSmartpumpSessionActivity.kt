/*
 * Drives a manual pumping timer screen from three LiveData streams of NonSmartPumpService: the
 * elapsed seconds, a running flag and a session state (Active, Idle, Finished). onCreate wires the
 * controls to handler classes, restores the session start time, then observes the streams. The
 * companion's static helpers switch the layout between running, paused and start. They also give
 * the handler and observer classes access to the private fields timerState, startedAtMillis and
 * serviceRunning. The start time lives both in startedAtMillis and under "non_smp_started_at": it
 * is written when a session first runs and removed on reset, so the two stay in step.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.AppPreferences

/**
 * The timer screen of a manual (non-smart) pumping session. The round control starts, pauses and
 * resumes the timer, which runs in NonSmartPumpService; while paused, done (go on to the amounts,
 * BottleScaleActivity) and clear (end the session) are offered. A session that was pumped earlier
 * can be logged without the timer. Reached from the Mom sheet, the running-sessions sheet, a
 * reminder and the timer's notification.
 */
class NonSmartpumpSessionActivity : BaseActivity() {

    /** Seconds counted, as the service last reported them. */
    private var timerState = 0

    /** Start of the session (epoch millis), 0 before it started; kept as "non_smp_started_at". */
    private var startedAtMillis = 0L

    /** Whether the service's timer counts now. */
    private var serviceRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_non_smartpump_session)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, true, R.color.title, getString(R.string.sheet_non_smartpump))
        toolbar.setNavigationOnClickListener(BackClickListener(this))

        // One handler class serves the round control, done and log previous; the number it is
        // built with (0, 1, 2) is all that tells the three controls apart.
        findViewById<TextView>(R.id.tvNonSmartpumpTimerStart).setOnClickListener(NonSmartpumpClickHandler(0, this))
        findViewById<MaterialButton>(R.id.mbDoneNonSmartpumpSession).setOnClickListener(NonSmartpumpClickHandler(1, this))
        findViewById<TextView>(R.id.tvNonSmartpumpLogPrevious).setOnClickListener(NonSmartpumpClickHandler(2, this))
        findViewById<MaterialButton>(R.id.mbClearNonSmartpumpSession).setOnClickListener(ClearSessionClickListener(this))

        // Must come before the observers deliver. Otherwise showRunningState would find
        // startedAtMillis still 0 and stamp the current time over the stored start of a session
        // that is already running.
        restoreStartTime(this)

        // The elapsed time first (it switches a fresh screen to the running layout), then the state,
        // which puts a paused or ended session right.
        NonSmartPumpService.elapsedLiveData.observe(this, SessionTimerObserver(this))
        NonSmartPumpService.runningLiveData.observe(this, RunningStateObserver(this))
        NonSmartPumpService.stateLiveData.observe(this, Observer { state ->
            when (state) {
                // Repeated ActiveState values redraw only when the label is not already pause, so
                // the ring's rotation is not started again on every emission.
                ActiveState -> if (!isLabel(R.string.pause)) showRunningState(this)
                IdleState -> showPausedState(this)
                // A reset that has already happened is not repeated. The label tells this screen
                // whether it already shows the start layout.
                FinishedState -> if (!isLabel(R.string.non_smartpump_start)) resetActivityToStart(this)
                // No state has been posted yet, so the layout set by the other observers stays.
                null -> {}
            }
        })
    }

    /**
     * The round control's text doubles as the record of which layout is shown. This compares it
     * with the resource text in the current language.
     */
    private fun isLabel(label: Int): Boolean =
        findViewById<TextView>(R.id.tvNonSmartpumpTimerStart).text.toString() == getString(label)

    /**
     * Loads R.anim.rotate afresh on each call; stopRing's clearAnimation ends it.
     */
    private fun startRing() {
        findViewById<ImageView>(R.id.ivNonSmartpumpRing).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate))
    }

    private fun stopRing() {
        findViewById<ImageView>(R.id.ivNonSmartpumpRing).clearAnimation()
    }

    companion object {

        /** Takes the stored session start back when this screen has none and the service holds a session (a new screen, a restart). */
        @JvmStatic
        fun restoreStartTime(activity: NonSmartpumpSessionActivity) {
            val state = NonSmartPumpService.stateLiveData.value
            // Fills only an empty field, and only while the service holds a live session (Active
            // or Idle); a Finished or absent state leaves 0. If nothing is stored, getLong gives 0
            // and the first showRunningState stamps the current time.
            if (activity.startedAtMillis == 0L && (state == ActiveState || state == IdleState)) {
                activity.startedAtMillis = AppPreferences.instance.getLong("non_smp_started_at", 0L)
            }
        }

        /** Counting: the control pauses, done and clear hide, the ring turns; a first start records the start time. */
        @JvmStatic
        fun showRunningState(activity: NonSmartpumpSessionActivity) {
            // Only the first start of a session stamps the time. A resume finds it set and keeps
            // the original start, which StartTimeEditor stores under the same key that
            // restoreStartTime reads.
            if (activity.startedAtMillis == 0L) {
                activity.startedAtMillis = System.currentTimeMillis()
                AppPreferences.instance.edit(StartTimeEditor(activity))
            }
            activity.findViewById<TextView>(R.id.tvNonSmartpumpTimerStart).apply {
                text = activity.getString(R.string.pause)
                background = ContextCompat.getDrawable(activity, R.drawable.white_circle_bg)
                setTextColor(activity.getColor(R.color.colorAccent))
                // The control is made visible here and in the reset, so the running layout shows
                // it whatever state it was left in.
                visibility = View.VISIBLE
            }
            activity.findViewById<MaterialButton>(R.id.mbDoneNonSmartpumpSession).visibility = View.GONE
            activity.findViewById<MaterialButton>(R.id.mbClearNonSmartpumpSession).visibility = View.GONE
            activity.startRing()
        }

        /** Paused: the control resumes, done and clear show, the ring stops. */
        @JvmStatic
        fun showPausedState(activity: NonSmartpumpSessionActivity) {
            activity.findViewById<TextView>(R.id.tvNonSmartpumpTimerStart).apply {
                text = activity.getString(R.string.resume)
                background = ContextCompat.getDrawable(activity, R.drawable.white_circle_bg)
                setTextColor(activity.getColor(R.color.title))
            }
            activity.findViewById<MaterialButton>(R.id.mbDoneNonSmartpumpSession).visibility = View.VISIBLE
            activity.findViewById<MaterialButton>(R.id.mbClearNonSmartpumpSession).visibility = View.VISIBLE
            activity.stopRing()
        }

        /**
         * Clears the current rotation before starting it again, so it begins from its first frame.
         */
        @JvmStatic
        fun restartRingAnimation(activity: NonSmartpumpSessionActivity) {
            activity.stopRing()
            activity.startRing()
        }

        /**
         * Accessors for the private fields, for the classes outside the activity that read and
         * write timer, start and service state.
         */
        @JvmStatic
        fun getTimerState(activity: NonSmartpumpSessionActivity): Int = activity.timerState

        @JvmStatic
        fun setTimerState(activity: NonSmartpumpSessionActivity, seconds: Int) {
            activity.timerState = seconds
        }

        @JvmStatic
        fun getStartedAtMillis(activity: NonSmartpumpSessionActivity): Long = activity.startedAtMillis

        @JvmStatic
        fun setServiceRunning(activity: NonSmartpumpSessionActivity, running: Boolean) {
            activity.serviceRunning = running
        }

        @JvmStatic
        fun isServiceRunning(activity: NonSmartpumpSessionActivity): Boolean = activity.serviceRunning

        /** Back to a new session: 00:00, the start control, no start time. */
        @JvmStatic
        fun resetActivityToStart(activity: NonSmartpumpSessionActivity) {
            // Both the field and the stored key are cleared. The next showRunningState then sees 0
            // and records a new start, rather than reusing the ended session's.
            activity.timerState = 0
            activity.startedAtMillis = 0L
            AppPreferences.instance.edit { remove("non_smp_started_at") }
            activity.findViewById<TextView>(R.id.tvNonSmartpumpTimer).text = activity.getString(R.string.default_pump_time)
            activity.findViewById<TextView>(R.id.tvNonSmartpumpTimerStart).apply {
                text = activity.getString(R.string.non_smartpump_start)
                background = ContextCompat.getDrawable(activity, R.drawable.white_circle_bg)
                setTextColor(activity.getColor(R.color.colorAccent))
                visibility = View.VISIBLE
            }
            activity.findViewById<MaterialButton>(R.id.mbDoneNonSmartpumpSession).visibility = View.GONE
            activity.findViewById<MaterialButton>(R.id.mbClearNonSmartpumpSession).visibility = View.GONE
            activity.stopRing()
        }
    }
}
