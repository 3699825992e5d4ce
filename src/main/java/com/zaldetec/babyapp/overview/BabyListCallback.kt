/*
 * Stores the baby list from a user-profile query result in BabyPreferences; a failed query does
 * nothing, so the stored list is not touched.
 */
package com.zaldetec.babyapp.overview

import app.graphql.UserProfileQuery
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.BabyPreferences
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response

class BabyListCallback : GraphQLCall.Callback<UserProfileQuery.Data>() {
    override fun onResponse(response: Response<UserProfileQuery.Data>) {
        // If the data, the user or the baby list is missing, null is passed to saveBabies.
        BabyPreferences.saveBabies(response.data()?.getUser()?.getBaby())
    }

    override fun onFailure(e: ApolloException) {

    }
}
