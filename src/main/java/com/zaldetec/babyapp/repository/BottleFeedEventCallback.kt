/*
 * Merges one bottle-feed VolumeEvent into the baby-events list returned for a GetBabyEventsQuery
 * and writes the merged list back to the Apollo cache under that same query. On success the
 * fetched events are copied, entries whose id equals the builder's event id are dropped, and a
 * wrapper built from event is appended. On failure only postError runs, so the cache is left as it
 * was.
 */
package com.zaldetec.babyapp.repository

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.GetBabyEventsQuery
import graphql.common.extensions.livedata.postError
import graphql.common.extensions.livedata.postResponse
import app.baby.VolumeEvent

class BottleFeedEventCallback (
    private val query: GetBabyEventsQuery,
    private val event: VolumeEvent,
    private val builder: VolumeEvent.Builder,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<GetBabyEventsQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
        val babyFeedEvents = mutableListOf<GetBabyEventsQuery.GetBabyEvent>()
        // A null data or event list leaves the copy empty, so the cache then holds only the new
        // event.
        response.data()?.babyEvents()?.let {
            babyFeedEvents.addAll(it)
        }

        // Only the eleventh of the twelve positional arguments carries a fragment, the
        // BottleFeedEvent copied from event; the other typed slots stay null.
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
        // Added after the removal, so cached [A, B] with B's id matching the builder becomes [A,
        // new] and the new entry is not dropped too.
        babyFeedEvents.add(volumeEvent)
        val data = GetBabyEventsQuery.Data(babyFeedEvents)
        // enqueue(null) runs the write with no callback, so a failed cache write is not reported
        // to liveData.
        AppSyncClientHolder.client.store.write(query, data).enqueue(null)
        response.postResponse(liveData)
    }
}
