package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import app.graphql.callback.livedata.LiveDataPublisher
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.logErrorTag

// Logs each result and hands it on to the given LiveData
class LiveDataCallback internal constructor(private val liveData: MutableLiveData<SyncResult>) : app.graphql.F2.a.d_2.a(){
    /**
     * Logs first, then publishes the exception into the LiveData.
     */
    override fun onFailure(e: ApolloException) {
        logErrorTag("DATA mutation","On Failure "+e)
        LiveDataPublisher.publish(e,liveData)
    }

    /**
     * The response is published even when response.c() is non-null, so observers must check it
     * themselves.
     */
    override fun onResponse(response: app.graphql.F2.a.f.k_2) {
        logErrorTag("DATA Response","On Success "+response.a()+"  and error is "+response.c())
        LiveDataPublisher.publish(response,liveData)
    }
}
