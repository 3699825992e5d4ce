/*
 * Handles the outcome of saving a growth entry: success logs an analytics event and opens the
 * congratulations screen with the growth label and baby id as extras, while an error shows a
 * generic failure alert and restores the edit controls for another attempt.
 */
package com.zaldetec.babyapp.ui.activites.growth

import android.os.Bundle
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import com.zaldetec.babyapp.util.AnalyticsHelper

internal class SaveResultObserver(private val activity: GrowthActivity): Observer<SyncResult> {

    override fun onChanged(result: SyncResult) {
        when (result) {
            is SyncSuccess<*> -> {
                // The keys "activity" and "baby_id" carry the extras handed to the congratulations
                // screen.
                val params = Bundle().also {
                    it.putString("activity", activity.getString(R.string.growth_label))
                    it.putString("baby_id", activity.babyId)
                }
                AnalyticsHelper.withFirebaseAnalytics {
                    logEvent("sessions_end_baby_new_diaper", null)
                }
                activity.startActivityFromLeft(CongratulationsActivity::class.java, params)
            }
            is SyncError -> {
                activity.showAlertDialog(activity.getString(R.string.error_unable_to_process))
                activity.showEditControls()
            }
        }
    }
}
