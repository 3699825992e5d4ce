/*
 * Errors get the generic unable-to-process alert and a showProgressFor call. A successful update
 * runs four steps in order: saved toast, BabyProfileActivity.scheduleBootReminder, trackBabySave,
 * then handleBack. Results other than SyncError and SyncSuccess are ignored.
 */
package com.zaldetec.babyapp.ui.activites.profile

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess

class BabyUpdateResultObserver<T>(
    private val activity: BabyProfileActivity
) : Observer<T> {

    override fun onChanged(syncResult: T) = syncResult.let {
        // A value that is not a SyncResult throws ClassCastException here.
        it as SyncResult
        when (it) {
            is SyncError -> {
                activity.showAlert(activity.getString(R.string.error_unable_to_process))
                BabyProfileActivity.showProgressFor(activity)
            }
            is SyncSuccess<*> -> {
                weChatAuthService.showToast(activity, activity.getString(R.string.alert_baby_saved_successfully), 1)
                BabyProfileActivity.scheduleBootReminder(activity)
                BabyProfileActivity.trackBabySave(activity)
                BabyProfileActivity.handleBack(activity)
            }
            else -> {}
        }
    }
}
