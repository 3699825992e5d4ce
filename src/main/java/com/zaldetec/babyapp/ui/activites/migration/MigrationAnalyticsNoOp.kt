package com.zaldetec.babyapp.ui.activites.migration

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics callback that does nothing.
 */
internal object MigrationAnalyticsNoOp: (FirebaseAnalytics) -> Unit {
    /** The callback itself, for callers that reach it as `MigrationAnalyticsNoOp.instance`. */
    val instance: MigrationAnalyticsNoOp
        get() = this

    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
    }
}
