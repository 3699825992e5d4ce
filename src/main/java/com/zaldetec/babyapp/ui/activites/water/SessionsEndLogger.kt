/*
 * Stateless function object that logs one analytics event, with no parameters, on the
 * FirebaseAnalytics instance it is given.
 */
package com.zaldetec.babyapp.ui.activites.water

import com.google.firebase.analytics.FirebaseAnalytics

internal object SessionsEndLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("sessions_end_mom_new_water", null)
    }
}
