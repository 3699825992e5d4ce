package com.zaldetec.babyapp.repository

import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.GetBabyEventsQuery

/**
 * Removes the event with id from the cached GetBabyEventsQuery result, then reports a SyncSuccess
 * or SyncError through callback instead of LiveData.
 */
class RemoveEventCallback (
    private val callback: (SyncResult) -> Unit,
    private val id: String,
    private val query: GetBabyEventsQuery
) : app.graphql.F2.a.d_2.a<GetBabyEventsQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        callback(SyncError(e))
    }

    override fun onResponse(response: app.graphql.F2.a.f.k_2<GetBabyEventsQuery.Data>) {
        // With no data this stays null, and null is written to the cache as the event list.
        val updatedItems = response.a()?.babyEvents()?.toMutableList()
        updatedItems?.removeAll { item -> item.id() == id }
        val data = GetBabyEventsQuery.Data(updatedItems)
        AppSyncClientHolder.client.store.write(query, data).a(null)
        callback(SyncSuccess(response))
    }
}
