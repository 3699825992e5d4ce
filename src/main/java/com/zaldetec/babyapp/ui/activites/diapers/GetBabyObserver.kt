/*
 * Gates the diaper screen's save and delete on a server lookup of the baby. The click listeners
 * park their action and call fetchBaby. This observer then either releases the action with
 * runPendingAction, or restores the buttons and shows an alert. DiapersActionLambda handles the OK
 * press on that alert.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import androidx.lifecycle.Observer
import app.graphql.GetBabyQuery
import cn.zaldetec.babyapp.R
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.BabyRepository
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.restoreButtons
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.runPendingAction
import com.zaldetec.babyapp.util.getErrorMessage
import com.zaldetec.babyapp.util.logErrorActivity

/**
 * Checks that the baby still exists on the server before the pending save or delete (kept by
 * SaveClickListener or DeleteClickListener) runs. When the lookup itself fails the action runs
 * anyway; when the server reports an error or no baby, the buttons come back and the screen is
 * left after the alert (DiapersActionLambda).
 */
internal class GetBabyObserver(@JvmField val activity: DiapersActivity) : Observer<SyncResult> {
    override fun onChanged(result: SyncResult) {
        when (result) {
            is SyncError -> {
                // A failed lookup is only logged, never shown. The parked action then runs just as
                // it would offline.
                logErrorActivity(activity, "Baby status failure")
                runPendingAction(activity)
            }
            is SyncSuccess<*> -> {
                // The cast relies on this observer being attached only to fetchBaby's GetBabyQuery
                // result.
                @Suppress("UNCHECKED_CAST")
                val response = result.response as Response<GetBabyQuery.Data>
                if (response.hasErrors()) {
                    restoreButtons(activity)
                    // The cached profile may be out of date: it is fetched again.
                    BabyRepository.getWithFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    // Kind 0 here and kind 1 in the not-found case are all that tell
                    // DiapersActionLambda which alert was confirmed.
                    activity.showAlert(
                        message = getErrorMessage(response.errors(), activity),
                        positiveFunc = DiapersActionLambda(0, this)
                    )
                } else if (response.data() == null) {
                    restoreButtons(activity)
                    activity.showAlert(
                        message = activity.getString(R.string.baby_not_found_alert_msg),
                        positiveFunc = DiapersActionLambda(1, this)
                    )
                } else {
                    // Only here, with data present and no errors, does the parked save or delete
                    // run.
                    runPendingAction(activity)
                }
            }
        }
    }
}
