/*
 * Shows a plain "Success" or "Failure" alert for a settings sync result and ignores null.
 */
package com.zaldetec.babyapp.ui.activites.settings

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess

internal class SettingsResultObserver(private val activity: SettingsActivity) : Observer<SyncResult> {
    override fun onChanged(it: SyncResult?) {
        // The two outcomes pass different halves of NoOpAction2 as the alert's no callback.
        when (it) {
            is SyncSuccess<*> -> activity.showAlert("Success", noCallback = NoOpAction2.first)
            is SyncError -> activity.showAlert("Failure", noCallback = NoOpAction2.second)
            null -> {}
        }
    }
}
