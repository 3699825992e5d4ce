package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.GetBabyEventsQuery
import graphql.common.extensions.livedata.postError
import graphql.common.extensions.livedata.postResponse
import app.baby.VolumeEvent

/**
 * Apollo callback that merges one bottle feed into the cached GetBabyEventsQuery result, writes it
 * back to the store, then posts the response to liveData.
 */
class BottleFeedEventCallback (
    private val query: GetBabyEventsQuery,
    private val event: VolumeEvent,
    private val builder: VolumeEvent.Builder,
    private val liveData: MutableLiveData<Any>
) : app.graphql.F2.a.d_2.a<GetBabyEventsQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: app.graphql.F2.a.f.k_2<GetBabyEventsQuery.Data>) {
        val babyFeedEvents = mutableListOf<GetBabyEventsQuery.GetBabyEvent>()
        // A null response or null event list leaves the list empty, so the cache then holds only
        // this event.
        response.a()?.babyEvents()?.let {
            babyFeedEvents.addAll(it)
        }

        val volumeEvent = GetBabyEventsQuery.GetBabyEvent(
            "Event",
            event.eventId(),
            event.activityType(),
            event.eventTime(),
            null,
            null,
            null,
            null,
            null,
            null,
            GetBabyEventsQuery.BottleFeedEvent(
                "BottleFeedEvent",
                event.eventId(),
                event.activityType(),
                event.eventTime(),
                event.reminderId(),
                event.volume(),
                event.notes()
            ),
            null
        )
        // Drop any existing copy of this event
        babyFeedEvents.removeAll { babyEvent -> babyEvent.id() == builder.build().eventId() }
        // Removal runs first, so the event ends up once, at the end of the list, even if it was
        // already cached.
        babyFeedEvents.add(volumeEvent)
        val data = GetBabyEventsQuery.Data(babyFeedEvents)
        // The store write happens before posting, so observers that re-read the cache see the
        // merged list.
        AppSyncClientHolder.client.store.write(query, data).a(null)
        response.postResponse(liveData)
    }
}
