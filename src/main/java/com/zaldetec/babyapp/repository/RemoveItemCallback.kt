/*
 * Removes every reminder with the given id from the list returned for a GetBabyRemindersQuery and
 * writes the shortened list back to the Apollo cache under that query. Failures only reach
 * liveData through postError; on success the original response is posted.
 */
package com.zaldetec.babyapp.repository

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.GetBabyRemindersQuery
import graphql.common.extensions.livedata.postError
import graphql.common.extensions.livedata.postResponse

class RemoveItemCallback (
    private val query: GetBabyRemindersQuery,
    private val liveData: MutableLiveData<SyncResult>,
    private val id: String
) : GraphQLCall.Callback<GetBabyRemindersQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: Response<GetBabyRemindersQuery.Data>) {
        val updatedItems = response.data()?.babyReminders()?.toMutableList()
        // With no match the list is rewritten unchanged; with duplicates, all of them are dropped.
        updatedItems?.removeAll { item -> item.id() == id }
        val data = GetBabyRemindersQuery.Data(updatedItems)
        AppSyncClientHolder.client.store.write(query, data).enqueue(null)
        response.postResponse(liveData)
    }
}
