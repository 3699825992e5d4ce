package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import app.graphql.DeleteBabyMutation
import graphql.common.extensions.livedata.postError
import graphql.common.extensions.livedata.postResponse

/**
 * Forwards a DeleteBabyMutation result or failure to liveData unchanged; it does not touch the
 * cache.
 */
class PostResultCallback(private val liveData: MutableLiveData<Any>) : app.graphql.F2.a.d_2.a<DeleteBabyMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: app.graphql.F2.a.f.k_2<DeleteBabyMutation.Data>) {
        response.postResponse(liveData)
    }
}
