/*
 * Two fixed instances, each a function from FirebaseAnalytics to Unit, that callers pass around as
 * values. The private constructor means no other event name can be made.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the event for a reminder being saved: babyLogger for a baby reminder, momLogger for a user
 * (mom) reminder.
 */
class SaveReminderAnalyticsLogger private constructor(
    private val eventName: String
) : Function1<FirebaseAnalytics, Unit> {

    override fun invoke(analytics: FirebaseAnalytics) {
        // A null bundle logs the event with no parameters.
        analytics.logEvent(eventName, null)
    }

    companion object {
        val babyLogger = SaveReminderAnalyticsLogger("sessions_end_baby_new_reminder")
        val momLogger = SaveReminderAnalyticsLogger("sessions_end_mom_new_reminder")
    }
}
