/*
 * Handles a tap on one of the two store buttons of a pump page. The index given at construction
 * picks which of the fragment's links to read. The link opens in whichever app handles a VIEW
 * intent for it, and a toast appears when no app does.
 */
package com.zaldetec.babyapp.ui.identifypump

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.util.AnalyticsHelper

/**
 * The two store buttons of a pump page: index 0 opens the shop link (amazonUrl, logged as
 * "buy_on_amazon"), index 1 the second link (insuranceUrl), in the browser. A link not known yet
 * (empty) opens nothing.
 */
class IdentifyClickListener(private val index: Int, private val fragment: IdentifyPumpFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val url = when (index) {
            0 -> {
                // The tap is logged before the link is checked, so it is counted even when the
                // link is still blank and nothing opens.
                AnalyticsHelper.withFirebaseAnalytics(BuyOnAmazonLogger)
                fragment.amazonUrl
            }
            1 -> fragment.insuranceUrl
            else -> throw IllegalArgumentException("Unknown button $index")
        }
        if (url.isBlank()) return
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            weChatAuthService.showToast(fragment.requireContext(), fragment.getString(R.string.alert_something_went_wrong))
        }
    }
}
