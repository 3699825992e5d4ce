/*
 * Applies a whole list of scheduled activities to a user-reminders query result. Each activity
 * replaces any reminder with its id, then the merged list is written into the AppSync local store
 * under the same query and the response is posted to liveData.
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

class AddReminderListCallback(
    private val query: GetUserRemindersQuery,
    private val liveData: MutableLiveData<SyncResult>,
    private val events: List<ScheduledActivity>
    ) : GraphQLCall.Callback<GetUserRemindersQuery.GetUserRemindersData>() {
        override fun onFailure(e: ApolloException) {
            postResult(e, liveData)
        }

        override fun onResponse(response: Response<GetUserRemindersQuery.GetUserRemindersData>) {
            val list = ArrayList<GetUserRemindersQuery.GetUserReminder>()
            response.data()?.userReminders()?.let {
                list.addAll(it)
            }
            // Each step removes every reminder carrying this event's id before appending. Later
            // events therefore override earlier ones with the same id, and appended items keep the
            // order of events: a cache of [A, B] plus events [B, C] gives [A, B', C].
            events.forEach {event ->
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
                list.removeAll { it.id() == event.id }
                list.add(reminder)
            }
            val newData = GetUserRemindersQuery.GetUserRemindersData(list)
            AppSyncClientHolder.client.store.write(query, newData).enqueue(null)
            postResult(response, liveData)
    }
}
