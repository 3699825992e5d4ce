/*
 * Continues the caller's chain on any response, even one carrying errors or no data; a failed user
 * events query calls viewModel.postError and onComplete never runs.
 */
package com.zaldetec.babyapp.overview

import app.graphql.UserEventsQuery
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response

class RefreshEventsCallback(private val viewModel: DeleteBabyViewModel, private val onComplete : () -> Unit) : GraphQLCall.Callback<UserEventsQuery.UserEventsData>()
{
    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>)
    {
        onComplete.invoke()
    }

    override fun onFailure(e: ApolloException)
    {
        viewModel.postError()
    }
}
