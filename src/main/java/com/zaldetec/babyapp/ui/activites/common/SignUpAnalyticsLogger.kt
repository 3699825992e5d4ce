/*
 * Function object, passed to AnalyticsHelper.withFirebaseAnalytics, that logs the
 * new_user_sign_up_complete event with no parameters.
 */
package com.zaldetec.babyapp.ui.activites.common

import com.google.firebase.analytics.FirebaseAnalytics

internal object SignUpAnalyticsLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("new_user_sign_up_complete", null)
    }
}
