/*
 * Turns each reminder returned by the user-reminders query into an alarm through
 * ReminderUtils.setAlarm, using BootCompleteReceiver's context and alarm manager and marking each
 * as from the user. A missing data block or list schedules nothing, and a failed query is only
 * logged.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.util.Log

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import app.graphql.GetUserRemindersQuery
import com.zaldetec.babyapp.util.AppPreferences

class AlarmReminderFetchCallback internal constructor(
    private val receiver: BootCompleteReceiver
) : ApolloCall.Callback<GetUserRemindersQuery.GetUserRemindersData?>() {

    override fun onFailure(e: ApolloException) {
        e.printStackTrace()
        Log.e("BootCompleteReceiver", "kotlin.Unit")
    }

    override fun onResponse(response: Response<GetUserRemindersQuery.GetUserRemindersData?>) {
        val reminders = response.data()?.user_reminders()

        reminders?.forEach {
            // The name comes from matching the reminder's baby id against the stored second baby
            // id. A null or empty id gives an empty name, and any other id falls back to the first
            // baby's name.
            val babyName = when {
                it.baby_id().isNullOrEmpty() -> ""
                it.baby_id() == AppPreferences.instance.getString("second_baby_id", null) -> AppPreferences.instance.getString("second_baby_name", null)
                else -> AppPreferences.instance.getString("first_baby_name", null)
            }

            ReminderUtils.setAlarm(
                receiver.receiverContext,
                it.startDate(),
                it.endDate(),
                it.event_time(),
                it.activity_type(),
                it.recurring(),
                receiver.alarmManager,
                it.baby_id() ?: "",
                babyName,
                true
            )
        }
    }
}
