package com.zaldetec.babyapp.ui.activites.settings

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Passed where an analytics event callback is expected but nothing should be logged.
 */
internal object AnalyticsEventNoOp : Function1<FirebaseAnalytics, Unit> {

    override operator fun invoke(fa: FirebaseAnalytics) = Unit

    /** The object itself, as the settings screen names it. */
    val INSTANCE: AnalyticsEventNoOp
        get() = this
}
