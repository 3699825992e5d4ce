/*
 * Replaces one recurring event inside a baby-reminders query result, stores the edited list in the
 * AppSync client's local store under that query, then posts the response to liveData. On failure
 * only postResult runs.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import app.graphql.GetBabyRemindersQuery
import app.baby.RecurringEvent
import app.network.callback.result.postResult
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder

class AddReminderForItemCallback(
    private val query: GetBabyRemindersQuery,
    private val event: RecurringEvent,
    private val builder: RecurringEvent.Builder,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<GetBabyRemindersQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        postResult(e, liveData)
    }

    override fun onResponse(response: Response<GetBabyRemindersQuery.Data>) {
        val list = ArrayList<GetBabyRemindersQuery.GetBabyReminder>()
        response.data()?.babyReminders2()?.let {
            list.addAll(it)
        }
        val reminder = GetBabyRemindersQuery.GetBabyReminder(
            "Reminder",
            event.eventId,
            event.activityType,
            event.isRecurring,
            event.setDays,
            event.eventTime,
            event.startDate,
            event.endDate,
            event.note
        )
        // The old entry is found through the eventId that the builder produces, not through
        // event's own id. The new reminder is always appended at the end, so [A, B, C] minus B
        // gives [A, C, new].
        list.removeAll{it.id() == builder.build().eventId}
        list.add(reminder)
        val newData = GetBabyRemindersQuery.Data(list)
        AppSyncClientHolder.client.store.write(query, newData).enqueue(null)
        postResult(response, liveData)
    }
}
