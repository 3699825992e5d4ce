/*
 * A started, unbound service. It posts an ongoing status notification that opens the home screen,
 * then adds a user state relay listener to the AWS mobile client. On Android O and later the
 * notification makes the service run in the foreground; on earlier versions it is only posted.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import cn.zaldetec.babyapp.R
import com.amazonaws.mobile.client.AWSMobileClient
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.ui.activites.HomeActivity

class OnAppLaunchService: Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        //Open home screen when the notification is clicked
        val actionIntent = Intent(applicationContext, HomeActivity::class.java)
        val extras = Bundle()
        // The empty bundle adds nothing. The later putExtras merges in the from_notification flag.
        actionIntent.putExtras(extras)
        actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // A random action makes each intent differ under Intent matching, so an older pending
        // intent is not reused.
        actionIntent.action = "" + Math.random()
        val notInbundle = Bundle()

        notInbundle.putBoolean("from_notification", true)
        actionIntent.putExtras(notInbundle)
        // With request code 0, FLAG_CANCEL_CURRENT cancels any matching pending intent and creates
        // a new one carrying these extras.
        val mainActionIntent = PendingIntent.getActivity(this, 0, actionIntent,
            PendingIntent.FLAG_CANCEL_CURRENT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val cv = RemoteViews(packageName, R.layout.status_notification)
        cv.setImageViewResource(R.id.image, R.drawable.ic_notification_non_smartpump)
        cv.setTextViewText(R.id.statusTv, "Current Status")

        // On Android O and later the notification is shown only if a channel with this id already
        // exists.
        val notificationBuilder = NotificationCompat.Builder(this@OnAppLaunchService, "NonSmartPump Channel")
            .setSmallIcon(R.drawable.notification_small)
            .setContent(cv)
            .setSound(defaultSoundUri)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(mainActionIntent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = notificationBuilder.build()
            // The foreground path uses id 2 and the notify path uses 102, so each version posts
            // under a different id.
            startForeground(2, notification)
        } else {
            val notificationManager = this@OnAppLaunchService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(102, notificationBuilder.build())
        }

        // listen for user state changes
        AWSMobileClient.getInstance().addUserStateListener(HomeUserStateRelayListener(ZaldetecApp.getAppContext()));

        // START_NOT_STICKY means the system does not restart the service after killing it unless a
        // new start request comes in.
        return START_NOT_STICKY
    }


}
