/*
 * Handles the baby-reminders query result by setting one alarm per returned reminder through
 * ReminderUtils.setAlarm, labelled with the baby id and name fixed at construction and marked as
 * not from the user. A failed query is only logged and missing data does nothing. Unlike
 * BootReminderFetchCallback, it starts no follow-up step afterwards.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.util.Log

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import app.graphql.GetBabyRemindersQuery

class ReminderFetchCallback internal constructor(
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
    }
}
