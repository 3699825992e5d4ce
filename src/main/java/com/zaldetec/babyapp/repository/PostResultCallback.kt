/*
 * Relays the outcome of a DeleteBabyMutation to liveData, exceptions through postError and
 * responses through postResponse, and makes no change to the cache itself.
 */
package com.zaldetec.babyapp.repository

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import app.graphql.DeleteBabyMutation
import graphql.common.extensions.livedata.postError
import graphql.common.extensions.livedata.postResponse

class PostResultCallback(private val liveData: MutableLiveData<SyncResult>) : GraphQLCall.Callback<DeleteBabyMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: Response<DeleteBabyMutation.Data>) {
        response.postResponse(liveData)
    }
}
