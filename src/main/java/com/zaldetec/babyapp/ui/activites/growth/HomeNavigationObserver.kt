/*
 * On a successful sync it opens the home screen on a cleared back stack and closes this activity;
 * on an error it only re-enables the edit controls so the user can try again.
 */
package com.zaldetec.babyapp.ui.activites.growth

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.HomeActivity

internal class HomeNavigationObserver(private val activity: GrowthActivity): Observer<SyncResult> {

    override fun onChanged(result: SyncResult) {
        when (result) {
            is SyncSuccess<*> -> {
                activity.launchActivityWithClearStack(HomeActivity::class.java)
                activity.finish()
            }
            is SyncError -> {
                activity.showEditControls()
            }
        }
    }
}
