/*
 * Singleton observer that checks whether each SyncResult is a SyncSuccess. A null result counts as
 * not successful.
 */
package com.zaldetec.babyapp.ui.dashboard

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess

internal object ProfileTypeObserver : Observer<SyncResult> {
    override fun onChanged(result: SyncResult?) {
        val isMom = result is SyncSuccess<*>

    }

}
