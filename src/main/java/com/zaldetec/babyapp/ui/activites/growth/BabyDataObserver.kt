/*
 * Reacts to the result of the baby sync started by the save and delete click listeners, which
 * first store the pending action in activity.callback. A failed sync and a successful one with
 * usable data both run that stored action, so the save or delete still goes ahead when the sync
 * itself errors. A response carrying errors or no data instead restores the edit controls and
 * shows an alert whose OK button closes the activity.
 */
package com.zaldetec.babyapp.ui.activites.growth

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import app.graphql.GetBabyQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.BabyRepository
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.getErrorMessage

internal class BabyDataObserver(@JvmField val activity: GrowthActivity): Observer<SyncResult> {

    override fun onChanged(result: SyncResult) {
        when (result) {
            is SyncError -> {
                activity.callback.invoke()
            }
            is SyncSuccess<*> -> {
                // Unchecked cast: every SyncSuccess reaching this observer is assumed to wrap a
                // GetBabyQuery response.
                val response = result.response as Response<GetBabyQuery.Data>
                when {
                    response.hasErrors() -> {
                        // Refetches the baby and the user's reminders from the network only,
                        // skipping the cache, before the error is reported.
                        BabyRepository.getWithFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        BabyRepository.getUserReminders(AppSyncResponseFetchers.NETWORK_ONLY)
                        activity.showEditControls()
                        activity.showAlertDialog(
                            message = getErrorMessage(response.errors(), activity),
                            positiveText = activity.getString(R.string.alert_ok),
                            positiveListener = {
                                activity.finish()
                            })
                    }
                    response.data() == null -> {
                        activity.showEditControls()
                        activity.showAlertDialog(
                            message = activity.getString(R.string.baby_not_found_alert_msg),
                            positiveText = activity.getString(R.string.alert_ok),
                            positiveListener = {
                                activity.finish()
                            })
                    }
                    else -> {
                        activity.callback.invoke()
                    }
                }
            }
        }
    }
}
