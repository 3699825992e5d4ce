/*
 * Writes the outcome of a GraphQL call through logErrorTag and does nothing else, using the same
 * tags and message text as LiveDataCallback but with no LiveData to update.
 */
package com.zaldetec.babyapp.repository

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.logErrorTag

class LoggingCallback internal constructor() : GraphQLCall.Callback<Any>(){
    override fun onFailure(e: ApolloException) {
        logErrorTag("DATA mutation","On Failure "+e)
    }

    override fun onResponse(response: Response<Any>) {
        logErrorTag("DATA Response","On Success "+response.data()+"  and error is "+response.errors())
    }
}
