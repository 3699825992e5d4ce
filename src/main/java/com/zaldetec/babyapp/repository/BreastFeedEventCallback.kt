/*
 * Merges one BreastfeedEvent into the baby-events list returned for a GetBabyEventsQuery and
 * writes the merged list back to the Apollo cache under that query. The fetched events are copied,
 * any entry whose id equals the builder's event id is removed, and a wrapper built from
 * feedActivity is appended. Failures only reach liveData through postError; on success the
 * response is posted once the cache write has been enqueued, not once it has finished.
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
import app.baby.BreastfeedEvent

class BreastFeedEventCallback (
    private val query: GetBabyEventsQuery,
    private val feedActivity: BreastfeedEvent,
    activityType: String,
    private val builder: BreastfeedEvent.Builder,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<GetBabyEventsQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
        val babyFeedEvents = mutableListOf<GetBabyEventsQuery.GetBabyEvent>()
        // With no data, the list stays empty and the written cache holds just this event.
        response.data()?.babyEvents()?.let {
            babyFeedEvents.addAll(it)
        }

        // Drop any existing copy of this event
        babyFeedEvents.removeAll { babyEvent -> babyEvent.id() == builder.build().eventId() }

        // The breast-feed fragment fills the sixth of twelve positional arguments and repeats the
        // wrapper's id, type and time, adding both durations, notes, the previous-session flag and
        // the start side.
        val breastFeedEvents = GetBabyEventsQuery.GetBabyEvent(
            "Event",
            feedActivity.eventId(),
            feedActivity.activityType(),
            feedActivity.eventTime(),
            null,
            GetBabyEventsQuery.BreastFeedEvent(
                "BreastFeedEvent",
                feedActivity.eventId(),
                feedActivity.activityType(),
                feedActivity.eventTime(),
                feedActivity.reminderId(),
                feedActivity.leftDuration(),
                feedActivity.rightDuration(),
                feedActivity.notes(),
                feedActivity.isPreviousSession(),
                feedActivity.startSide()
            ),
            null,
            null,
            null,
            null,
            null,
            null
        )

        // Appended after the removal, so a matching old copy is replaced instead of duplicated.
        babyFeedEvents.add(breastFeedEvents)

        val data = GetBabyEventsQuery.Data(babyFeedEvents)
        AppSyncClientHolder.client.store.write(query, data).enqueue(null)
        response.postResponse(liveData)
    }
}
