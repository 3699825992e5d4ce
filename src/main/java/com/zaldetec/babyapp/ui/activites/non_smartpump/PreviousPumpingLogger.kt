/*
 * When invoked, sends one Firebase Analytics event, session_log_previous_pumping, with no
 * parameters.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

import com.google.firebase.analytics.FirebaseAnalytics

object PreviousPumpingLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("session_log_previous_pumping", null)
    }
}
