/*
 * Applies a list of recurring events to a baby-reminders query result, replacing matches by
 * eventId and appending the rest. It then writes the result into the AppSync local store under
 * that query and posts the response to liveData.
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

class AddRemindersCallback(
    private val query: GetBabyRemindersQuery,
    private val liveData: MutableLiveData<SyncResult>,
    private val events: List<RecurringEvent>
) : GraphQLCall.Callback<GetBabyRemindersQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        postResult(e, liveData)
    }

    override fun onResponse(response: Response<GetBabyRemindersQuery.Data>) {
        val list = ArrayList<GetBabyRemindersQuery.GetBabyReminder>()
        // With no data the list starts empty, so only the events in this call are cached.
        response.data()?.babyReminders2()?.let {
            list.addAll(it)
        }
        events.forEach{event->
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
            // Removing before adding keeps one entry per id and moves updated entries to the end,
            // so [A, B, C] with events [A] gives [B, C, A'].
            list.removeAll{it.id() == event.eventId}
            list.add(reminder)
        }
        val newData = GetBabyRemindersQuery.Data(list)
        AppSyncClientHolder.client.store.write(query, newData).enqueue(null)
        postResult(response, liveData)
    }
}
