/*
 * Copies a fetched profile's five notification flags into preference keys on a given editor,
 * without committing them.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences
import app.graphql.UserProfileQuery

internal class SaveNotificationSettingsAction(private val notificationSettings: UserProfileQuery.NotificationSettings) : ((SharedPreferences.Editor) -> SharedPreferences.Editor) {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        // A null flag counts as enabled: a profile with bottleFeedNotification null stores
        // "bottle_feeding" as true.
        editor.putBoolean("bottle_feeding", notificationSettings.bottleFeedNotification ?: true)
        editor.putBoolean("breastfeeding", notificationSettings.breastFeedNotification ?: true)
        editor.putBoolean("smart_pump", notificationSettings.smartpumpNotification ?: true)
        editor.putBoolean("non_smart_pump", notificationSettings.nonSmartpumpNotification ?: true)
        // Returns the editor from the last put so the caller can keep chaining.
        return editor.putBoolean("water", notificationSettings.waterIntakeNotification ?: true)
    }
}
