/*
 * Schedules alarms for one baby's reminders when the baby-reminders query returns, tagging each
 * with the baby id and name fixed at construction and isFromUser false. It then hands over to
 * BootCompleteReceiver to reschedule the second baby's reminders.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.util.Log

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import app.graphql.GetBabyRemindersQuery

class BootReminderFetchCallback internal constructor(
    private val receiver: BootCompleteReceiver,
    private val babyId: String,
    private val babyName: String
) : ApolloCall.Callback<GetBabyRemindersQuery.Data?>() {

    override fun onFailure(e: ApolloException) {
        e.printStackTrace()
        Log.e("BootCompleteReceiver", "kotlin.Unit")
    }

    override fun onResponse(response: Response<GetBabyRemindersQuery.Data?>) {
        val reminders = response.data()?.babyReminders()

        reminders?.forEach {
            ReminderUtils.setAlarm(
                receiver.receiverContext,
                it.startDate(),
                it.endDate(),
                it.event_time(),
                it.activity_type(),
                it.recurring(),
                receiver.alarmManager,
                babyId,
                babyName,
                false
            )
        }
        // This runs after this baby's alarms are queued, even when the response holds no
        // reminders. It does not run on failure, so a failed query ends the chain here.
        BootCompleteReceiver.rescheduleSecondBabyReminders(receiver)
    }
}
