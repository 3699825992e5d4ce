/*
 * Shared function object whose invoke takes a FirebaseAnalytics and does nothing with it.
 */
package com.zaldetec.babyapp.ui.activites.migration

import com.google.firebase.analytics.FirebaseAnalytics

internal class MigrationAnalyticsNoOp2 private constructor() : (FirebaseAnalytics) -> Unit {

    override fun invoke(p1: FirebaseAnalytics) {}

    companion object {
        val instance = MigrationAnalyticsNoOp2()
    }
}
