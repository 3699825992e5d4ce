/*
 * Copies five notification toggles from the profile's settings into a SharedPreferences editor and
 * returns the editor for the caller to commit or apply.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences
import app.graphql.UserProfileQuery

internal class FeedingPreferencesWriter(private val feedingSettings: UserProfileQuery.NotificationSettings) :
    (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        // A null setting is stored as true, so each notification defaults to on when the profile
        // leaves it out.
        editor.putBoolean("bottle_feeding", feedingSettings.bottleFeedNotification() ?: true)
        editor.putBoolean("breastfeeding", feedingSettings.breastFeedNotification() ?: true)
        editor.putBoolean("smart_pump", feedingSettings.smartpumpNotification() ?: true)
        editor.putBoolean("non_smart_pump", feedingSettings.nonSmartpumpNotification() ?: true)
        return editor.putBoolean("water", feedingSettings.waterIntakeNotification() ?: true)
    }
}
