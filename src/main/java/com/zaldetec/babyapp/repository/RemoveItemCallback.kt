package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.GetBabyRemindersQuery
import graphql.common.extensions.livedata.postError
import graphql.common.extensions.livedata.postResponse

/**
 * Removes the reminder with id from the cached GetBabyRemindersQuery result, then posts the
 * response to liveData.
 */
class RemoveItemCallback (
    private val query: GetBabyRemindersQuery,
    private val liveData: MutableLiveData<Any>,
    private val id: String
) : app.graphql.F2.a.d_2.a<GetBabyRemindersQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: app.graphql.F2.a.f.k_2<GetBabyRemindersQuery.Data>) {
        // When the response has no reminders, this is null and the cache is written with a null
        // list rather than an empty one.
        val updatedItems = response.a()?.babyReminders()?.toMutableList()
        updatedItems?.removeAll { item -> item.id() == id }
        val data = GetBabyRemindersQuery.Data(updatedItems)
        // Store write before notification.
        AppSyncClientHolder.client.store.write(query, data).a(null)
        response.postResponse(liveData)
    }
}
