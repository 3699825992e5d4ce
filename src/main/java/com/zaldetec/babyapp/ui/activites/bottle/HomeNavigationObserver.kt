/*
 * Reacts to a sync result by going home on success, or by alerting and restoring the buttons on
 * error.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.HomeActivity

internal class HomeNavigationObserver(private val activity: LogBottleActivity) :
    Observer<SyncResult> {
    override fun onChanged(t: SyncResult) {
        when (t) {
            is SyncError -> {
                activity.showAlertDialog(activity.getString(R.string.error_unable_to_process))
                activity.showButtons()
            }
            is SyncSuccess<*> -> {
                // Home is opened and this screen is finished, so pressing back does not return to
                // the log form.
                activity.launchActivity(HomeActivity::class.java)
                activity.finish()
            }
        }
    }

}
