/*
 * Removes every event with the given id from the GetBabyEventsQuery list, writes the result back
 * to the Apollo cache, and reports to a plain (SyncResult) -> Unit callback, such as
 * DeleteResultFunction or PostValueFunction, instead of to LiveData.
 */
package com.zaldetec.babyapp.repository

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.GetBabyEventsQuery

class RemoveEventCallback (
    private val callback: (SyncResult) -> Unit,
    private val id: String,
    private val query: GetBabyEventsQuery
) : GraphQLCall.Callback<GetBabyEventsQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        // On failure the cache is untouched and the callback receives SyncError wrapping the
        // exception.
        callback(SyncError(e))
    }

    override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
        val updatedItems = response.data()?.babyEvents()?.toMutableList()
        updatedItems?.removeAll { item -> item.id() == id }
        val data = GetBabyEventsQuery.Data(updatedItems)
        AppSyncClientHolder.client.store.write(query, data).enqueue(null)
        // Called after the write is enqueued, not after it completes.
        callback(SyncSuccess(response))
    }
}
