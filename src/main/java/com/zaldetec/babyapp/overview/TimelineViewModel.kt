/*
 * Loads timeline data. loadUserData launches a coroutine that enqueues the user-events query on
 * the shared AppSync client. Each response logs the event count and then launches the
 * user-reminders query on the same main-thread scope.
 */
package com.zaldetec.babyapp.overview

import androidx.lifecycle.ViewModel
import app.graphql.UserEventsQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.AppSyncClientHolder
import com.zaldetec.babyapp.util.logErrorTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TimelineViewModel: ViewModel() {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope for later launches.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun loadUserData() {
        scope.launch { getAllUserEvents() }
    }

    private suspend fun getAllUserEvents() {

             // The async block only enqueues the query, so await resumes once the query is queued,
             // before any response arrives.
             scope.async {
                val query = UserEventsQuery.builder().build()
                AppSyncClientHolder.client
                    .query(query)
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(object : GraphQLCall.Callback<UserEventsQuery.UserEventsData>() {
                        override fun onFailure(e: ApolloException) {
                        }
                        override fun onResponse(response: Response<UserEventsQuery.UserEventsData>) {
                            logErrorTag("TIMELINE_CO", "User ${response.data()?.userEvents?.size}")
                            // With CACHE_AND_NETWORK this can run for a cached response and then a
                            // network response, which launches the reminders query each time.
                            launchReminderEvents(this@TimelineViewModel)
                        }
                    })
        }.await()
   }

    companion object {
        private fun launchReminderEvents(viewModel : TimelineViewModel)
            = viewModel.scope.launch { ReminderEventsCoroutine() }
    }
}
