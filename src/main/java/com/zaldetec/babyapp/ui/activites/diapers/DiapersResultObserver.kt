/*
 * Reports the outcome of the delete issued through updateDiaper. Success leaves the diaper screens
 * entirely, while failure keeps the form usable.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.restoreButtons

/**
 * The result of deleting the diaper change: on success back to a cleared home stack; on failure
 * an alert, and the user stays here with the buttons restored.
 */
internal class DiapersResultObserver(private val activity: DiapersActivity) : Observer<SyncResult> {
    override fun onChanged(result: SyncResult) {
        when (result) {
            is SyncError -> {
                activity.showAlert(activity.getString(R.string.error_unable_to_process))
                restoreButtons(activity)
            }
            is SyncSuccess<*> -> {
                // finish follows the launch, so this activity ends regardless of how
                // launchActivityWithClearStack treats the current one.
                activity.launchActivityWithClearStack(HomeActivity::class.java)
                activity.finish()
            }
        }
    }
}
