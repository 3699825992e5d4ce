/*
 * Applies a fetched user profile to the settings screen and local storage on success, ignoring
 * errors and null.
 */
package com.zaldetec.babyapp.ui.activites.settings

import androidx.lifecycle.Observer
import app.graphql.UserProfileQuery
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.BabyPreferences

internal class UserProfileObserver(private val activity: SettingsActivity) : Observer<SyncResult> {
    override fun onChanged(it: SyncResult?) {
        when (it) {
            is SyncSuccess<*> -> {
                // The data cast allows null, so a missing payload skips every save below except
                // the unit.
                var userProfile = (it.response as Response<*>).data as UserProfileQuery.Data?

                userProfile?.user?.notificationSettings?.apply {
                    AppPreferences.instance.edit(SaveNotificationSettingsAction(this))
                }

                userProfile?.user?.apply {
                    // Only a non-empty baby list is bound, saved and refreshed. An empty or null
                    // list leaves existing babies untouched.
                    if (baby != null && baby?.size!! > 0) {
                        val babies = baby?.toMutableList()
                        activity.bindBabyProfiles(babies!!)
                        BabyPreferences.instance.saveBabies(babies)
                        activity.refreshBabyImages()
                    }
                }
                // Called on every success, so a missing user or unit passes null.
                BabyPreferences.instance.saveMeasuringUnit(userProfile?.user?.unit)
            }
            is SyncError -> {}
            null -> {}
        }
    }
}
