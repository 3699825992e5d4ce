/*
 * Removes the event with eventId from a user-events query result and writes the rest into the
 * AppSync local store. It reports through a plain callback function, such as a LiveDataPoster,
 * wrapping failures in SyncError and responses in SyncSuccess.
 */
package com.zaldetec.babyapp.repository

import app.graphql.UserEventsQuery
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder

class RemoveItemCallback2(private val callback: (SyncResult) -> Unit,
private val eventId:String,
private val query:UserEventsQuery
) :
    GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {

    override fun onFailure(e: ApolloException) {
        callback(SyncError(e))
    }

    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
        val newEvents = response.data()?.userEvents()?.let {
            ArrayList(it)
        }
        // Every entry with a matching id is removed, and no match leaves the list unchanged.
        newEvents?.removeAll { it.id() == eventId }

        val newData = UserEventsQuery.UserEventsData(newEvents)
        AppSyncClientHolder.client.store.write(query, newData).enqueue(null)
        callback(SyncSuccess(response))
    }
}
