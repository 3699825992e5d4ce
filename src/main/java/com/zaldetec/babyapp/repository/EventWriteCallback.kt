/*
 * Writes a locally edited breastfeeding event into the cached result of a user-events query once
 * that query returns, and reports the outcome through a LiveData. On a response it copies the
 * returned events and drops the entry whose id matches the builder's event id. It then appends an
 * entry rebuilt from the event and writes the list back under the same query. Failures post an
 * OnAppSyncError and responses post an OnAppSyncSuccess, both through postValue, so they may
 * arrive from a background thread.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.UserEventsQuery
import app.baby.BreastfeedEvent

class EventWriteCallback internal constructor(
    private val query: UserEventsQuery,
    private val event: BreastfeedEvent,
    private val eventBuilder: BreastfeedEvent.Builder,
    private val babyId: String,
    private val liveData: MutableLiveData<SyncResult>
) : ApolloCall.Callback<UserEventsQuery.UserEventsData>() {
    override fun onFailure(e: ApolloException) {
        liveData.postValue(OnAppSyncError(e))
    }

    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
        val newEvents = ArrayList<UserEventsQuery.GetUserEvent>()

        // A response with no data or with null userEvents leaves the list empty, so the written
        // cache then holds only the new event.
        response.data()?.userEvents?.let { newEvents.addAll(it) }
        // Drop the cached copy of this event before adding the updated one
        newEvents.removeAll { it.id == eventBuilder.build().eventId }

        // The event's own fields fill both the outer entry and its BreastFeedEvent fragment, and
        // babyId goes last in the fragment. The trailing nulls leave the remaining slots of the
        // entry empty.
        val newEvent = UserEventsQuery.GetUserEvent(
            "Event",
            event.eventId,
            event.activityType,
            event.eventTime,
            null,
            UserEventsQuery.AsBreastFeedEvent(
                "BreastFeedEvent",
                event.eventId,
                event.activityType,
                event.eventTime,
                event.reminderId,
                event.leftDuration,
                event.rightDuration,
                event.notes,
                event.isPreviousSession,
                event.startSide,
                babyId
            ),
            null, null, null, null, null
        )

        newEvents.add(newEvent)
        val data = UserEventsQuery.UserEventsData(newEvents)

        // The cache write is enqueued with no callback, so its result is never observed and
        // success is posted without waiting for it.
        AppSyncClientHolder.getClient().store.write(query, data).enqueue(null)
        liveData.postValue(OnAppSyncSuccess(response))
    }
}
