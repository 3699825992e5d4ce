/*
 * A callable handed to analytics helpers; each invocation logs "new_user_1_connected" with no
 * parameters.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import com.google.firebase.analytics.FirebaseAnalytics

internal object NewUser1ConnectedLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("new_user_1_connected", null)
    }
}
