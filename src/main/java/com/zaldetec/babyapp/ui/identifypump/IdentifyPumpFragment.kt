/*
 * Shows one pump's image, name and description from the fragment arguments, with two store buttons
 * whose visibility, labels and targets are settled later. In onActivityCreated it takes the
 * activity-scoped BabyViewModel, wires both buttons to IdentifyClickListener, seeds amazonUrl and
 * insuranceUrl from the host activity's remoteConfig, and disables clicks. Only for pumps whose
 * name contains "2.0" does it register an IdentifyStateObserver on linksResult, which re-enables
 * the buttons and may overwrite the two URLs. Every other pump keeps both buttons hidden.
 */
package com.zaldetec.babyapp.ui.identifypump

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import cn.zaldetec.babyapp.R

import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.linksResult
import com.zaldetec.babyapp.ui.activites.pumpsetup.IdentifyPumpPagerActivity
import com.zaldetec.babyapp.ui.dashboard.ToolbarFragment

class IdentifyPumpFragment : ToolbarFragment() {

    private lateinit var mNetworkViewModel: BabyViewModel

    var amazonUrl = ""
    var insuranceUrl = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mNetworkViewModel = ViewModelProviders.of(requireActivity()).get(BabyViewModel::class.java)

        requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).setOnClickListener(IdentifyClickListener(0, this))
        requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).setOnClickListener(IdentifyClickListener(1, this))

        (activity as IdentifyPumpPagerActivity).remoteConfig
                .apply {
                    // These values stay as the URLs whenever no fetched link replaces them;
                    // reading them requires the host to be an IdentifyPumpPagerActivity, since the
                    // cast fails otherwise.
                    amazonUrl = getString("amazon_url")
                    insuranceUrl = getString("insurance_url")
                }

        // Must come after setOnClickListener, which makes a view clickable again; until the
        // observer's first emission, taps do nothing.
        requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).isClickable = false
        requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).isClickable = false

        arguments?.let {
            requireView().findViewById<ImageView>(R.id.ivIdentifyPump).setImageResource(it.getInt("pump_image"))
            val pumpName = it.getString("pump_name")
            requireView().findViewById<TextView>(R.id.tvIdentifyPumpName).text = pumpName
            requireView().findViewById<TextView>(R.id.tvIdentifyPumpDesc).text = it.getString("pump_desc")
            // E.g. "Pump 2.0" registers the observer, while "Pump" falls to the else branch and
            // its buttons never show; a null pump_name also takes the else branch.
            if (pumpName != null && pumpName.contains("2.0")) {
                // Buttons stay hidden until the store links for this pump arrive
                requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).visibility = View.GONE
                // Observed with the view's lifecycle as owner, so the observer is removed when this
                // fragment's view is destroyed.
                mNetworkViewModel.linksResult.observe(viewLifecycleOwner, IdentifyStateObserver(this))
            } else {
                requireView().findViewById<MaterialButton>(R.id.btIdentifyAmazon).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvIdentifyPumpIns).visibility = View.GONE
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_identify_pump, container, false)
    }
}
