/*
 * Supplies a shared function object whose invoke ignores the FirebaseAnalytics it receives and
 * does nothing.
 */
package com.zaldetec.babyapp.ui.activites.migration

import com.google.firebase.analytics.FirebaseAnalytics

internal class BabyProfileAnalyticsNoOp private constructor() : (FirebaseAnalytics) -> Unit {
    override fun invoke(p1: FirebaseAnalytics) {}

    companion object {
        val instance = BabyProfileAnalyticsNoOp()
    }
}
