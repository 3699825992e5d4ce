/*
 * Function object that logs the dashboard_next_day Firebase Analytics event with no parameters.
 */
package com.zaldetec.babyapp.ui.dashboard

import com.google.firebase.analytics.FirebaseAnalytics

internal object NextDayLogLambda : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("dashboard_next_day", null)
    }
}
