/*
 * Measures a pumping session against SystemClock.elapsedRealtime instead of adding up ticks, so a
 * late or skipped tick never skews the total. The one-second tick only republishes the value and
 * refreshes the notification. All timer state lives in the companion object: it outlives any
 * single service instance, and screens observe it without binding. Commands arrive as start
 * intents and are handled on the main thread, where every LiveData value is set.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.util.formatMinutesSeconds

/**
 * The timer of a manual (non-smart) pumping session, kept in a foreground service so it runs on
 * while the app is in the background. Every start command without an action starts or resumes the
 * timer; ACTION_PAUSE pauses it; ACTION_STOP (requestStop) ends the session. The elapsed seconds,
 * whether it runs, and the session's state (ActiveState running, IdleState paused, FinishedState
 * ended; null before any session) are published to the screens as LiveData. A session stops
 * counting by itself at 60 minutes.
 */
class NonSmartPumpService : Service() {

    /**
     * Bound to the main looper, so tick runs on the same thread as onStartCommand and can set
     * LiveData values directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            // The value is recomputed from the clock on every tick. For example, 120 500 counted
            // ms reads as 120, because the fraction is dropped and never rounded up.
            val seconds = elapsedSeconds()
            elapsed.value = seconds
            // Reaching the cap pauses the session rather than ending it, and tick is not reposted.
            // Counting then stays stopped, because resume refuses to start at the cap.
            if (seconds >= MAX_SESSION_SECONDS) {
                pause()
            } else {
                showNotification()
                // Each run reposts itself one second later. The removeCallbacks calls elsewhere
                // keep at most one tick pending.
                handler.postDelayed(this, TICK_MS)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every command comes through startForegroundService, so each one goes to the foreground.
        showNotification()
        when (intent?.action) {
            ACTION_PAUSE -> pause()
            ACTION_STOP -> {
                finishSession()
                return START_NOT_STICKY
            }
            else -> resume()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        if (runningSince != 0L) {
            // Killed while counting: what was counted is kept as a pause.
            accumulatedMillis += SystemClock.elapsedRealtime() - runningSince
            runningSince = 0L
            running.value = false
            if (state.value == ActiveState) state.value = IdleState
        }
        super.onDestroy()
    }

    private fun resume() {
        // A fresh start, before any session or after one has ended, resets the counter to zero. A
        // paused session keeps its accumulated time.
        if (state.value == null || state.value == FinishedState) {
            accumulatedMillis = 0L
            elapsed.value = 0L
        }
        // A command that arrives while already counting, or with the 60-minute cap reached,
        // changes nothing but the notification.
        if (runningSince == 0L && elapsedSeconds() < MAX_SESSION_SECONDS) {
            runningSince = SystemClock.elapsedRealtime()
            state.value = ActiveState
            stopped.value = false
            running.value = true
            handler.removeCallbacks(tick)
            handler.post(tick)
        }
        showNotification()
    }

    private fun pause() {
        handler.removeCallbacks(tick)
        if (runningSince != 0L) {
            // Folds the current run into the total. For example, runningSince 10 000 and now 70
            // 000 adds 60 000 ms. A pause while already paused adds nothing.
            accumulatedMillis += SystemClock.elapsedRealtime() - runningSince
            runningSince = 0L
        }
        elapsed.value = elapsedSeconds()
        // Before any session, or after one has ended, a pause leaves the state as it is and only
        // updates the counter, the running flag and the notification.
        if (state.value != null && state.value != FinishedState) {
            state.value = IdleState
            stopped.value = false
        }
        running.value = false
        showNotification()
    }

    private fun finishSession() {
        handler.removeCallbacks(tick)
        // Every counter goes back to zero, but state stays FinishedState and stopped stays true.
        // Observers can therefore tell an ended session from one never started.
        runningSince = 0L
        accumulatedMillis = 0L
        elapsed.value = 0L
        running.value = false
        state.value = FinishedState
        stopped.value = true
        @Suppress("DEPRECATION")
        stopForeground(true)
        stopSelf()
    }

    private fun showNotification() {
        val openIntent = Intent(this, NonSmartpumpSessionActivity::class.java).apply {
            putExtra("is_from_notification", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // FLAG_IMMUTABLE exists from API 23 onward. Recent Android versions require a mutability
        // flag on every PendingIntent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // While paused, the pause label follows the time after a separator; while counting, only
        // the time shows.
        val text = formatMinutesSeconds(elapsedSeconds().toInt()) +
                if (runningSince == 0L) " · " + getString(R.string.pause) else ""
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_small)
            .setContentTitle(getString(R.string.sheet_non_smartpump))
            .setContentText(text)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID, openIntent, flags))
            .build()
        // startForeground runs on every refresh. Because NOTIFICATION_ID never changes, it
        // replaces the one notification instead of adding more.
        startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        const val ACTION_PAUSE = "com.zaldetec.babyapp.action.pause_timer"
        const val ACTION_STOP = "com.zaldetec.babyapp.action.stop_timer"

        /** The channel ZaldetecApp creates for this timer. */
        const val CHANNEL_ID = "NonSmartPump Channel"
        const val NOTIFICATION_ID = 4

        /** A session counts at most 60 minutes. */
        const val MAX_SESSION_SECONDS = 60L * 60L

        private const val TICK_MS = 1000L

        /**
         * Kept in the companion, so all screens share one copy. Each value stays unset until the
         * first command sets it.
         */
        private val elapsed = MutableLiveData<Long>()
        private val running = MutableLiveData<Boolean>()
        private val state = MutableLiveData<SessionState>()
        private val stopped = MutableLiveData<Boolean>()

        /** Counted time of the session before the current run, in milliseconds. */
        private var accumulatedMillis = 0L

        /** Start of the current run (SystemClock.elapsedRealtime), 0 while not counting. */
        private var runningSince = 0L

        private fun elapsedSeconds(): Long {
            val runMillis = if (runningSince != 0L) SystemClock.elapsedRealtime() - runningSince else 0L
            // For example, 3 599 400 ms accumulated plus a 2 000 ms run gives 3 601 s, which is
            // capped to 3 600.
            return ((accumulatedMillis + runMillis) / 1000L).coerceAtMost(MAX_SESSION_SECONDS)
        }

        /** Seconds counted in the session. */
        @JvmStatic
        val elapsedLiveData: LiveData<Long>
            get() = elapsed

        /** Whether the timer counts now. */
        @JvmStatic
        val runningLiveData: LiveData<Boolean>
            get() = running

        /** The session's state; null before the first session. */
        @get:JvmName("stateLiveDataValue")
        val stateLiveData: LiveData<SessionState>
            get() = state

        /**
         * Plain getter for Java callers. The property above has another JVM name, so the two do
         * not clash as getStateLiveData.
         */
        @JvmStatic
        fun getStateLiveData(): LiveData<SessionState> = state

        /** True once the session ended; false while one runs or is paused; null before any. */
        @JvmStatic
        val stoppedLiveData: LiveData<Boolean>
            get() = stopped

        /** Starts the timer, or resumes it. */
        @JvmStatic
        fun requestStart(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, NonSmartPumpService::class.java))
        }

        @JvmStatic
        fun requestPause(context: Context) {
            ContextCompat.startForegroundService(context,
                Intent(context, NonSmartPumpService::class.java).setAction(ACTION_PAUSE))
        }

        /** Ends the session: the timer stops and goes back to 0, and the service stops. */
        @JvmStatic
        fun requestStop(context: Context) {
            // A stop sent when no service is running still creates one. That service shows the
            // notification, marks the session FinishedState and stops itself.
            ContextCompat.startForegroundService(context,
                Intent(context, NonSmartPumpService::class.java).setAction(ACTION_STOP))
        }
    }
}
