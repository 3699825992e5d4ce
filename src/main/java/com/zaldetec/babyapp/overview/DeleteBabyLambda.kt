/*
 * Runs the delete-baby flow as a chain of nested callbacks. The mutation is sent first, and only
 * its success refreshes the cached profile. That refresh cancels the matching notifications and
 * then fetches user events from the network. The events' success fetches user reminders, and the
 * reminders' success posts SyncSuccess(true). Each step starts only from the previous step's
 * completion, so a failure stops the chain there and no later query is sent.
 */
package com.zaldetec.babyapp.overview

import app.graphql.DeleteBabyMutation
import app.graphql.GetUserRemindersQuery
import app.graphql.UserEventsQuery
import app.graphql.UserProfileQuery
import cn.zaldetec.babyapp.R
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.AppSyncClientHolder
import com.zaldetec.babyapp.util.logErrorTag

internal class DeleteBabyLambda(private val action: DeleteBabyAction) : () -> Unit
{
    // Deletes the baby, then refreshes the cached profile, the user events and the user reminders in turn
    override fun invoke()
    {
        // Built before the mutation is sent but run only by DeleteBabyCallback once the delete
        // succeeds. The profile is read CACHE_ONLY, while events and reminders are fetched
        // NETWORK_ONLY, and the error message is replaced before each network refresh is sent.
        val onSuccess : () -> Unit = {
            val onBabyRefreshed : () -> Unit = {
                val notificationManager = action.viewModel.collectActiveNotifications(action.context)
                action.viewModel.requestIds.forEach {
                    // Cancels only request ids also present in notificationIds: for requestIds [5,
                    // 9] and notificationIds [9, 12], only 9 is cancelled, and with a null
                    // notification manager nothing is.
                    val pos = action.viewModel.notificationIds.indexOfFirst { id -> id == it }
                    if(pos != -1)
                    {
                        logErrorTag(action.viewModel.tag, "Canceling notification ${action.viewModel.notificationIds.elementAt(pos)}")
                        notificationManager?.cancel(action.viewModel.notificationIds.elementAt(pos))
                    }
                }
                action.viewModel.setErrorMessage(action.context.getString(R.string.alert_refresh_user_events))
                val onEventsRefreshed : () -> Unit = {
                    action.viewModel.setErrorMessage(action.context.getString(R.string.alert_refresh_user_reminders))
                    val onRemindersRefreshed : () -> Unit = { action.viewModel.result.postValue(SyncSuccess(true)) }
                    val userRemindersQuery = GetUserRemindersQuery.builder().build()
                    AppSyncClientHolder.client
                                       .query(userRemindersQuery)
                                       .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                                       .httpCachePolicy(HttpCachePolicy.NETWORK_FIRST)
                                       .enqueue(RefreshRemindersCallback(action.viewModel, onRemindersRefreshed))
                }
                val userEventsQuery = UserEventsQuery.builder().build()
                AppSyncClientHolder.client
                                   .query(userEventsQuery)
                                   .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                                   .httpCachePolicy(HttpCachePolicy.NETWORK_FIRST)
                                   .enqueue(RefreshEventsCallback(action.viewModel, onEventsRefreshed))
            }
            val userProfileQuery = UserProfileQuery.builder().build()
            AppSyncClientHolder.client
                               .query(userProfileQuery)
                               .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                               .enqueue(RefreshBabyCallback(action.viewModel, action.babyId, onBabyRefreshed))
        }
        val deleteBabyMutationRequestBuilder = DeleteBabyMutation.newBuilder()
        deleteBabyMutationRequestBuilder.babyId(action.babyId)
        val mutation = deleteBabyMutationRequestBuilder.build()
        // The mutation is the only request sent directly here; every refresh follows from its
        // callback.
        AppSyncClientHolder.client
                           .mutate(mutation)
                           .enqueue(DeleteBabyCallback(action.viewModel, action.context, onSuccess))
    }
}
