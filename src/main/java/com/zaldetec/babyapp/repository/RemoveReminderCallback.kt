/*
 * Drops the reminder whose id equals reminderId from a user-reminders query result, writes the
 * remaining list into the AppSync local store under the same query and posts the response to
 * liveData. Failures go to postResult.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import app.graphql.GetUserRemindersQuery
import app.network.callback.result.postResult
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder

class RemoveReminderCallback(
    private val query: GetUserRemindersQuery,
    private val reminderId: String,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<GetUserRemindersQuery.GetUserRemindersData>() {
    override fun onFailure(e: ApolloException) {
        postResult(e, liveData)
    }

    override fun onResponse(response: Response<GetUserRemindersQuery.GetUserRemindersData>) {
        // No data gives a null list, so nothing is removed and null reminders are written.
        val newReminders = response.data()?.userReminders()?.let {
            ArrayList(it)
        }
        newReminders?.removeAll{it.id() == reminderId}
        val newData = GetUserRemindersQuery.GetUserRemindersData(newReminders)

        AppSyncClientHolder.client.store.write(query, newData).enqueue(null)

        postResult(response, liveData)
    }
}
