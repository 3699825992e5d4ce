/*
 * Turns a fired reminder alarm into a notification. onReceive reads the reminder id, title, baby
 * id, baby name and user flag from the intent extras. It matches the title against the localized
 * activity labels to choose the message, the activity to open and a per-activity preference that
 * can suppress the notification. It then builds a PendingIntent carrying the baby id and shows the
 * notification under the reminder id. Nothing is shown when the context is null.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity
import com.zaldetec.babyapp.ui.activites.non_smartpump.NonSmartpumpSessionActivity
import com.zaldetec.babyapp.ui.activites.pumpsetup.ConnectPumpActivity
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences

/**
 * Timer Receiver Used  To Receive Time Based Notification Triggers
 */
class TimerReceiver : BroadcastReceiver() {

    /**
     * onReceive Method to receive the time based notification event
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        //Get The Data From Intent
        val id = intent?.getIntExtra("reminder_id", 1000) ?: 1111
        val activity = intent?.getStringExtra("reminder_title") ?: ""
        val babyId = intent?.getStringExtra("baby_id") ?: ""
        // Either empty, or a space followed by the notification_for text and the name, so it can
        // be appended directly to the bottlefeeding and breastfeeding subtitles.
        val babyName: String =
            if (intent?.getStringExtra("baby_name")?.isNotEmpty() == true)
                " ${context?.getString(R.string.notification_for)} ${intent?.getStringExtra("baby_name")}"
            else
                ""
        val isChild: Boolean = intent?.getBooleanExtra("is_from_user", false) ?: false
        //Create Notification Message & URL
        var notificationMessage = ""
        // HomeActivity with an empty message is what a title that matches none of the labels below
        // ends up with.
        var url: Class<*> = HomeActivity::class.java
        // Stays true unless the matched activity's preference, which defaults to true, turns it
        // off; the diaper branch reads no preference.
        var bShowNotification = true
        Log.i("AddReminder", "Alarm trigged")
        // The logged id is 1000 when the extra is missing and 1111 when the intent itself is null.
        Log.i("Timer_Receiver", ">>> onReceive reminderId: $id")

        context?.let {
            // The title is compared with the string resources in the current locale, so only an
            // exact match selects a branch.
            if ((activity == it.getString(R.string.bottlefeeding_label))) {
                notificationMessage =
                    "${it.getString(R.string.notification_bottlefeeding_subtitle)} $babyName"
                url = LogBottleActivity::class.java
                bShowNotification = AppPreferences.instance.getBoolean("bottle_feeding",true)
            } else if (activity == it.getString(R.string.breastfeeding_label)) {
                notificationMessage =
                    "${it.getString(R.string.notification_breastfeeding_subtitle)} $babyName"
                url = BreastfeedActivity::class.java
                bShowNotification = AppPreferences.instance.getBoolean("breastfeeding",true)
            } else if (activity == it.getString(R.string.reminder_non_smart_pump)) {
                notificationMessage =
                    it.getString(R.string.notification_non_smart_subtitle)
                url = NonSmartpumpSessionActivity::class.java
                bShowNotification = AppPreferences.instance.getBoolean("non_smart_pump",true)
            } else if (activity == it.getString(R.string.reminder_water)) {
                notificationMessage =
                    it.getString(R.string.notification_water_subtitle)
                url = LogWaterActivity::class.java
                bShowNotification = AppPreferences.instance.getBoolean("water",true)
            } else if (activity == it.getString(R.string.reminder_diaper)) {
                notificationMessage =
                    it.getString(R.string.notification_diaper_subtitle)
                url = DiapersActivity::class.java
            }else if (activity == it.getString(R.string.reminder_smart_pump)) {
                notificationMessage =
                    it.getString(R.string.notification_smartpump_subtitle)
                // An empty stored pump serial opens ConnectPumpActivity; any other value opens
                // BleConnectionActivity.
                url = if(AppPreferences.instance.getString("pump_sl_no",null) != ""){
                    BleConnectionActivity::class.java
                }else{
                    ConnectPumpActivity::class.java
                }
                bShowNotification = AppPreferences.instance.getBoolean("smart_pump",true)
            }

            val notificationIntent = Intent(context, url)
            val bundle = Bundle()
            //Send Baby Id To Next Activity
            bundle.putString("baby_id", babyId)
            bundle.putBoolean("from_user", isChild)
            bundle.putBoolean("is_from_notification", true)
            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target and
            // removes the activities above it, instead of stacking a new copy.
            notificationIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            notificationIntent.putExtras(bundle)
            // A random action makes each intent unequal under Intent.filterEquals. With the fixed
            // request code 2 and FLAG_CANCEL_CURRENT, a new alarm therefore does not cancel the
            // PendingIntent of a notification that is still showing.
            notificationIntent.action = "" + Math.random()

            // When the preference disables this activity, the intent is still built, but neither
            // the analytics event nor the notification happens.
            if(bShowNotification){

            //Track The Event
            AnalyticsHelper.withFirebaseAnalytics {
                sessionsReminderEventLogger()
            }
            //Notification Builder
            val pendingIntent: PendingIntent? =
                PendingIntent.getActivity(
                    context,
                    2,
                    notificationIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // On Android 8 and above, the notification appears only if a channel with this id
            // exists.
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, "Reminder Channel")
                    .setSmallIcon(R.drawable.notification_small)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.ic_launcher_round
                        )
                    )
                    .setContentTitle(activity)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
                    .setContentText(notificationMessage)
                    .setSound(sound)
                    .setPriority(NotificationManager.IMPORTANCE_HIGH)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
            //Update Notification With Notification Intent
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Using the reminder id as the notification id means a later trigger of the same
            // reminder replaces its earlier notification.
            notificationManager?.notify(id, builder.build())
        }
        }
    }
}
