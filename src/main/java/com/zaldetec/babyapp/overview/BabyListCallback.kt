package com.zaldetec.babyapp.overview

import app.graphql.UserProfileQuery
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.BabyPreferences
import app.graphql.F2.a.d_2
import app.graphql.F2.a.f.k_2

class BabyListCallback : d_2.a<UserProfileQuery.Data>() {
    /**
     * Saves whatever babies the response holds; a missing user or baby list passes null on to
     * saveBabies.
     */
    override fun onResponse(response: k_2<UserProfileQuery.Data>) {
        BabyPreferences.saveBabies(response.a()?.getUser()?.getBaby())
    }

    /**
     * A failure is ignored and the saved babies stay as they were.
     */
    override fun onFailure(e: ApolloException) {

    }
}
