/*
 * Feeds each reminder's schedule fields to the view model's collectRequestIds. A failed query is
 * only logged, so the caller's onComplete runs whether or not any ids were gathered.
 */
package com.zaldetec.babyapp.overview

import app.graphql.GetBabyRemindersQuery
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.logErrorTag
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response

/**
 * Collects the alarm request ids of each baby reminder returned, then signals completion either way.
 */
class LoadSchedulesCallback(private val viewModel: DeleteBabyViewModel, private val onComplete : () -> Unit) : GraphQLCall.Callback<GetBabyRemindersQuery.Data>()
{
    override fun onResponse(response: Response<GetBabyRemindersQuery.Data>)
    {
        // With no data or a null list, no ids are collected; a null recurring flag counts as
        // false.
        response.data()?.babyReminders2?.forEach {
            viewModel.collectRequestIds(it.startDate, it.endDate, it.eventTime, it.recurring ?: false, it.activityType)
        }
        onComplete.invoke()
    }

    override fun onFailure(e: ApolloException)
    {
        logErrorTag(viewModel.tag, e.printStackTrace().toString())
        onComplete.invoke()
    }
}
