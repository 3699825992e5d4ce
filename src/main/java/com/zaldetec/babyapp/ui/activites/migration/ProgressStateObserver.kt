/*
 * Reads the user profile query result and routes on the overall migration state. Completed opens
 * the baby profile as a sign-up, and in progress calls scheduleRedirect. To-do, rejected or
 * not-required shows the continue button and records that in preferences. A failed sync shows an
 * alert whose confirm action does nothing.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.profile.BabyProfileActivity
import com.zaldetec.babyapp.util.AppPreferences
import app.baby.TaskStatus
import app.graphql.UserProfileQuery as GetUserProfileQuery

internal class ProgressStateObserver<T>(private val activity: MigrationProgressActivity) : Observer<T> {

    override fun onChanged(syncResult: T) {
        // Unchecked cast; a value that is not a SyncResult throws ClassCastException.
        val result = syncResult as SyncResult

        if (result is SyncSuccess<*>) {
            // Also unchecked: the success payload is assumed to be a Response of the user profile
            // query data.
            val response = result.response as Response<GetUserProfileQuery.Data>
            val res = response.data()
            // The safe calls make status null if the data, user, migration status or overall
            // status is missing, and then nothing happens.
            val status = res?.user()?.migrationStatus()?.overallStatus()?.state()

            if (status != null) {
                // Used as a statement, so any TaskStatus value not listed is ignored.
                when (status) {
                    TaskStatus.COMPLETED -> {
                        //navigation to the baby profile screen
                        val bundle = Bundle().apply {
                            putBoolean("is_sign_up", true)
                        }
                        activity.launchActivityWithClearStack(
                            BabyProfileActivity::class.java,
                            bundle
                        )
                    }
                    TaskStatus.INPROGRESS -> activity.scheduleRedirect()
                    TaskStatus.TODO, TaskStatus.REJECTED, TaskStatus.NOT_REQUIRED -> {
                        //show the continues fab on screen
                        val mbHome = activity.findViewById<FloatingActionButton>(R.id.mbContinue)
                        mbHome.visibility = View.VISIBLE

                        AppPreferences.edit(ShowContinueButtonEditor.instance)
                    }
                }
            }
        } else if (result is SyncError) {
            activity.showAlert(activity.getString(R.string.alert_something_went_wrong),
                positiveAction = NoOpAction.instance
            )
        }
    }
}
