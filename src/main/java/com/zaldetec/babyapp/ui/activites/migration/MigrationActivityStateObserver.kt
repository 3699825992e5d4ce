/*
 * Reacts to the result of starting a migration. Whatever the result, it first makes the submit
 * button visible and hides the loader. On success it marks migration as started in preferences and
 * moves to the progress screen. On error it re-enables both choice buttons and shows a toast.
 */
package com.zaldetec.babyapp.ui.activites.migration

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import android.view.View
import android.widget.ProgressBar

internal class MigrationActivityStateObserver<T>(private val activity: MigrationAcitvity) : Observer<T> {

    override fun onChanged(syncResult: T) {
        // Unchecked cast; a value that is not a SyncResult throws ClassCastException here.
        val result = syncResult as SyncResult

        val btnSubmit = activity.findViewById<MaterialButton>(R.id.btnSubmit)
        btnSubmit.visibility = View.VISIBLE

        val vLoader = activity.findViewById<ProgressBar>(R.id.pbInitiateMig)
        vLoader.visibility = View.GONE

        // Results that are neither SyncSuccess nor SyncError only get the button and loader reset
        // above.
        if(result is SyncSuccess<*>) {
            AnalyticsHelper.withFirebaseAnalytics(MigrationAnalyticsNoOp.instance)
            AppPreferences.edit(MigrationPrefsInitEditor.instance)
            activity.launchActivityWithClearStack(MigrationProgressActivity::class.java)

        } else if(result is SyncError) {

            val btnReject = activity.findViewById<MaterialButton>(R.id.btn_dontwishtoFetch)
            btnReject.isEnabled = true

            val btnContinue = activity.findViewById<MaterialButton>(R.id.btnSubmit)
            btnContinue.isEnabled = true

            weChatAuthService.showToast(activity, activity.getString(R.string.alert_something_went_wrong), 1)
        }
    }
}
