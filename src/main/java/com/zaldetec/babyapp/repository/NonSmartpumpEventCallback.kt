/*
 * Merges one FeedingActivity into the user-events list returned for a UserEventsQuery and writes
 * the merged list back to the Apollo cache under that query. The fetched events are copied, any
 * entry whose id equals the builder's id is removed, and a NonSmartpumpEvent wrapper built from
 * activity is appended. Failures only go to liveData through postError; on success the original
 * response is posted after the cache write is enqueued.
 */
package com.zaldetec.babyapp.repository

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.GraphQLCall
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.UserEventsQuery
import graphql.common.extensions.livedata.postError
import graphql.common.extensions.livedata.postResponse
import app.baby.FeedingActivity

class NonSmartpumpEventCallback(
    private val query: UserEventsQuery,
    private val activity: FeedingActivity,
    private val builder: FeedingActivity.FeedingActivityBuilder,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {

    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
        val userFeedEvents = mutableListOf<UserEventsQuery.GetUserEvent>()
        // If the response has no data or no user events, the copy starts empty and the cache ends
        // up holding only this activity.
        response.data()?.userEvents()?.let {
            userFeedEvents.addAll(it)
        }

        // Drop any existing copy of this event
        userFeedEvents.removeAll { userEvent -> userEvent.id() == builder.build().id() }

        // The fragment fills the seventh of eleven positional arguments, carrying left and right
        // quantities, duration, notes and previousSession alongside the repeated id, type and
        // time.
        userFeedEvents.add(
            UserEventsQuery.GetUserEvent(
                "Event",
                activity.id(),
                activity.activityType(),
                activity.eventTime(),
                null,
                null,
                UserEventsQuery.AsNonSmartpumpEvent(
                    "NonSmartpumpEvent",
                    activity.id(),
                    activity.activityType(),
                    activity.eventTime(),
                    activity.reminderId(),
                    activity.leftQuantity(),
                    activity.rightQuantity(),
                    activity.duration(),
                    activity.notes(),
                    activity.previousSession()
                ),
                null,
                null,
                null,
                null
            )
        )
        val data = UserEventsQuery.UserEventsData(userFeedEvents)
        // enqueue(null) supplies no callback, so a failed cache write goes unreported.
        AppSyncClientHolder.client.store.write(query, data).enqueue(null)
        response.postResponse(liveData)
    }
}
