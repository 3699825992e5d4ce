/*
 * On a SyncSuccess shows a saved toast and goes back through BabyProfileActivity.handleBack; on a
 * SyncError shows a generic unable-to-process alert and calls showProgressFor. Any other result is
 * ignored.
 */
package com.zaldetec.babyapp.ui.activites.profile

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess

class BabySaveResultObserver<T>(
    private val activity: BabyProfileActivity
) : Observer<T> {

    override fun onChanged(syncResult: T) = syncResult.let {
        // A value that is not a SyncResult throws ClassCastException here.
        it as SyncResult
        when (it) {
            is SyncSuccess<*> -> {
                weChatAuthService.showToast(activity, activity.getString(R.string.alert_baby_saved_successfully), 1)
                BabyProfileActivity.handleBack(activity)
            }

            is SyncError -> {
                // The error's own message is not shown, only the fixed string.
                activity.showAlert(activity.getString(R.string.error_unable_to_process))
                BabyProfileActivity.showProgressFor(activity)
            }

            else -> {}
        }
    }
}
