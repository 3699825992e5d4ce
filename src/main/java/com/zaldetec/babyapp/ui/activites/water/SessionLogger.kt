/*
 * Logs the sessions_mom_new_water event, with no parameters, to the FirebaseAnalytics it is
 * invoked with.
 */
package com.zaldetec.babyapp.ui.activites.water

import com.google.firebase.analytics.FirebaseAnalytics

internal object SessionLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("sessions_mom_new_water", null)
    }
}
