/*
 * Shows tutorial links. It sets up the toolbar with the watch_tutorials title and a settings icon
 * handled by HelpSettingsClickListener. It then observes linksResult with HelpTutorialsObserver
 * and requests links for the locale's country, the app language and the TUTORIAL link type from
 * the activity-scoped BabyViewModel. Unlike the resources screen, it fetches without checking
 * connectivity and does not retry.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.baby.ContentType
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.linksResult
import com.zaldetec.babyapp.util.getLanguageLocale
import com.zaldetec.babyapp.util.getLocaleCountry

class TutorialFragment : ToolbarFragment() {
    private lateinit var mNetworkViewModel: BabyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home_tutorial, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Activity scope means this shares its view model, and thus linksResult, with other
        // fragments of the same activity.
        mNetworkViewModel = ViewModelProviders.of(requireActivity()).get(BabyViewModel::class.java)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setUpToolbar(toolbar, false)
        requireView().findViewById<ImageView>(R.id.toolIvSettings)
            .setOnClickListener(
                HelpSettingsClickListener(
                    this
                )
            )

        requireView().findViewById<TextView>(R.id.toolTvTitle).text =
            getString(R.string.watch_tutorials)


        // Attached before the fetch so the result of the request below reaches this observer.
        mNetworkViewModel.linksResult.observe(this, HelpTutorialsObserver(this))
        // Same keys as the resources request; only link_type differs.
        mNetworkViewModel.fetchLinks(
            mapOf(
                Pair("country_code", getLocaleCountry()),
                Pair("language_code", getLanguageLocale(requireContext())),
                Pair(
                    "link_type",
                    ContentType.TUTORIAL
                )
            )
        )
    }

}
