/*
 * Watches the notification-save result for the settings screen. Only a success has an effect,
 * which is logging a message through logErrorActivity. Errors and null are ignored.
 */
package com.zaldetec.babyapp.ui.activites.settings

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.util.logErrorActivity

internal class NotificationSaveObserver(private val activity: SettingsActivity) : Observer<SyncResult>{
    override fun onChanged(it: SyncResult?) {
        when(it)  {
            is SyncSuccess<*> -> logErrorActivity(activity, "Save notification successful")
            is SyncError -> {}
            null -> {}
        }
    }
}
