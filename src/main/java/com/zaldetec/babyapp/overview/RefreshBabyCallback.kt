/*
 * Removes the deleted baby from the user profile held in the AppSync cache. The response's user is
 * copied with every field kept except the baby list, written back to the store, and the cached
 * profile is queried again for BabyListCallback. A response without a user, or a failed query,
 * posts a SyncError and the chain stops.
 */
package com.zaldetec.babyapp.overview

import app.graphql.UserProfileQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.util.AppSyncClientHolder
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response

class RefreshBabyCallback(private val viewModel: DeleteBabyViewModel, private val babyId : String, private val onComplete : () -> Unit) : GraphQLCall.Callback<UserProfileQuery.Data>()
{
    override fun onResponse(response: Response<UserProfileQuery.Data>)
    {
        // With no user in the response, onComplete never runs and the failure is posted instead.
        response.data()?.user?.let {
            // Drop the deleted baby from the cached profile, then reload the profile from the cache
            val babyList = it.baby?.toMutableList()
            // Removes every baby with a matching id; a null baby list stays null and is written as
            // null.
            babyList?.removeAll { baby -> baby.id == babyId }
            val user = UserProfileQuery.GetUser(it.__typename, it.id, it.firstName, it.lastName,
                               it.email, it.unit, babyList, it.lastActivity,
                               it.country, it.timezone, it.connectedPumps,
                               it.activePumpSlNo, it.notificationSettings, it.migrationStatus)
            val updatedData = UserProfileQuery.Data(user)
            // execute() finishes the write before the cache-only query below is enqueued, so that
            // query reads the list without the deleted baby.
            AppSyncClientHolder.client.store
                               .write(UserProfileQuery.builder().build(), updatedData)
                               .execute()
            AppSyncClientHolder.client
                               .query(UserProfileQuery.builder().build())
                               .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                               .enqueue(BabyListCallback())
            // Runs right after enqueueing, without waiting for the BabyListCallback query to
            // return.
            onComplete.invoke()
        } ?: onFailure(ApolloException("No user in the profile"))
    }

    override fun onFailure(e: ApolloException)
    {
        // The exception is not used; every failure posts the same fixed message.
        viewModel.result.postValue(SyncError(ApolloException("Unable to refresh baby details", Throwable("Baby"))))
    }
}
