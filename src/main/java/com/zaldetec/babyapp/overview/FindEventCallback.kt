package com.zaldetec.babyapp.overview

import app.graphql.GetUserRemindersQuery
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.logErrorTag
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response

/**
 * Collects the alarm request ids of only the user reminders whose babyId equals [babyId]; onItem
 * receives the failure before completion.
 */
class FindEventCallback(private val viewModel: DeleteBabyViewModel,
                        private val onItem : (exception: ApolloException) -> Unit,
                        private val onComplete : () -> Unit,
                        private val babyId: String) : GraphQLCall.Callback<GetUserRemindersQuery.GetUserRemindersData>()
{
    override fun onResponse(response: Response<GetUserRemindersQuery.GetUserRemindersData>)
    {
        response.data()?.userReminders?.forEach {
            // Reminders without a babyId never match, even if [babyId] is empty.
            if(it.babyId != null && it.babyId == babyId)
            {
                viewModel.collectRequestIds(it.startDate, it.endDate, it.eventTime, it.recurring ?: false, it.activityType)
            }
        }
        onComplete.invoke()
    }

    override fun onFailure(e: ApolloException)
    {
        logErrorTag(viewModel.tag, e.printStackTrace().toString())
        onItem.invoke(e)
        // Completion still runs after failure, after onItem has seen the exception.
        onComplete.invoke()
    }
}
