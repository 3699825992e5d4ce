/*
 * Handles the result of the baby lookup that the save and delete click listeners start before
 * writing a feed. The pending write sits in activity.dismissAction. This observer runs it when the
 * lookup fails outright or returns baby data. When the response carries GraphQL errors or no data,
 * it holds the write back and shows an alert instead.
 */
package com.zaldetec.babyapp.ui.activites.bottle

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
import com.zaldetec.babyapp.util.logErrorActivity

internal class BabyFetchObserver(@JvmField val activity: LogBottleActivity) :
    Observer<SyncResult> {
    override fun onChanged(t: SyncResult) {
        when (t) {
            is SyncError -> {
                logErrorActivity(activity, "Baby status failure")
                // A failed lookup does not block the write: the pending save or delete still goes
                // ahead.
                activity.dismissAction.invoke()
            }
            is SyncSuccess<*> -> {
                // The payload is cast without a check to the baby query's response type.
                val response = t.response as Response<GetBabyQuery.Data>
                if (response.hasErrors()) {
                    // The buttons come back so the user can try again, and dismissAction is not
                    // run on this path.
                    activity.showButtons()

                    // Asks the repository again using the AppSync network-only response fetcher.
                    BabyRepository.getWithFetcher(AppSyncResponseFetchers.NETWORK_ONLY)

                    activity.showAlertDialog(
                        message = getErrorMessage(response.errors(), activity),
                        positiveButtonText = activity.getString(R.string.alert_ok),
                        positiveButtonAction = {

                        }
                    )
                }else if(response.data() == null){
                    // With no baby data, tapping OK closes the screen and nothing is written.
                    activity.showButtons()
                    activity.showAlertDialog(
                        message = activity.getString(R.string.baby_not_found_alert_msg),
                        positiveButtonText = activity.getString(R.string.alert_ok),
                        positiveButtonAction = {
                            activity.finish()
                        }
                    )
                }
                else {
                    activity.dismissAction.invoke()
                }
            }
        }
    }
}
