/*
 * A FirebaseAnalytics callback that ignores its argument and does nothing.
 */
package com.zaldetec.babyapp.ui.activites.settings

import com.google.firebase.analytics.FirebaseAnalytics

internal object AnalyticsPropertyNoOp : Function1<FirebaseAnalytics, Unit> {

    override operator fun invoke(fa: FirebaseAnalytics) = Unit
}
