package com.zaldetec.babyapp.ui.activites.migration

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics callback that does nothing.
 */
internal object MigrationAnalyticsNoOp: (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
    }
}
