package com.zaldetec.babyapp.ui.activites.bottle

import com.google.firebase.analytics.FirebaseAnalytics

internal object LogEndBottleEvent : (FirebaseAnalytics) -> Unit {

    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("sessions_end_baby_new_bottle", null)
    }

    /** The same event logger, under the name SaveBottleObserver hands to AnalyticsHelper. */
    val logAnalytics: (FirebaseAnalytics) -> Unit
        get() = this
}
