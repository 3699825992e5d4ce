/*
 * Function object that logs the dashboard_mom_baby_toggle Firebase Analytics event with no
 * parameters.
 */
package com.zaldetec.babyapp.ui.dashboard

import com.google.firebase.analytics.FirebaseAnalytics

internal object MomBabyToggleLogLambda : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("dashboard_mom_baby_toggle", null)
    }

}
