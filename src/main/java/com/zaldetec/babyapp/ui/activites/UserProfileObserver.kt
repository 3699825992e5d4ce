/*
 * Applies a fetched user profile to local state when a SyncSuccess arrives. It tags crash reports
 * and analytics with the user, saves the id and name, and passes the pump serial to HomeActivity.
 * It also stores baby and notification data and aligns the local volume unit with the server's.
 * All writes go through AppPreferences.edit with small editor objects. Results other than
 * SyncSuccess change no state.
 */
package com.zaldetec.babyapp.ui.activites

import androidx.lifecycle.Observer
import app.baby.VolumeUnit
import app.graphql.UserProfileQuery as GetUserProfileQuery
import com.apollographql.apollo.api.Response
import com.crashlytics.android.Crashlytics
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.logErrorActivity
import com.zaldetec.babyapp.units.ImperialMeasurement
import com.zaldetec.babyapp.units.MetricMeasurement
import com.zaldetec.babyapp.units.UnitSettings

class UserProfileObserver<T>(private val activity: HomeActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        // A non-null value that is not a SyncResult throws here; null falls through to the else
        // branch.
        val response = t as SyncResult?
        activity.logErrorActivity("User profile Response ")
        when (response) {
            is SyncSuccess<*> -> {
                val success: SyncSuccess<*> = response
                // This generic cast is unchecked. A null data() or user() skips all profile
                // handling below, though the final log still runs.
                val response = (success.response as Response<GetUserProfileQuery.Data>).data()
                val userProfile = response?.user()
                userProfile?.run {
                    val userId = this.id()
                    val name = this.firstName()
                    Crashlytics.setUserEmail(this.email())
                    Crashlytics.setUserIdentifier(userId)
                    AnalyticsHelper.setUserIdentity(this.email() ?: "", userId)
                    AppPreferences.edit(UserPreferenceEditor(0, userId))
                    AppPreferences.edit(UserPreferenceEditor(1, name))
                    // A missing serial is passed on as an empty string rather than null.
                    activity.handlePumpSerial(this.activePumpSlNo() ?: "")
                    // Baby data is written only when the list has at least one entry, so an empty
                    // or null list leaves stored baby data untouched.
                    this.baby()?.toMutableList()?.let {
                        if (it.isNotEmpty()) {
                            AppPreferences.edit(BabyPreferencesWriter(it))
                        }
                    }
                    this.notificationSettings()?.run {
                        AppPreferences.edit(FeedingPreferencesWriter(this))
                    }
                    // Align the local volume unit with the one stored on the server
                    val apiUnit = this.unit() ?: VolumeUnit.OZ
                    val appUnit = if (!AppPreferences.getBoolean("is_metric", false)) VolumeUnit.OZ else VolumeUnit.ML
                    // Nothing is written when the units already match. On a mismatch the
                    // preference and UnitSettings are updated together so they agree.
                    if (apiUnit != appUnit) {
                        if (apiUnit == VolumeUnit.OZ) {

                            AppPreferences.edit(MetricPreferenceEditor.IMPERIAL)
                            UnitSettings.setMeasurement(ImperialMeasurement)
                        } else {
                            AppPreferences.edit(MetricPreferenceEditor.METRIC)
                            UnitSettings.setMeasurement(MetricMeasurement)
                        }
                    }
                }
                // Runs whether or not a user was present, and logs the baby list or null.
                activity.logErrorActivity("email id -->${response?.user()?.baby()}")
            }
            else -> {
                // Other results are ignored.
            }
        }
    }
}
