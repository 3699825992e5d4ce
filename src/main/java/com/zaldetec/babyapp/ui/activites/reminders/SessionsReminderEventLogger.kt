/*
 * A callable handed to analytics helpers; each invocation logs "sessions_reminders_open_session"
 * with no parameters.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import com.google.firebase.analytics.FirebaseAnalytics

internal object SessionsReminderEventLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("sessions_reminders_open_session", null)
    }
}
