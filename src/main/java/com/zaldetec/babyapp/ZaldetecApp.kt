/*
 * Application class that stores itself in a static field during construction, so any code can
 * reach the app context. On create it starts the mobile client. On Android 8 and later it then
 * registers three high-importance notification channels. Last, it turns on automatic Facebook app
 * event logging and advertiser ID collection.
 */
package com.zaldetec.babyapp

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.amazonaws.mobile.client.AWSMobileClient
import com.facebook.FacebookSdk

class ZaldetecApp : Application() {
    companion object {
        lateinit var instance: ZaldetecApp

        @JvmStatic
        fun getAppContext(): Context {
            return instance.applicationContext
        }

        fun applicationContext(): Context = getAppContext()
    }

    /**
     * Set in the constructor, before onCreate, so instance is ready as soon as the Application
     * exists; reading it earlier throws UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        AWSMobileClient.getInstance().initialize(this, AwsInitCallback())
        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The first argument is the ID that notifications must name to post here; the second
            // is the name users see.
            val mChannel = NotificationChannel("Bluetooth Channel", "Brightfeed Bluetooth", importance)
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(mChannel)

//            Reminder channel
            val reminderChannel = NotificationChannel(
                "Reminder Channel", "Reminder", NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManagerReminderChannel = getSystemService(NotificationManager::class.java)
            notificationManagerReminderChannel?.createNotificationChannel(reminderChannel)

//            non smart pump channel
            val nonSmartPumpChannel = NotificationChannel("NonSmartPump Channel", "NonSmartPump", NotificationManager.IMPORTANCE_HIGH)
            val notificationManagerNonSmartPump = getSystemService(NotificationManager::class.java)
            notificationManagerNonSmartPump?.createNotificationChannel(nonSmartPumpChannel)
        }
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
    }
}
