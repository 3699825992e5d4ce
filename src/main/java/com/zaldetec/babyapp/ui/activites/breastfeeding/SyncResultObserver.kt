/*
 * Checks a GetBaby query result before running the activity's pending action. A sync error or a
 * clean response runs activity.pendingAction. A response with GraphQL errors or without data
 * instead shows the edit buttons and an alert whose OK button runs BreastfeedFinishAction with
 * code 0 or 1.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

import app.graphql.GetBabyQuery
import com.apollographql.apollo.api.Response

import com.zaldetec.babyapp.repository.BabyRepository
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.getErrorMessage

class SyncResultObserver(@JvmField val activity: BreastfeedReviewActivity) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // A null or non-SyncResult value makes this cast throw.
        when(val result = it as SyncResult) {
            is SyncError -> {
                // A failed sync does not block the pending action; it runs anyway.
                activity.pendingAction.invoke()
            }
            is SyncSuccess<*> -> {
                // Only the Response type is checked at run time; the GetBabyQuery.Data type
                // argument is not.
                val response = (result.response) as
                    Response<GetBabyQuery.Data>
                if (response.hasErrors()) {
                    activity.showEditButtons()
                    // Refetches the baby with a network-only fetcher, bypassing cached data,
                    // before the alert is shown.
                    BabyRepository.getWithFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    activity.showAlert(response.errors().getErrorMessage(activity),
                        okText = activity.getString(R.string.alert_ok),
                        listener = BreastfeedFinishAction(0, this))
                } else if (response.data() == null) {
                    // Missing data with no errors counts as the baby not being found, and
                    // onServiceSync runs before the alert.
                    activity.showEditButtons()
                    activity.onServiceSync()
                    activity.showAlert(
                            activity.getString(R.string.baby_not_found_alert_msg),
                            okText = activity.getString(R.string.alert_ok),
                            listener = BreastfeedFinishAction(1, this))
                } else {
                    // Only a response with data and no errors reaches the pending action.
                    activity.pendingAction.invoke()
                }
            }
        }

    }
}
