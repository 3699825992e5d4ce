/*
 * Merges one DiaperChangeActivity into the baby-events list returned for a GetBabyEventsQuery and
 * writes the merged list back to the Apollo cache under that query. The fetched events are copied,
 * entries whose id equals the builder's id are removed, and a new wrapper built from activity is
 * appended at the end. A failure only goes to liveData through postError and leaves the cache
 * untouched; a success posts the original server response, not the merged list.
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
import app.baby.DiaperChangeActivity

class DiaperChangeEventCallback(
    private val query: GetBabyEventsQuery,
    private val activity: DiaperChangeActivity,
    private val builder: DiaperChangeActivity.DiaperChangeActivityBuilder,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<GetBabyEventsQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
        val babyFeedEvents = mutableListOf<GetBabyEventsQuery.GetBabyEvent>()
        // A null data or event list leaves the copy empty, so the written cache would then hold
        // only this diaper change.
        response.data()?.babyEvents()?.let {
            babyFeedEvents.addAll(it)
        }

        // Drop any existing copy of this event
        babyFeedEvents.removeAll { babyEvent -> babyEvent.id() == builder.build().id() }

        // The diaper fragment fills the tenth of twelve positional arguments; the nested copy
        // repeats id, type and time and adds change type, color, texture, image and notes.
        babyFeedEvents.add(
            GetBabyEventsQuery.GetBabyEvent(
                "Event",
                activity.id(),
                activity.activityType(),
                activity.eventTime(),
                null,
                null,
                null,
                null,
                null,
                GetBabyEventsQuery.DiaperChangeEvent(
                    "DiaperChangeEvent",
                    activity.id(),
                    activity.activityType(),
                    activity.eventTime(),
                    activity.reminderId(),
                    activity.diaperChangeType(),
                    activity.diaperColor(),
                    activity.diaperTexture(),
                    activity.image(),
                    activity.notes()
                ),
                null,
                null
            )
        )
        val data = GetBabyEventsQuery.Data(babyFeedEvents)
        // The write is only enqueued with no callback, so liveData can be notified before the
        // cache holds the merged list.
        AppSyncClientHolder.client.store.write(query, data).enqueue(null)
        response.postResponse(liveData)
    }
}
