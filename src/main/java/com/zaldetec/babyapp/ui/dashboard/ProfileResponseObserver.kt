/*
 * Reacts to user profile sync results. On success, it reads the active pump serial number from the
 * profile query data and stores it in preferences through PumpSerialEditorLambda, then logs the
 * user's baby field. Every other result is ignored without any state change.
 */
package com.zaldetec.babyapp.ui.dashboard

import androidx.lifecycle.Observer
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.logErrorFragment
import app.graphql.UserProfileQuery as GetUserProfileQuery

internal class ProfileResponseObserver(private val host: DashboardFragment) : Observer<SyncResult> {
    override fun onChanged(result: SyncResult) {
        host.logErrorFragment("User profile Response ")
        when(result) {
            is SyncSuccess<*> -> {
                // The payload is cast to the Apollo response of the user profile query, and data
                // or user may be null.
                val response = result.response as Response<GetUserProfileQuery.Data>
                val serialNo = response.data?.user?.activePumpSlNo
                // A null or empty serial leaves any previously stored pump_sl_no untouched.
                if (!serialNo.isNullOrEmpty())  AppPreferences.instance.edit(
                    PumpSerialEditorLambda(
                        serialNo
                    ))
                host.logErrorFragment("email id -->"+response.data?.user?.baby)
            }
            else -> {
                // ignore error
            }
        }
    }
}
