/*
 * Reacts to each linksResult emission by unlocking the identify-pump buttons and, when store links
 * were fetched, pointing and labelling them for the device's country. A SyncSuccess is unwrapped
 * as an Apollo Response into GetLinksByCodeQuery.Data, then linksByCode2, then pump. The
 * localeCountry branch copies chosen link fields into the fragment's amazonUrl and insuranceUrl
 * and sets which buttons show and what they say. A SyncError shows both buttons with their current
 * text and the remote-config URLs the fragment already holds.
 */
package com.zaldetec.babyapp.ui.identifypump

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.Country
import com.zaldetec.babyapp.util.localeCountry

import com.apollographql.apollo.api.Response
import app.graphql.GetLinksByCodeQuery

/**
 * Any T is accepted; values that are neither SyncSuccess nor SyncError only re-enable the buttons.
 */
internal class IdentifyStateObserver<T>(val fragment: IdentifyPumpFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Runs on every emission, success or error, so buttons the fragment made unclickable
        // accept taps from the first result onward, even when the steps below leave them hidden.
        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).isClickable = true
        fragment.requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).isClickable = true
        when (t) {
            is SyncSuccess<*> -> {
                // Each nested null check below ends the success path silently: the buttons stay as
                // they were (hidden on a first emission, yet clickable) and the URLs keep their
                // prior values.
                if (t.response != null) {
                    // Assumes response is an Apollo Response whose data is
                    // GetLinksByCodeQuery.Data; any other type makes these casts throw.
                    val getLinksByCodeQueryResponse = (t.response as Response<*>).data()
                            as GetLinksByCodeQuery.Data?
                    if (getLinksByCodeQueryResponse != null) {
                        val links = getLinksByCodeQueryResponse.linksByCode2
                        if (links != null) {
                            val linksByCodeObj = links.pump
                            if (linksByCodeObj != null) {
                                // Each market gets its own store links and button labels
                                when (localeCountry) {
                                    Country.DE -> {
                                        // The elvis keeps the earlier value when a link is null:
                                        // with insuranceLink null and the remote-config
                                        // insurance_url as its prior value, insuranceUrl stays
                                        // that remote-config value.
                                        fragment.insuranceUrl = linksByCodeObj.insuranceLink
                                                ?: fragment.insuranceUrl
                                        fragment.amazonUrl = linksByCodeObj.amazonLink
                                                ?: fragment.amazonUrl
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).visibility = View.VISIBLE
                                        // DE keeps the button's current text, adds this icon, and
                                        // shows both buttons.
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).icon = fragment.requireContext().getDrawable(R.drawable.ic_aws_logo)
                                        fragment.requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).visibility = View.VISIBLE
                                    }
                                    Country.US -> {
                                        // Same fields as DE, but only the first button shows, so
                                        // the insurance URL is stored while its view is hidden.
                                        fragment.insuranceUrl = linksByCodeObj.insuranceLink
                                                ?: fragment.insuranceUrl
                                        fragment.amazonUrl = linksByCodeObj.amazonLink
                                                ?: fragment.amazonUrl
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).visibility = View.VISIBLE
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).text = fragment.getString(R.string.identify_see_on_amazon)
                                        fragment.requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).visibility = View.GONE
                                    }
                                    Country.FR -> {
                                        // FR, BE and NL put webLink1 into the field named
                                        // amazonUrl and label the first button with the shop name
                                        // appended to identify_pump_view_on; the insurance view
                                        // stays hidden.
                                        fragment.amazonUrl = linksByCodeObj.webLink1
                                                ?: fragment.amazonUrl
                                        fragment.insuranceUrl = linksByCodeObj.insuranceLink
                                                ?: fragment.insuranceUrl
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).visibility = View.VISIBLE
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).text = fragment.getString(R.string.identify_pump_view_on) + " shop-fr.example"
                                        fragment.requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).visibility = View.GONE
                                    }
                                    Country.CN -> {
                                        // CN is the only branch that uses webLink2, stored in
                                        // insuranceUrl, and the only one that relabels both views.
                                        fragment.amazonUrl = linksByCodeObj.webLink1
                                                ?: fragment.amazonUrl
                                        fragment.insuranceUrl = linksByCodeObj.webLink2
                                                ?: fragment.insuranceUrl
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).text = fragment.getString(R.string.view_on_jd)
                                        fragment.requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).text = fragment.getString(R.string.view_on_t_mall)
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).visibility = View.VISIBLE
                                        fragment.requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).visibility = View.VISIBLE
                                    }
                                    Country.BE -> {
                                        fragment.amazonUrl = linksByCodeObj.webLink1
                                                ?: fragment.amazonUrl
                                        fragment.insuranceUrl = linksByCodeObj.insuranceLink
                                                ?: fragment.insuranceUrl
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).visibility = View.VISIBLE
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).text = fragment.getString(R.string.identify_pump_view_on) + " shop-be.example"
                                        fragment.requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).visibility = View.GONE
                                    }
                                    Country.NL -> {
                                        fragment.amazonUrl = linksByCodeObj.webLink1
                                                ?: fragment.amazonUrl
                                        fragment.insuranceUrl = linksByCodeObj.insuranceLink
                                                ?: fragment.insuranceUrl
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).visibility = View.VISIBLE
                                        fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).text = fragment.getString(R.string.identify_pump_view_on) + " shop-nl.example"
                                        fragment.requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).visibility = View.GONE
                                    }
                                    // No shop of its own (CA): both buttons stay hidden.
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
            is SyncError -> {
                // Errors fall back to the DE-style layout: both views are shown, the icon is
                // added, and the URLs are left as they were. Text set by an earlier success
                // emission is not reset.
                fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).visibility = View.VISIBLE
                fragment.requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).icon = fragment.requireContext().getDrawable(R.drawable.ic_aws_logo)
                fragment.requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).visibility = View.VISIBLE
            }
        }
    }
}
