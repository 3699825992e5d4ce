/*
 * Handles the result of submitting the baby profile. Every result first re-enables the back action
 * and the fields. A SyncSuccess then schedules the boot reminder, clears files under the
 * diaper_img folder of the cache directory and opens SettingsActivity. A SyncError shows its
 * message, and only a tap on OK opens settings and finishes.
 */
package com.zaldetec.babyapp.ui.activites.profile

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity
import com.zaldetec.babyapp.util.FileCleaner

class BabyProfileResultObserver<T>(
    private val activity: BabyProfileActivity
) : Observer<T> {

    override fun onChanged(syncResult: T) = syncResult.let {
        syncResult as SyncResult

        BabyProfileActivity.setBackEnabled(activity, true)
        BabyProfileActivity.setFieldsEnabled(activity, true)

        if (it is SyncSuccess<*>) {
            BabyProfileActivity.scheduleBootReminder(activity)

            val sysrootPath = activity.cacheDir.path
            FileCleaner.deleteUnselectedBabyFiles(sysrootPath + "/diaper_img")
            activity.startActivityFromLeft(SettingsActivity::class.java)
        } else if (it is SyncError) {
            activity.showAlert(
                it.error.message,
                okButtonTitle = activity.getString(R.string.alert_ok),
                okButtonAction = {
                    activity.startActivityFromLeft(SettingsActivity::class.java)
                    activity.finish()
                }
            )
            // Runs as soon as showAlert returns, without waiting for the OK tap.
            BabyProfileActivity.showProgressFor(activity)
        }
    }
}
