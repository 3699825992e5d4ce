/*
 * Merges one FeedingSession into the user-events list returned for a UserEventsQuery and writes
 * the merged list back to the Apollo cache under that query. The fetched events are copied, any
 * entry whose id equals the builder's id is removed, and a SmartpumpEvent wrapper built from
 * session is appended. Failures only reach liveData through postError; on success the original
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
import app.baby.FeedingSession

class SmartpumpEventCallback(
    private val query: UserEventsQuery,
    private val session: FeedingSession,
    private val builder: FeedingSession.FeedingSessionBuilder,
    private val liveData: MutableLiveData<SyncResult>
) : GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {

    override fun onFailure(e: ApolloException) {
        e.postError(liveData)
    }

    override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
        val userFeedEvents = mutableListOf<UserEventsQuery.GetUserEvent>()
        // A null data or event list leaves the copy empty, so the cache then holds only this
        // session.
        response.data()?.userEvents()?.let {
            userFeedEvents.addAll(it)
        }
        // Drop any existing copy of this event
        userFeedEvents.removeAll { userEvent -> userEvent.id() == builder.build().id() }

        // The fragment fills the ninth of eleven positional arguments, carrying left and right
        // quantities, duration, notes and previousSession alongside the repeated id, type and
        // time.
        userFeedEvents.add(
            UserEventsQuery.GetUserEvent(
                "Event",
                session.id(),
                session.activityType(),
                session.eventTime(),
                null,
                null,
                null,
                null,
                UserEventsQuery.AsSmartpumpEvent(
                    "SmartpumpEvent",
                    session.id(),
                    session.activityType(),
                    session.eventTime(),
                    session.reminderId(),
                    session.leftQuantity(),
                    session.rightQuantity(),
                    session.duration(),
                    session.notes(),
                    session.previousSession()
                ),
                null,
                null
            )
        )
        val data = UserEventsQuery.UserEventsData(userFeedEvents)
        // No callback is given to enqueue, so liveData can be notified before the write lands and
        // a failed write is not reported.
        AppSyncClientHolder.client.store.write(query, data).enqueue(null)
        response.postResponse(liveData)
    }
}
