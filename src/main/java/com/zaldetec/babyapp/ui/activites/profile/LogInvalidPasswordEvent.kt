/*
 * Logs a user_invalid_password event with no parameters to the given Firebase Analytics instance.
 */
package com.zaldetec.babyapp.ui.activites.profile

import com.google.firebase.analytics.FirebaseAnalytics

internal object LogInvalidPasswordEvent:Function1<FirebaseAnalytics, Unit>{
    override fun invoke(it: FirebaseAnalytics) {
        it.logEvent("user_invalid_password", null)
    }
}
