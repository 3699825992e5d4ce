/*
 * On a sync error, shows an alert and restores the edit buttons. On success, opens HomeActivity
 * with a cleared back stack and finishes the review screen.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.HomeActivity

class HomeNavigationObserver(private val activity: BreastfeedReviewActivity) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // A null or non-SyncResult value makes this cast throw.
        when(it as SyncResult) {
            is SyncError ->  {
                activity.showAlert(activity.getString(R.string.error_unable_to_process))
                activity.showEditButtons()
            }
            is SyncSuccess<*> -> {
                activity.launchActivityWithClearStack(HomeActivity::class.java)
                activity.finish()
            }
        }

    }
}
