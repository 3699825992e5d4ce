/*
 * Reacts to the result of declining migration. For any result it hides the reject loader and shows
 * the reject button. On success it turns off show_migration and opens the baby profile screen as a
 * sign-up with the back stack cleared. On error it re-enables both buttons and shows a toast.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.profile.BabyProfileActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import android.widget.ProgressBar

internal class MigrationRejectStateObserver<T>(private val activity: MigrationAcitvity) : Observer<T> {

    override fun onChanged(syncResult: T) {
        // Unchecked cast; any other type throws ClassCastException.
        val result = syncResult as SyncResult

        val vLoader = activity.findViewById<ProgressBar>(R.id.pbRejectMig)
        vLoader.visibility = View.GONE

        val btnReject = activity.findViewById<MaterialButton>(R.id.btn_dontwishtoFetch)
        btnReject.visibility = View.VISIBLE

        // Results other than SyncSuccess or SyncError only get the loader and button reset.
        if(result is SyncSuccess<*>) {

            AnalyticsHelper.withFirebaseAnalytics(BabyProfileAnalyticsNoOp.instance)
            AppPreferences.edit(ShowMigrationFalseEditor.instance)

            val bundle = Bundle().apply {
                putBoolean("is_sign_up", true)
            }

            activity.launchActivityWithClearStack(BabyProfileActivity::class.java, bundle)

        } else if(result is SyncError) {

            // Both choice buttons are re-enabled after a failure, so either option can be tried
            // again.
            val btnReject = activity.findViewById<MaterialButton>(R.id.btn_dontwishtoFetch)
            btnReject.isEnabled = true

            val btnContinue = activity.findViewById<MaterialButton>(R.id.btnSubmit)
            btnContinue.isEnabled = true

            weChatAuthService.showToast(activity, activity.getString(R.string.alert_something_went_wrong), 1)
        }
    }
}
