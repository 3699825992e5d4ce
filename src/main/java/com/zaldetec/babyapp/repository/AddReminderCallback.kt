/*
 * Handles a baby-reminders query result by replacing one recurring event in the returned list,
 * writing the list back to the AppSync local store under the same query and posting the response
 * to liveData. Failures are passed to postResult.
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

class AddReminderCallback(
    private val query: GetBabyRemindersQuery,
    private val event: RecurringEvent,
    private val events: List<RecurringEvent>,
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
        // The entry to drop is chosen by events[0].eventId, so events must hold at least one item
        // or this line throws. With [A, B] and an events[0] id of A, the result is [B, new].
        list.removeAll { it.id() == events[0].eventId }
        list.add(reminder)
        val newData = GetBabyRemindersQuery.Data(list)
        AppSyncClientHolder.client.store.write(query,newData).enqueue(null)
        postResult(response, liveData)
    }
}
