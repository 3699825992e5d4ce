/*
 * When the network is up, asks the view model for a network-only fetch; otherwise it calls
 * scheduleRedirect and shows a no-internet alert.
 */
package com.zaldetec.babyapp.ui.activites.migration

import cn.zaldetec.babyapp.R
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers

internal class MigrationCheckRunnable(private val activity: MigrationProgressActivity) : Runnable {

    override fun run() {
        if(activity.isNetworkAvailable()) {
            activity.getNetworkViewModel().setSmartPumpInput(AppSyncResponseFetchers.NETWORK_ONLY)

        } else {
            activity.scheduleRedirect()

            // The flag keeps repeated runs from stacking dialogs, and the negative action clears
            // it so a later run can alert again.
            if(!activity.migrationInProgress) {
                activity.migrationInProgress = true

                activity.showAlertDialog(
                    message = activity.getString(R.string.alert_check_for_internet),
                    negativeAction = { activity.migrationInProgress = false }
                )
            }
        }
    }
}
