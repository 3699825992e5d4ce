/*
 * Logs a parameterless "buy_on_amazon" event to the FirebaseAnalytics instance it is invoked with.
 */
package com.zaldetec.babyapp.ui.identifypump

import com.google.firebase.analytics.FirebaseAnalytics

internal object BuyOnAmazonLogger : (FirebaseAnalytics) -> Unit {
    override fun invoke(analytics: FirebaseAnalytics) {
        analytics.logEvent("buy_on_amazon", null)
    }
}
