/*
 * A singleton observer that casts each emitted value to SyncResult? and branches on SyncSuccess,
 * SyncError or anything else, including null. No branch takes any action.
 */
package com.zaldetec.babyapp.ui.activites

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess

object ProfileStateObserver : Observer<Any?> {
    override fun onChanged(syncResult: Any?) {
        // A non-null value that is not a SyncResult throws ClassCastException at this cast.
        when (syncResult as SyncResult?) {
            is SyncSuccess<*> -> {
            }
            is SyncError -> {
            }
            else -> {
            }
        }
    }
}
