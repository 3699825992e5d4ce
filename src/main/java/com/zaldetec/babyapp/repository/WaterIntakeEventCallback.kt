/*
 * Merges one water-intake FeedingEvent into the user-events list returned for a UserEventsQuery
 * and writes the merged list back to the Apollo cache under that query. The fetched events are
 * copied, entries whose id equals the builder's event id are removed, and a WaterIntakeEvent
 * wrapper built from event is appended. Failures only go to liveData via postError; on success the
 * original response is posted once the write has been enqueued.
 */
package com.zaldetec.babyapp.repository

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.UserEventsQuery
import graphql.common.extensions.livedata.postError
import graphql.common.extensions.livedata.postResponse
import app.baby.FeedingEvent

class WaterIntakeEventCallback(
    private val query: UserEventsQuery,
    private val event: FeedingEvent,
    private val builder: FeedingEvent.Builder,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {

    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
        val userFeedEvents = mutableListOf<UserEventsQuery.GetUserEvent>()
        response.data()?.userEvents()?.let {
            userFeedEvents.addAll(it)
        }
        // Drop any existing copy of this event
        userFeedEvents.removeAll { feedingEvent -> feedingEvent.id() == builder.build().eventId() }

        // The fragment fills the eighth of eleven positional arguments and adds volume, notes and
        // the glass, bottle, soda-water and bottle1lt counts.
        val volumeEvent = UserEventsQuery.GetUserEvent(
            "Event",
            event.eventId(),
            event.activityType(),
            event.eventTime(),
            null,
            null,
            null,
            UserEventsQuery.AsWaterIntakeEvent(
                "WaterIntakeEvent",
                event.eventId(),
                event.activityType(),
                event.eventTime(),
                event.reminderId(),
                event.volume(),
                event.notes(),
                event.glassCount(),
                event.bottleCount(),
                event.sodaWaterCount(),
                event.bottle1ltCount()
            ),
            null,
            null,
            null
        )
        // Appended after the removal, so cached [A, B] with B's id matching becomes [A, new]
        // rather than holding two copies.
        userFeedEvents.add(volumeEvent)
        val data = UserEventsQuery.UserEventsData(userFeedEvents)
        AppSyncClientHolder.client.store.write(query, data).enqueue(null)
        response.postResponse(liveData)
    }
}
