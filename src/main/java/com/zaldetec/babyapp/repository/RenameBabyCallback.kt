/*
 * Updates the cached user profile after a profile query returns. It rebuilds the user with
 * activePumpSlNo set to the given value, which may be null, writes that into the AppSync local
 * store under the same query and posts the response to liveData.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import app.graphql.UserProfileQuery
import app.network.callback.result.postResult
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder

class RenameBabyCallback(
    private val query: UserProfileQuery,
    private val activePumpSlNo:String?,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<UserProfileQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        postResult(e, liveData)
    }

    override fun onResponse(response: Response<UserProfileQuery.Data>) {
        // The write and the post both sit inside this let, so when data or user is null neither
        // happens and onResponse sends nothing to liveData.
        response.data()?.user()?.let {user ->
            // Copy the cached user, replacing only the active pump serial number
            val newUser = UserProfileQuery.GetUser(
                user.__typename(),
                user.id(),
                user.firstName(),
                user.lastName(),
                user.email(),
                user.unit(),
                user.baby(),
                user.lastActivity(),
                user.country(),
                user.timezone(),
                user.connectedPumps(),
                activePumpSlNo,
                user.notificationSettings(),
                user.migrationStatus()
            )
            val newData = UserProfileQuery.Data(newUser)

            AppSyncClientHolder.client.store.write(query, newData).enqueue(null)
            postResult(response, liveData)
        }
    }
}
