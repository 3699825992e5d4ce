/*
 * Function object that logs the dashboard_previous_day Firebase Analytics event with no
 * parameters.
 */
package com.zaldetec.babyapp.ui.dashboard

import com.google.firebase.analytics.FirebaseAnalytics

internal object PreviousDayLogLambda : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("dashboard_previous_day", null)
    }
}
