/*
 * Holds one FirebaseAnalytics instance, created from the application context the first time the
 * object is used. It runs analytics calls through that instance and tags the signed-in user.
 */
package com.zaldetec.babyapp.util

import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.ZaldetecApp
import java.util.Locale

object AnalyticsHelper {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(ZaldetecApp.applicationContext())

    @JvmStatic
    fun withFirebaseAnalytics(func: FirebaseAnalytics.() -> Unit) {
        func(analytics)
    }

    @JvmStatic
    fun setUserIdentity(email: String, userId: String) {
        // Language and country come from the device's default locale at the time of the call, not
        // from the account.
        val locale: Locale = Locale.getDefault()
        analytics.setUserProperty("User_email", email)
        analytics.setUserProperty("User_language", locale.getLanguage())
        analytics.setUserProperty("User_country", locale.getCountry())
        analytics.setUserProperty("Platform", "Android")
        analytics.setUserProperty("OS", Build.VERSION.RELEASE)
        analytics.setUserProperty("User_ID", userId)
        analytics.setUserId(userId)
    }

    /** The helper itself, for callers that reach it as `AnalyticsHelper.instance`. */
    @JvmField
    val instance: AnalyticsHelper
        = this
}
