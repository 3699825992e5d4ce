/*
 * Removes one event from the baby-events list returned for a GetBabyEventsQuery and writes the
 * shortened list back to the Apollo cache under that query. The id to drop comes from the
 * EventDeletion builder, and every matching entry is removed. A failure only reaches liveData via
 * postError; a success posts the original response.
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
import app.baby.EventDeletion

class RemoveEventByIdCallback(
    private val liveData: MutableLiveData<SyncResult>,
    private val builder: EventDeletion.Builder,
    private val query: GetBabyEventsQuery
) : GraphQLCall.Callback<GetBabyEventsQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
        // If data or the event list is null, updatedItems stays null, the removal is skipped and
        // Data(null) is written to the cache.
        val updatedItems = response.data()?.babyEvents()?.toMutableList()
        updatedItems?.removeAll { babyEvent ->  babyEvent.id() == builder.build().eventId() }
        val data = GetBabyEventsQuery.Data(updatedItems)
        AppSyncClientHolder.client.store.write(query, data).enqueue(null)
        response.postResponse(liveData)
    }
}
