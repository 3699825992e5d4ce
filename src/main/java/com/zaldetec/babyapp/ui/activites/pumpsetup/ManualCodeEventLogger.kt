/*
 * A callable handed to analytics helpers; each invocation logs "manual_code_enter" with no
 * parameters.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import com.google.firebase.analytics.FirebaseAnalytics

internal object ManualCodeEventLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("manual_code_enter", null)
    }
}
