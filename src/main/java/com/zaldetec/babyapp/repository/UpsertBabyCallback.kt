/*
 * Inserts or replaces one baby in the cached user profile. onResponse copies the user's babies,
 * swaps in a Baby built from the given profile, rebuilds the user around the new list, writes it
 * into the AppSync local store and then posts the response to liveData. The write goes under a new
 * UserProfileQuery from an empty builder rather than a query passed in.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import app.graphql.UserProfileQuery
import app.baby.BabyProfile
import app.network.callback.result.postResult
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder

class UpsertBabyCallback(
    private val liveData: MutableLiveData<SyncResult>,
    private val baby: BabyProfile,
) : GraphQLCall.Callback<UserProfileQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        postResult(e, liveData)
    }

    override fun onResponse(response: Response<UserProfileQuery.Data>) {
        response.data()?.user()?.let {
            val newBabies = ArrayList<UserProfileQuery.Baby>()
            it.baby()?.let { babies ->
                newBabies.addAll(babies)
            }
            // The last constructor argument is null, so whatever that field held for an existing
            // baby is not carried over.
            val newBaby = UserProfileQuery.Baby(
                "Baby",
                baby.id,
                baby.name,
                baby.gender,
                baby.dateExpected,
                baby.dateOfBirth,
                null
            )
            // Replace the last baby with the same id in place, otherwise append the new one
            var index = -1
            // Later matches overwrite index, so duplicates resolve to the last one: ids [x, y, x]
            // with a baby.id of x give index 2, and the new Baby goes back at position 2.
            newBabies.forEachIndexed { i, item ->
                if (item.id() == baby.id) {
                    index = i
                }
            }
            if (index != -1) {
                newBabies.removeAt(index)
                newBabies.add(index, newBaby)
            } else {
                newBabies.add(newBaby)
            }

            val newUser = UserProfileQuery.GetUser(
                it.__typename(),
                it.id(),
                it.firstName(),
                it.lastName(),
                it.email(),
                it.unit(),
                newBabies,
                it.lastActivity(),
                it.country(),
                it.timezone(),
                it.connectedPumps(),
                it.activePumpSlNo(),
                it.notificationSettings(),
                it.migrationStatus(),
            )


            val newData = UserProfileQuery.Data(newUser)

            AppSyncClientHolder.client.store.write(UserProfileQuery.builder().build(), newData).enqueue(null)
            // When a user is present, the result is posted here and the method returns, so observers
            // get it once.
            postResult(response, liveData)
            return
        }
        // This line is reached only when data or user is null, so the response is posted with no
        // store write.
        postResult(response, liveData)
    }
}
