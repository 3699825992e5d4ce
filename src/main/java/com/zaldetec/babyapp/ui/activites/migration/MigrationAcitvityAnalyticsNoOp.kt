/*
 * A FirebaseAnalytics callback that ignores its argument and does nothing when invoked.
 */
package com.zaldetec.babyapp.ui.activites.migration

import com.google.firebase.analytics.FirebaseAnalytics

internal object MigrationAcitvityAnalyticsNoOp: (FirebaseAnalytics) -> Unit {
    override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
    }
}
