/*
 * Starts AppSync queries and one mutation for event history and the user's volume unit. Each
 * method hands the caller a fresh LiveData that receives a SyncResult once the asynchronous call
 * finishes. Every method builds a query, picks a fetch policy, enqueues a callback and returns the
 * LiveData at once. Callers must therefore observe it rather than read its value straight away.
 * The inline profile callback delivers through postValue, which allows delivery from a background
 * thread.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import app.graphql.GetHistoryQuery
import app.graphql.GetUserEventsOnDateQuery
import app.graphql.GetUserOverviewHistoryQuery
import app.graphql.UpdateMetricUnitMutation
import app.graphql.UserProfileQuery
import app.baby.ActivityExportRequest
import app.baby.VolumeUnit

object SyncRepository {
    @JvmStatic
    fun fetchByDate(date: String): LiveData<SyncResult> {
        val liveData = MutableLiveData<SyncResult>()

        // CACHE_FIRST answers from the local cache when it holds this date's events and goes to
        // the network otherwise. The let discards enqueue's result and returns the LiveData.
        return AppSyncClientHolder.getClient().query(GetUserEventsOnDateQuery.builder()
        .date(date)
        .build())
        .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
                .enqueue(LiveDataCallback(liveData))
                .let { liveData }
    }

    @JvmStatic
    fun updateMeasuringUnit(measuringUnit: VolumeUnit): LiveData<SyncResult> {
        val liveData = MutableLiveData<SyncResult>()

        // The unit mutation only logs its result, and the profile query below is started right
        // after it without waiting for it.
        AppSyncClientHolder.getClient().mutate(UpdateMetricUnitMutation.builder()
                .unit(measuringUnit)
                .build())
                .enqueue(LoggingCallback())

        // The same query is used to read the profile and to write the updated copy back to the cache
        val query = UserProfileQuery.builder().build()
        // The NETWORK_ONLY HTTP policy makes this profile read go to the server. The returned user
        // is then copied with measuringUnit in the unit position and written back to the cache, so
        // later cached profile reads see the new unit.
        AppSyncClientHolder.getClient().query(query)
                .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                .enqueue(object : ApolloCall.Callback<UserProfileQuery.Data>() {
                    override fun onFailure(e: ApolloException) {
                        liveData.postValue(OnAppSyncError(e))
                    }

                    override fun onResponse(response: Response<UserProfileQuery.Data>) {
                        // When the response carries no user, nothing is posted and the LiveData
                        // never receives a value.
                        response.data()?.user?.let { user ->
                            val data = UserProfileQuery.Data(UserProfileQuery.GetUser(
                                    user.typename,
                                    user.id,
                                    user.firstName,
                                    user.lastName,
                                    user.email,
                                    measuringUnit,
                                    user.baby,
                                    user.lastActivity,
                                    user.country,
                                    user.timezone,
                                    user.connectedPumps,
                                    user.activePumpSlNo,
                                    user.notificationSettings,
                                    user.migrationStatus))

                            AppSyncClientHolder.getClient().store.write(query, data).enqueue(null)
                            liveData.postValue(OnAppSyncSuccess(response))
                        }
                    }
                })

        return liveData
    }

    @JvmStatic
    fun fetchByDateRange(params: Map<String, String>): LiveData<SyncResult> {
        // A missing key gives null, which is passed into the query builder unchanged.
        val startDate = params["startDate"]
        val endDate = params["endDate"]

        val liveData = MutableLiveData<SyncResult>()

        val query = GetUserOverviewHistoryQuery.builder()
                .startDate(endDate)
                .endDate(startDate)
                .build()

        // NETWORK_ONLY skips any cached overview and always asks the server.
        AppSyncClientHolder.getClient().query(query)
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(LiveDataCallback(liveData))

        return liveData
    }

    @JvmStatic
    fun fetchByFilter(params: ActivityExportRequest): LiveData<SyncResult> {
        val liveData = MutableLiveData<SyncResult>()

        val query = GetHistoryQuery.builder()
                .historyInput(params)
                .build()

        // The export request is passed whole as the history input and is always fetched from the
        // network.
        AppSyncClientHolder.getClient().query(query)
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(LiveDataCallback(liveData))

        return liveData
    }
}
