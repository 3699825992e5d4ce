/*
 * Enqueues the user-reminders query on the shared AppSync client without waiting; a new
 * ReminderEventsCallback receives the results.
 */
package com.zaldetec.babyapp.overview

import app.graphql.GetUserRemindersQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.zaldetec.babyapp.util.AppSyncClientHolder

fun ReminderEventsCoroutine() {
    val query = GetUserRemindersQuery.builder().build()
    // CACHE_AND_NETWORK can deliver a cached response and then a network response, so the callback
    // may run twice.
    AppSyncClientHolder.client
        .query(query)
        .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
        .enqueue(ReminderEventsCallback())
}
