/*
 * Shows resource links in a web view, requesting them from the activity-scoped BabyViewModel with
 * the locale's country, the app language and the RESOURCE link type. When offline it shows an
 * error view instead of the web container. A network callback registered in onActivityCreated and
 * unregistered in onDestroyView repeats the request when a network becomes available. Results
 * arrive through linksResult to ResourcesUrlObserver, and the companion's loadResource loads a URL
 * into mResourceView using this fragment's own clients, whose chrome client drives the pbLoading
 * bar.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.baby.ContentType
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.linksResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity
import com.zaldetec.babyapp.util.getLanguageLocale
import com.zaldetec.babyapp.util.getLocaleCountry
import com.zaldetec.babyapp.util.loadWebPage
import com.zaldetec.babyapp.util.logErrorFragment

class ResourcesFragment : ToolbarFragment() {

    /**
     * Assigned in onActivityCreated before the network callback is registered, so the callback's
     * fetch always finds it set.
     */
    lateinit var mNetworkViewModel: BabyViewModel
    /**
     * Assigned in onCreateView; calling loadResource before that throws because the lateinit
     * property is still unset.
     */
    lateinit var mResourceView: WebView

    companion object {
        // Loads the given url into the fragment's web view with its own clients
        @JvmStatic
        fun loadResource(fragment: ResourcesFragment, url: String) {
            loadWebPage(fragment.mResourceView, url, fragment.webViewClient, fragment.chromeClient)
        }
    }

    /**
     * Maps page progress to the bar: 0 shows it, 1 to 99 set its value (45 sets progress 45), and
     * 100 hides it. Lookups are null-safe, so progress reported after the view is gone is ignored.
     */
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress == 0) {
                this@ResourcesFragment.view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.VISIBLE
            } else if (1 <= newProgress && 99 >= newProgress) {
                this@ResourcesFragment.view?.findViewById<ProgressBar>(R.id.pbLoading)?.progress = newProgress
            } else if (newProgress == 100) {
                this@ResourcesFragment.view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }
        }

    }
    /**
     * One instance per fragment, handed to loadWebPage by loadResource along with chromeClient.
     */
    private val webViewClient: ResourcesWebViewClient = ResourcesWebViewClient()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_resources, container, false)

        mResourceView = view.findViewById(R.id.webResources)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this is the same view model instance other fragments of that
        // activity get.
        mNetworkViewModel = ViewModelProviders.of(requireActivity()).get(BabyViewModel::class.java)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setUpToolbar(toolbar, false)
        requireView().findViewById<ImageView>(R.id.toolIvSettings).setOnClickListener {
            (activity as BaseActivity).startActivityFromLeft(SettingsActivity::class.java)
        }

        requireView().findViewById<TextView>(R.id.toolTvTitle).text =
            getString(R.string.tool_bar_resources)

        // Only requests links when online; otherwise the error view replaces the web container
        // until the network callback below reports a network.
        if (hasInternetConnection()) {
            requireView().findViewById<View>(R.id.internet_error).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.webViewFL).visibility = View.VISIBLE

            mNetworkViewModel.fetchLinks(
                mapOf(
                    Pair("country_code", getLocaleCountry()),
                    Pair("language_code", getLanguageLocale(requireContext())),
                    Pair(
                        "link_type",
                        ContentType.RESOURCE
                    )
                )
            )

        } else {
            requireView().findViewById<View>(R.id.internet_error).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.webViewFL).visibility = View.GONE
        }

        // The fragment itself is the lifecycle owner here, so the observer stays attached until
        // the fragment, not just its view, is destroyed.
        mNetworkViewModel.linksResult.observe(this, ResourcesUrlObserver(this))

        (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                networkCallback
            )
    }

    /**
     * Unregisters before super so requireContext still returns the attached context; each view
     * creation registers the callback once in onActivityCreated.
     */
    override fun onDestroyView() {
        (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .unregisterNetworkCallback(networkCallback)
        super.onDestroyView()
    }

    /**
     * ConnectivityManager delivers these callbacks off the main thread, so view changes are posted
     * to the UI thread.
     */
    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                ThreadUtils.runOnUiThread(object : Runnable {
                    override fun run() {

                        // view may already be null if the callback fires after the view was
                        // destroyed, hence the safe calls; requireContext below needs the fragment
                        // still attached.
                        view?.findViewById<View>(R.id.internet_error)?.visibility =
                            View.GONE
                        view?.findViewById<FrameLayout>(R.id.webViewFL)?.visibility =
                            View.VISIBLE

                        // Same parameters as the first request. Registration also reports networks
                        // already connected, so when online at start this repeats the fetch made
                        // in onActivityCreated.
                        mNetworkViewModel.fetchLinks(
                            mapOf(
                                Pair("country_code", getLocaleCountry()),
                                Pair("language_code", getLanguageLocale(requireContext())),
                                Pair(
                                    "link_type",
                                    ContentType.RESOURCE
                                )
                            )
                        )
                    }
                })
            }

            // Only logs; the web container and error view keep their current visibility.
            override fun onLost(network: Network) {
                logErrorFragment(this@ResourcesFragment, "ON Network Unavaliable")
            }
        }

    /**
     * Keeps navigation inside the web view: each link is loaded into the same WebView, and
     * returning true tells it the load was handled here.
     */
    class ResourcesWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }
    }
}
