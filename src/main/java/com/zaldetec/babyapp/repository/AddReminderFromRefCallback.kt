/*
 * Merges one scheduled activity into a user-reminders query result, writes the new list into the
 * AppSync local store under the same query, and then posts the response to liveData. Any
 * ApolloException goes to postResult instead.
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

class AddReminderFromRefCallback(
    private val query: GetUserRemindersQuery,
    private val event: ScheduledActivity,
    private val events: List<ScheduledActivity>,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<GetUserRemindersQuery.GetUserRemindersData>() {
    override fun onFailure(e: ApolloException) {
        postResult(e, liveData)
    }

    override fun onResponse(response: Response<GetUserRemindersQuery.GetUserRemindersData>) {
        val list = ArrayList<GetUserRemindersQuery.GetUserReminder>()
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
        // The removed entry is the one whose id equals events[0].id, so events must be non-empty
        // or this throws. The reminder built from event is added afterwards, so [A, B] with an
        // events[0] id of A gives [B, new].
        list.removeAll { it.id() == events[0].id }
        list.add(reminder)
        val newData = GetUserRemindersQuery.GetUserRemindersData(list)
        AppSyncClientHolder.client.store.write(query,newData).enqueue(null)
        postResult(response, liveData)
    }
}
