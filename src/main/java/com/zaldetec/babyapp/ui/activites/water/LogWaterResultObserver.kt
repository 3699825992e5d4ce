/*
 * Handles the result of saving a water log. A sync error shows an error dialog and brings the save
 * controls back. A success launches the home screen through the activity's clear-stack helper and
 * finishes this activity. Other result types are ignored.
 */
package com.zaldetec.babyapp.ui.activites.water

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.HomeActivity

internal class LogWaterResultObserver<T>(
    private val activity: LogWaterActivity
) : Observer<T> {

    override fun onChanged(result: T?) {
        when (result) {
            is SyncError -> {
                activity.showDialog(activity.getString(R.string.error_unable_to_process))
                activity.showSaveControls()
            }
            is SyncSuccess<*> -> {
                activity.launchActivityWithClearStack(HomeActivity::class.java)
                activity.finish()
            }
        }
    }
}
