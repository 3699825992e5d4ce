/*
 * Logs Firebase Analytics' new-reminder session event for a baby or for the mom, depending on
 * which of the two shared instances is invoked.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import com.google.firebase.analytics.FirebaseAnalytics

class ReminderAnalyticsLogger private constructor(
    private val caseIndex: Int
) : Function1<FirebaseAnalytics, Unit> {

    override fun invoke(analytics: FirebaseAnalytics) {
        // Index 0 is babyLogger; any other index logs the mom event.
        if (caseIndex == 0) {
            analytics.logEvent("sessions_baby_new_reminder", null)
        } else {
            analytics.logEvent("sessions_mom_new_reminder", null)
        }
    }

    companion object {
        val babyLogger = ReminderAnalyticsLogger(0)
        val momLogger = ReminderAnalyticsLogger(1)
    }
}
