/*
 * Turns the result of the baby-profile query into one of two outcomes: running
 * activity.pendingAction or stopping with an alert. A SyncError and a successful response carrying
 * data both run pendingAction. Only a response with GraphQL errors or without data stops it,
 * calling BabyProfileActivity.showProgressFor and showing an alert whose OK button does nothing.
 */
package com.zaldetec.babyapp.ui.activites.profile

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import app.graphql.GetBabyQuery
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.getErrorMessage

/**
 * Observes the result of fetching the baby profile.
 */
class BabyFetchObserver<T>(
    @JvmField val activity: BabyProfileActivity
) : Observer<T> {

    override fun onChanged(syncResult: T) = syncResult.let {
        // Throws ClassCastException for a value that is not a SyncResult; results other than
        // SyncError or SyncSuccess match neither branch and do nothing.
        syncResult as SyncResult

        if (it is SyncError) {
            activity.pendingAction.invoke()
        } else if (it is SyncSuccess<*>) {
            val response = it.response as Response<GetBabyQuery.Data>

            if (response.hasErrors()) {
                BabyProfileActivity.showProgressFor(activity)
                activity.showAlert(
                    message = response.errors().getErrorMessage(activity),
                    okButtonTitle = activity.getString(R.string.alert_ok),
                    okButtonAction = {
                    }
                )
            } else if (response.data() == null) {
                BabyProfileActivity.showProgressFor(activity)
                activity.showAlert(
                    activity.getString(R.string.baby_not_found_alert_msg),
                    okButtonTitle = activity.getString(R.string.alert_ok)
                ) {
                }
            } else activity.pendingAction.invoke()
        }
    }
}
