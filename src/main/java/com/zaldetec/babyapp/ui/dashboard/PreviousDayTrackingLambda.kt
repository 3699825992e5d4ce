/*
 * Ignores the analytics instance it receives and calls AnalyticsHelper.withFirebaseAnalytics again
 * with PreviousDayLogLambda, so that nested call does the logging.
 */
package com.zaldetec.babyapp.ui.dashboard

import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.util.AnalyticsHelper

internal object PreviousDayTrackingLambda : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        AnalyticsHelper.withFirebaseAnalytics(PreviousDayLogLambda)
    }
}
