/*
 * Runs the baby history, growth and profile GraphQL operations on the client from
 * AppSyncClientHolder and hands each outcome back through a new MutableLiveData. Every method
 * builds its operation, enqueues it and returns the LiveData at once, so callers observe it for
 * the asynchronous result instead of reading a value. Results reach that LiveData through a
 * LiveDataCallback bound to it. recordGrowthEvent also rewrites the cached event list for one baby
 * so that the list holds the new growth event.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.baby.BabyDueDate
import app.baby.BabyMeasurement
import app.baby.BabyProfile
import app.graphql.BabyOverviewHistoryQuery
import app.graphql.CreateGrowthEventMutation
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyEventsQuery.GrowthEvent as AsGrowthEvent
import app.graphql.GetBabyEventsQuery.GetBabyEvent as BabyEvent2
import app.graphql.GetGrowthHistoryQuery
import app.graphql.SaveBabiesMutation
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder

/** The baby history, growth and profile calls, called as AppSyncRepository.x. */
object AppSyncRepository {

/**
 * Reads startDate, endDate and babyId from params, and a missing date is passed on to the query
 * builder as null.
 */
fun fetchBabyEvents(params: Map<String, String>): LiveData<SyncResult> {

    val startDate = params["startDate"]
    val endDate = params["endDate"]
    val babyProfileId = params["babyId"] ?: ""
    val appSyncResult = MutableLiveData<SyncResult>()
    val builder = BabyOverviewHistoryQuery.builder()
    builder.setBabyId(babyProfileId)
    builder.setStartDate(endDate)
    builder.setEndDate(startDate)

    val query = builder.build()

    // NETWORK_ONLY makes the response come from the server rather than the local cache.
    val call = AppSyncClientHolder.getClient().query(query).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
    call.enqueue(LiveDataCallback(appSyncResult))

    return appSyncResult
}

/**
 * Sends the measurement as a mutation and, separately, queries the baby's events again. The two
 * calls are enqueued without waiting on each other, so the query result may not contain the new
 * event yet. The query callback therefore patches the list itself before caching it.
 */
fun recordGrowthEvent(growthEvent: BabyMeasurement.BabyMeasurementBuilder): LiveData<SyncResult> {
    val appSyncResult = MutableLiveData<SyncResult>()
    growthEvent.setBabyId(growthEvent.build().babyId)

    val eventData = growthEvent.build()
    val builder = GetBabyEventsQuery.builder()
    builder.setBabyId(growthEvent.build().babyId)

    val query = builder.build()

    // The mutation's outcome goes only to LoggingCallback, and appSyncResult is fed by the query
    // below.
    AppSyncClientHolder.getClient().mutate(CreateGrowthEventMutation.newBuilder().growth(eventData).build()).enqueue(LoggingCallback())
    AppSyncClientHolder.getClient()
            .query(query).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(
                    object : GraphQLCall.Callback<GetBabyEventsQuery.Data>() {
                        override fun onFailure(e: ApolloException) {
                            // Report the failure the same way as the other queries
                            val resultCallback: GraphQLCall.Callback<GetBabyEventsQuery.Data> = LiveDataCallback(appSyncResult)
                            resultCallback.onFailure(e)
                        }

                        override fun onResponse(response: Response<GetBabyEventsQuery.Data>) {
                            val list = ArrayList<BabyEvent2>()
                            response.data()?.babyEvents2()?.let { list.addAll(it) }
                            // Drops any server copy with the measurement's id before appending the
                            // locally built event, so the cached list ends with exactly one entry
                            // for it. For example, a server list [A, G] where G matches becomes
                            // [A, G'], with G' built from eventData.
                            list.removeAll { it.id() == growthEvent.build().id }
                            // If the measurement has no event time, eventTime!! throws inside this
                            // callback. In that case neither the cache write nor the LiveData
                            // update below happens.
                            val newEvent = BabyEvent2("Event",
                                    eventData.id,
                                    eventData.activityType,
                                    eventData.eventTime!!,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    AsGrowthEvent("GrowthEvent",
                                            eventData.id,
                                            eventData.activityType,
                                            eventData.eventTime!!,
                                            eventData.reminderId,
                                            eventData.height,
                                            eventData.weight,
                                            eventData.headCircumference,
                                            eventData.notes))
                            list.add(newEvent)
                            // Put the new event into the cached event list
                            val responseData = GetBabyEventsQuery.Data(list)
                            // Stores the patched list under the same query, so later cache reads
                            // of this baby's events include the new event. Passing null to enqueue
                            // leaves the write's completion unobserved.
                            AppSyncClientHolder.getClient().store.write(query, responseData).enqueue(null)
                            // Report the response the same way as the other queries
                            val resultCallback: GraphQLCall.Callback<GetBabyEventsQuery.Data> = LiveDataCallback(appSyncResult)
                            // The LiveData receives the unmodified server response, not the
                            // patched list.
                            resultCallback.onResponse(response)
                        }
                    }
            )


    return appSyncResult
}

/**
 * Fetches growth history for the given input from the network only, skipping the cache.
 */
fun fetchRecords(input: BabyDueDate): LiveData<SyncResult> {
    val appSyncResult = MutableLiveData<SyncResult>()

    val builder = GetGrowthHistoryQuery.newBuilder()
    builder.input(input)

    val call = AppSyncClientHolder.getClient().query(builder.build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
    call.enqueue(LiveDataCallback(appSyncResult))

    return appSyncResult
}

/**
 * Saves all the given profiles in one mutation. The return type is mutable, unlike in the other
 * methods.
 */
fun createBabyProfiles(babyProfileInput: List<BabyProfile>): MutableLiveData<SyncResult> {
    val appSyncResult = MutableLiveData<SyncResult>()

    val call = AppSyncClientHolder.getClient().mutate(SaveBabiesMutation.builder().baby(babyProfileInput).build())
    call.enqueue(LiveDataCallback(appSyncResult))

    return appSyncResult
}
}
