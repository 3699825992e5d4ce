package com.zaldetec.babyapp.overview

import app.graphql.GetUserRemindersQuery
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.GraphQLCall.Callback as a
import com.apollographql.apollo.api.Response as k_2

/**
 * Only completion matters here; the fetched reminders are not read, the fetch just refreshes them.
 */
class RefreshRemindersCallback(private val viewModel: DeleteBabyViewModel, private val onComplete : () -> Unit) : a<GetUserRemindersQuery.GetUserRemindersData>()
{
    override fun onResponse(response: k_2<GetUserRemindersQuery.GetUserRemindersData>)
    {
        onComplete.invoke()
    }

    override fun onFailure(e: ApolloException)
    {
        // On failure onComplete is not called, so the delete chain stops here.
        viewModel.postError()
    }
}
