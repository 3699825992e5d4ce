/*
 * Adapts an Apollo GraphQL call callback so that each outcome, a failure or a response, is written
 * out through logErrorTag and then passed with the held MutableLiveData to
 * LiveDataPublisher.publish.
 */
package com.zaldetec.babyapp.repository

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import androidx.lifecycle.MutableLiveData
import app.graphql.callback.livedata.LiveDataPublisher
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.logErrorTag

// Logs each result and hands it on to the given LiveData
class LiveDataCallback<T> internal constructor(private val liveData: MutableLiveData<SyncResult>) : GraphQLCall.Callback<T>(){
    override fun onFailure(e: ApolloException) {
        logErrorTag("DATA mutation","On Failure "+e)
        // The whole exception is handed over, leaving its conversion into a SyncResult to the
        // publisher.
        LiveDataPublisher.publish(e,liveData)
    }

    override fun onResponse(response: Response<T>) {
        // A response carrying GraphQL errors still arrives here, so errors() is logged beside
        // data().
        logErrorTag("DATA Response","On Success "+response.data()+"  and error is "+response.errors())
        LiveDataPublisher.publish(response,liveData)
    }
}
