/*
 * Signs the user out when invoked. It runs the analytics helper with a callback that does nothing,
 * clears the network view model's user data, and signs out through weChatAuthService. It then
 * refreshes the settings activity's pump label.
 */
package com.zaldetec.babyapp.ui.activites.settings

import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences

internal class SignOutAction(private val activity: SettingsActivity) : Function0<Unit> {

    override operator fun invoke() {
        AnalyticsHelper.withFirebaseAnalytics(AnalyticsPropertyNoOp)
        activity.networkViewModel.setUserData(null)
        weChatAuthService.signOut(activity)
        activity.refreshPumpLabel()
    }
}
