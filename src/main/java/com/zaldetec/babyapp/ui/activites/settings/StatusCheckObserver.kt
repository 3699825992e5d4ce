/*
 * Singleton observer that receives status-check results and takes no action on any of them.
 */
package com.zaldetec.babyapp.ui.activites.settings

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess

internal object StatusCheckObserver : Observer<SyncResult> {
    override fun onChanged(it: SyncResult?) {
        // Success, error and null each fall into an empty branch.
        when (it) {
            is SyncSuccess<*> -> {}
            is SyncError -> {}
            null -> {}
        }
    }

    /** The object itself, as the settings screen names it. */
    val INSTANCE: StatusCheckObserver
        get() = this
}
