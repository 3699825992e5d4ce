/*
 * Logs the analytics event dashboard_add_entry with no parameters when invoked on a
 * FirebaseAnalytics instance; the companion holds one shared instance.
 */
package com.zaldetec.babyapp.ui.activites

import com.google.firebase.analytics.FirebaseAnalytics

internal class AddEntryEventLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("dashboard_add_entry", null)
    }

    companion object {
        /** The logger the add-entry button passes to AnalyticsHelper. */
        @JvmField
        val LOG_ACTION = AddEntryEventLogger()
    }
}
