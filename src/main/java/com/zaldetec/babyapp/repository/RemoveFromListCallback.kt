/*
 * Deletes one event from a user-events query result, writes the shortened list into the AppSync
 * local store under that query, then posts the response to liveData. Failures are passed to
 * postResult.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import app.graphql.UserEventsQuery
import app.baby.EventDeletion
import app.network.callback.result.postResult
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder

class RemoveFromListCallback(
    private val liveData: MutableLiveData<SyncResult>,
    private val builder: EventDeletion.Builder,
    private val query: UserEventsQuery
) : GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {

    override fun onFailure(e: ApolloException) {
        postResult(e, liveData)
    }

    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
        // When the response carries no data, newEvents stays null, nothing is removed and a data
        // object holding null is written.
        val newEvents = response.data()?.userEvents()?.let {
            ArrayList(it)
        }
        newEvents?.removeAll { it.id() == builder.build().eventId }
        val newData = UserEventsQuery.UserEventsData(newEvents)
        // Write the list without the deleted event back into the local cache
        AppSyncClientHolder.client.store.write(query, newData).enqueue(null)
        postResult(response, liveData)
    }
}
