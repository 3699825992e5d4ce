/*
 * Reacts to the result of creating a water intake entry. A sync error, or a success whose response
 * carries GraphQL errors, shows an error dialog and brings the save controls back. A clean
 * response logs an analytics event and opens the congratulations screen with a bundle describing
 * the entry. Results of any other type are ignored.
 */
package com.zaldetec.babyapp.ui.activites.water

import android.os.Bundle
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import app.graphql.CreateWaterIntakeMutation
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity

internal class CreateWaterResultObserver<T>(
    private val activity: LogWaterActivity
) : Observer<T> {

    override fun onChanged(result: T?) {
        when (result) {
            is SyncError -> {
                activity.showDialog(activity.getString(R.string.error_unable_to_process))
                activity.showSaveControls()
            }

            is SyncSuccess<*> -> {
                // The cast checks only that the payload is a Response; the data type argument is
                // erased and not verified.
                val response = result.response as Response<CreateWaterIntakeMutation.Data>
                if (response.errors().isNotEmpty()) {
                    activity.showDialog(activity.getString(R.string.error_unable_to_process))
                    activity.showSaveControls()
                } else {
                    val bundle = Bundle().apply {
                        putString("activity", activity.getString(R.string.reminder_water))
                        putLong("pump_timestamp", activity.eventTime)
                        putBoolean("from_user", activity.intent.getBooleanExtra("from_user", false))
                        // Unlike the line above, this tolerates a null intent or extras and
                        // defaults to false.
                        putBoolean("is_from_shortcut", activity.intent?.extras?.getBoolean("is_from_shortcut", false) ?: false)
                    }
                    AnalyticsHelper.withFirebaseAnalytics(SessionsEndLogger)
                    activity.startActivityFromLeft(CongratulationsActivity::class.java, bundle)

                }
            }
        }
    }
}
