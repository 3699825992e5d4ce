/*
 * Handles a sync result on the settings screen. An error shows the unable-to-process alert, while
 * a success clears the stored pump serial through ClearPumpSerialAction.
 */
package com.zaldetec.babyapp.ui.activites.settings

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.AppPreferences

internal class SettingsErrorObserver(private val activity: SettingsActivity) : Observer<SyncResult> {
    override fun onChanged(it: SyncResult?) {
        when (it) {
            is SyncError -> activity.showAlert(activity.getString(R.string.error_unable_to_process))
            // A null value is ignored, leaving both the alert and the stored serial untouched.
            null -> {}
            is SyncSuccess<*> -> AppPreferences.instance.edit(ClearPumpSerialAction)
        }
    }
}
