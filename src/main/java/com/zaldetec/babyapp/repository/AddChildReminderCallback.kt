/*
 * Merges one scheduled activity into the user reminders returned by a query, writes the merged
 * list back into the AppSync client's local store under that same query, then posts the response
 * to liveData. Failures go straight to postResult.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import app.graphql.GetUserRemindersQuery
import app.baby.ScheduledActivity
import app.network.callback.result.postResult
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder

class AddChildReminderCallback(
    private val query: GetUserRemindersQuery,
    private val event: ScheduledActivity,
    private val liveData: MutableLiveData<SyncResult>,
    private val builder: ScheduledActivity.ScheduledActivityBuilder
) : GraphQLCall.Callback<GetUserRemindersQuery.GetUserRemindersData>() {

    override fun onFailure(e: ApolloException) {
        postResult(e, liveData)
    }

    override fun onResponse(response: Response<GetUserRemindersQuery.GetUserRemindersData>) {
        val list = ArrayList<GetUserRemindersQuery.GetUserReminder>()
        // A missing data object or reminder list leaves list empty, so the store ends up holding
        // only the new reminder.
        response.data()?.userReminders()?.let {
            list.addAll(it)
        }
        val reminder = GetUserRemindersQuery.GetUserReminder(
            "Reminder",
            event.id,
            event.activityType,
            event.isRecurring,
            event.setDays,
            event.eventTime,
            event.startDate,
            event.endDate,
            event.note,
            event.babyId
        )
        // Removal matches builder.build().id rather than event.id, and the new reminder is
        // appended afterwards, so [A, B, C] with a builder id of B becomes [A, C, new].
        list.removeAll { it.id() == builder.build().id }
        list.add(reminder)
        val newData = GetUserRemindersQuery.GetUserRemindersData(list)
        AppSyncClientHolder.client.store.write(query, newData).enqueue(null)
        postResult(response, liveData)
    }
}
