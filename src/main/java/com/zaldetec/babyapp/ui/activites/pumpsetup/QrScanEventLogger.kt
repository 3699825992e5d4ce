/*
 * Passed to AnalyticsHelper.withFirebaseAnalytics on a matching scan; each invocation logs
 * "qr_code_scan" with no parameters.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import com.google.firebase.analytics.FirebaseAnalytics

internal object QrScanEventLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("qr_code_scan", null)
    }
}
