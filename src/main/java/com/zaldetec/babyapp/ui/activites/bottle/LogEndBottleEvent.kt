package com.zaldetec.babyapp.ui.activites.bottle

import com.google.firebase.analytics.FirebaseAnalytics

internal object LogEndBottleEvent : (FirebaseAnalytics) -> Unit {

    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
        firebaseAnalytics.logEvent("sessions_end_baby_new_bottle", null)
    }
}
