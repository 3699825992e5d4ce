/*
 * Stateless function object that logs the timeline session detail event, with no parameters, to
 * the given analytics instance.
 */
package com.zaldetec.babyapp.ui.dashboard

import com.google.firebase.analytics.FirebaseAnalytics

object SessionDetailLogger : Function1<FirebaseAnalytics, Unit> {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("timeline_view_session_detail", null)
    }

}
