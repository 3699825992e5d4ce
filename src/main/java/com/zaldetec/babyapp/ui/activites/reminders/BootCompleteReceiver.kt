/*
 * Rebuilds reminder alarms from server data. On boot or package replacement it first flags the
 * restart in preferences. Then, for any broadcast that arrives with a context, it stores the alarm
 * manager and context in its fields, cancels existing reminders and sets a midnight alarm. It then
 * enqueues reminder queries for the user and for the first stored baby. The companion method runs
 * the same baby query for the second stored baby, using the receiver it is given.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserRemindersQuery
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.AppSyncClientHolder

class BootCompleteReceiver : BroadcastReceiver() {
    /**
     * Set in onReceive before any query is enqueued. Because it is lateinit, reading it before
     * that throws.
     */
    lateinit var alarmManager: AlarmManager
    lateinit var receiverContext: Context

    companion object {
        @JvmStatic
        fun rescheduleSecondBabyReminders(receiver: BootCompleteReceiver){
            val babyId = AppPreferences.getString("second_baby_id", "")
            val babyName = AppPreferences.getString("second_baby_name", "")
            // An empty stored id skips the query, so nothing is fetched when no second baby is
            // saved.
            if (babyId.isNotEmpty()) {
                val query = GetBabyRemindersQuery.builder().babyId(babyId).build()
                // CACHE_AND_NETWORK can deliver results twice, first from cache and then from the
                // network, so the callback may run twice.
                AppSyncClientHolder.client.query(query)
                        .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                        .enqueue(ReminderFetchCallback(receiver,babyId,babyName))
            }
        }
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("TAG","" + intent?.action)
        // Only these two actions set the restart flag. The rescheduling below runs for every
        // broadcast that comes with a context.
        if(intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED)
            {
                AppPreferences.edit (BootRestartEditor)

            }

            if (context != null) {
                alarmManager = context.getSystemService (Context.ALARM_SERVICE) as AlarmManager
                receiverContext = context
                Log.v("BootCompleteReceiver", ">>> inside BootCompleteReceiver onReceive()...")

                //Checking intent values and logging for debug
                val deleteTypeName = intent?.getStringExtra("DELETE_REMINDER_NAME") ?: ""
                val deleteType = intent?.getStringExtra("DELETE_REMINDER_TYPE") ?: ""
                // A missing extra gives 0, not -1. The -1 appears only when the intent itself is
                // null.
                val deleteTime = intent?.getLongExtra("DELETE_REMINDER_TIMESTAMP", 0L) ?: -1L
                Log.v(
                    "BootCompleteReceiver",
                    ">>> delete reminder values name: $deleteTypeName type: $deleteType timeStamp: $deleteTime"
                )

                // Existing alarms are cancelled before any query is enqueued, so rescheduling
                // starts from no alarms.
                ReminderUtils.cancelAndClearReminders(receiverContext, alarmManager)
                ReminderUtils.setAlarmAtMidNight(receiverContext)
                //Query user reminders from the API

                val query = GetUserRemindersQuery.builder().build()
                AppSyncClientHolder.client.query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(AlarmReminderFetchCallback(this))

                    val babyId = AppPreferences.getString("first_baby_id","")
                    val babyName = AppPreferences.getString("first_baby_name","")
                // An empty first baby id skips the baby query, and only the user reminder query
                // runs.
                if (babyId.isNotEmpty()) {

                    val query1 = GetBabyRemindersQuery.builder().babyId(babyId).build()
                    AppSyncClientHolder.client.query(query1)
                            .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                            .enqueue(BootReminderFetchCallback(this,babyId,babyName))
                }
        }

    }

}
