package com.zaldetec.babyapp.repository

import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.logErrorTag

/**
 * Only logs each result and passes nothing on, so callers get no failure or response back from
 * this callback.
 */
class LoggingCallback internal constructor() : app.graphql.F2.a.d_2.a(){
    override fun onFailure(e: ApolloException) {
        logErrorTag("DATA mutation","On Failure "+e)
    }

    override fun onResponse(response: app.graphql.F2.a.f.k_2) {
        logErrorTag("DATA Response","On Success "+response.a()+"  and error is "+response.c())
    }
}
