/*
 * Used as the last refresh step: any response from the user reminders query runs onComplete,
 * whatever its content, while a failure hands off to viewModel.postError instead of completing.
 */
package com.zaldetec.babyapp.overview

import app.graphql.GetUserRemindersQuery
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response

class RefreshRemindersCallback(private val viewModel: DeleteBabyViewModel, private val onComplete : () -> Unit) : GraphQLCall.Callback<GetUserRemindersQuery.GetUserRemindersData>()
{
    override fun onResponse(response: Response<GetUserRemindersQuery.GetUserRemindersData>)
    {
        onComplete.invoke()
    }

    override fun onFailure(e: ApolloException)
    {
        viewModel.postError()
    }
}
