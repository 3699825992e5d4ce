/*
 * Runs two per-side countdown timers as a started service that is driven only by action strings.
 * sendCommand, in the companion, turns a SessionState into one of those actions, records session
 * flags in AppPreferences and starts the service, either plainly or as a foreground service.
 * onStartCommand then starts or cancels the matching timer, posts a state on stateLive and sends a
 * local broadcast through broadcastEvent. The stop action also zeroes both sides and ends the
 * service. The companion LiveData fields hold elapsed counts, state and baby id for screens, and
 * showNotification renders both elapsed counts into an ongoing notification.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.zaldetec.babyapp.R

import com.zaldetec.babyapp.util.AppPreferences

class BreastfeedingService : Service() {

    /**
     * Per-side elapsed counts, which showNotification treats as whole seconds; the stop action
     * sets both back to 0.
     */
    var leftElapsed: Long = 0
    var rightElapsed: Long = 0
    private var leftTimer: CountDownTimer? = null
    private var rightTimer: CountDownTimer? = null
    /**
     * Starting duration handed to each new side timer on start and resume; the stop action sets
     * both back to this same initial value.
     */
    var leftRemaining = 3601000L
    var rightRemaining = 3601000L
    /**
     * Empty until a set-baby-id command finds a non-empty id in AppPreferences; stop empties it
     * again.
     */
    private var babyId: String = ""

    /**
     * Returns null, so the service can't be bound and is driven only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stages an empty baby id and a false running flag, so preferences no longer report a
        // session once the service ends.
        AppPreferences.instance.edit(ClearPrefsAction)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or null action returns START_NOT_STICKY at once. An action with no branch
        // below also reaches that return, so the system won't restart a killed service.
        when(intent?.action ?: return Service.START_NOT_STICKY) {
            "breastfeeding_left_resume" -> {
                // Resume and start do the same thing: each builds a new LeftBreastTimer from
                // leftRemaining and keeps it in leftTimer so that pause and stop can cancel it.
                leftTimer = LeftBreastTimer(this, leftRemaining, 1).start()
                broadcastEvent("left-start")
                // Each branch posts the state that sendCommand maps back to the action just
                // handled; for example, left start posts LeftStartState. Both resume actions post
                // their start state, not LeftResumeState or ActiveState.
                stateLive.value = LeftStartState
            }
            "breastfeeding_left_start" -> {
                leftTimer = LeftBreastTimer(this, leftRemaining, 1).start()
                broadcastEvent("left-start")
                stateLive.value = LeftStartState
            }
            "breastfeeding_left_pause" -> {
                // Cancelling keeps leftRemaining and leftElapsed as they are. A null timer, such
                // as a pause before any start, is skipped.
                leftTimer?.cancel()
                broadcastEvent("left-pause")
                stateLive.value = EmptyState
            }
            "breastfeeding_stop" -> {
                // Resets both sides fully, so the next start begins from the initial duration and
                // both elapsed values read 0.
                leftTimer?.cancel()
                leftRemaining = 3601000L
                leftElapsed = 0
                leftElapsedLive.value = 0
                rightTimer?.cancel()
                rightRemaining = 3601000L
                rightElapsed = 0
                rightElapsedLive.value = 0
                babyId = ""
                stopSelf()
                // Passing true also removes the foreground notification; sendCommand separately
                // cancels the id 101 one.
                stopForeground(true)
                // One left-stop broadcast covers both sides; no right-stop event is sent here.
                broadcastEvent("left-stop")
                stateLive.value = IdleState2
            }
            "breastfeeding_right_pause" -> {
                rightTimer?.cancel()
                broadcastEvent("right-pause")
                stateLive.value = IdleState
            }
            "breastfeeding_right_resume" -> {
                rightTimer = RightBreastTimer(this, rightRemaining, 1).start()
                broadcastEvent("right-start")
                stateLive.value = PausedState
            }
            "breastfeeding_right_start" -> {
                rightTimer = RightBreastTimer(this, rightRemaining, 1).start()
                broadcastEvent("right-start")
                stateLive.value = PausedState
            }
            "breastfeeding_get_baby_id" ->
                babyIdLive.value = babyId

            "breastfeeding_set_baby_id" -> {
                broadcastEvent("set-babyId")
                val id = AppPreferences.instance.getString("breast_feed_baby_id", "")
                // An empty stored id leaves babyId and babyIdLive unchanged, so an earlier id
                // stays in place.
                if (id.length > 0) {
                    babyId = id
                    babyIdLive.value = babyId
                }
            }
        }
        return Service.START_NOT_STICKY
    }



    /**
     * Posting again with the same id replaces the notification, and setOnlyAlertOnce keeps those
     * updates silent after the first.
     */
    fun showNotification() {
        var timeString: String = ""
        var timeStringRight: String = ""

        val notificationSnoozeIntent = Intent(applicationContext, BreastfeedActivity::class.java)

        // The two putExtras calls merge, so the intent carries both show_troubleshoot false and
        // is_from_notification true.
        notificationSnoozeIntent.putExtras(Bundle().apply {
            putBoolean("show_troubleshoot", false)
        })
        notificationSnoozeIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // A random action makes each intent differ under Intent.filterEquals, and
        // FLAG_CANCEL_CURRENT cancels any matching existing PendingIntent, so a tap delivers these
        // fresh extras.
        notificationSnoozeIntent.action = Math.random().toString()
        notificationSnoozeIntent.putExtras(Bundle().apply {
            putBoolean("is_from_notification", true)
        })
        val pendingNotificationSnoozeIntent = PendingIntent.getActivity(this, 0,
            notificationSnoozeIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        var alarmSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var mBuilder: NotificationCompat.Builder? = null
        val remoteViews = RemoteViews(packageName, R.layout.breastfeeding_notification)
        // Splits whole seconds into minutes and seconds for the placeholder; for example,
        // leftElapsed 125 gives 2 and 5.
        timeString = getString(R.string.time_placeholder,
            leftElapsed / 60, leftElapsed % 60)
        timeStringRight = getString(R.string.time_placeholder,
            rightElapsed / 60, rightElapsed % 60)
        remoteViews.setTextViewText(R.id.tvLeftTimer, timeString)
        remoteViews.setTextViewText(R.id.tvRightTimer, timeStringRight)
        mBuilder = NotificationCompat.Builder(this, "NonSmartPump Channel")
            .setSmallIcon(R.drawable.notification_small)
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViews)
            .setSound(alarmSound)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingNotificationSnoozeIntent)

        // From Android O, a service started with startForegroundService must call startForeground
        // promptly or the system stops it, so the notification is posted that way with id 3. Older
        // versions post it with id 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(3, mBuilder.build())
        } else {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(101, mBuilder.build())
        }
    }


    /**
     * Maps a short event name to a broadcast action and sends it through LocalBroadcastManager, so
     * only this app's receivers get it. The event name travels along as the message extra.
     */
    private fun broadcastEvent(event: String) {
        var action = ""
        when (event) {
            "right-start" -> action =
                "right-breast-timer-start"
            "left-start" -> action = "left-breast-timer-start"
            "right-pause" -> action =
                "right-breast-timer-pause"
            "left-pause" -> action = "left-breast-timer-pause"
            "right-resume" -> action =
                "right-breast-timer-resume"
            "left-resume" -> action =
                "left-breast-timer-resume"
            "right-stop" -> action =
                "right-breast-timer-stop"
            "left-stop" -> action = "left-breast-timer-stop"
        }
        // An event with no case above, such as set-babyId, keeps the initial action value.
        val intent = Intent(action)
        intent.putExtra("message", event)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /** What the side timers (LeftBreastTimer, RightBreastTimer) call on each tick. */
    fun broadcastEventFor(event: String) = broadcastEvent(event)

    companion object {
        // Static LiveData shared by every service instance and screen. Values outlive the service,
        // and setValue must run on the main thread, which onStartCommand does.
        @JvmStatic val leftElapsedLive = MutableLiveData<Long>()
        @JvmStatic val rightElapsedLive = MutableLiveData<Long>()
        @JvmStatic val stateLive = MutableLiveData<SessionState>()
        @JvmStatic val babyIdLive = MutableLiveData<String>()

        /** The session state, as the screens read it. */
        @JvmStatic val state: MutableLiveData<SessionState> get() = stateLive

        // Marks the session running, maps the state to an action and starts the service with it.
        // The when has no else branch, so a new SessionState subtype needs its own branch here.
        @JvmStatic fun sendCommand(context: Context, breastfeedTimer: SessionState) {
            AppPreferences.instance.edit(BreastfeedPreferenceEditor.START_RUNNING)
            val intent = Intent(context, BreastfeedingService::class.java)
            val action = when(breastfeedTimer) {
                is LeftStartState -> "breastfeeding_left_start"
                is EmptyState -> "breastfeeding_left_pause"
                is LeftResumeState -> "breastfeeding_left_resume"
                is PausedState -> "breastfeeding_right_start"
                is IdleState -> "breastfeeding_right_pause"
                is ActiveState -> "breastfeeding_right_resume"
                is SetBabyIdState -> "breastfeeding_set_baby_id"
                is GetBabyIdState -> "breastfeeding_get_baby_id"
                is IdleState2 -> {
                    // For a stop, these four edits run after the START_RUNNING edit above, so
                    // STOP_RUNNING is the last running-flag edit.
                    AppPreferences.instance.edit(BreastfeedPreferenceEditor.CLEAR_SESSION_WITH)
                    AppPreferences.instance.edit(BreastfeedPreferenceEditor.CLEAR_STARTED_AT)
                    AppPreferences.instance.edit(BreastfeedPreferenceEditor.STOP_RUNNING)
                    AppPreferences.instance.edit(BreastfeedPreferenceEditor.CLEAR_BABY_ID)
                    "breastfeeding_stop"
                }
            }.also {
                intent.action = it
            }
            // Stop and the baby-id commands go through startService; the rest go through
            // startForegroundService.
            if (action == "breastfeeding_stop" || action == "breastfeeding_set_baby_id" ||
                action == "breastfeeding_get_baby_id") {
                context.startService(intent)
            } else {
                ContextCompat.startForegroundService(context, intent)
            }
            // Cancels the id 101 notification that showNotification posts before Android O;
            // stopForeground in the service removes the id 3 one.
            if (action == "breastfeeding_stop") {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(101)
            }
        }
    }

    /**
     * Editor function used by onDestroy. It only calls put methods and returns the editor, without
     * applying or committing it.
     */
    private object ClearPrefsAction : (SharedPreferences.Editor) -> SharedPreferences.Editor {
        override fun invoke(prefs: SharedPreferences.Editor) = prefs.run {
            putString("breast_feed_baby_id", "")
            putBoolean("is_breast_feed_running", false)
        }
    }
}
