/*
 * Hosts a swipeable pager that introduces each pump model and starts the data the pages rely on.
 * In onCreate it loads the Remote Config, binds the pager and its indicator, and requests pump
 * links through the view model. The adapter builds each page from three parallel lists read at the
 * same position. The link request is sent again on every resume.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import app.baby.ContentType
import cn.zaldetec.babyapp.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.identifypump.IdentifyPumpFragment
import com.zaldetec.babyapp.util.getLanguageLocale
import com.zaldetec.babyapp.util.getLocaleCountry
import com.zaldetec.babyapp.util.getRemoteConfig
import kotlinx.android.synthetic.main.activity_pump_pager.*

class IdentifyPumpPagerActivity : BaseActivity() {

    // Set only in onCreate, so reading it or remoteConfig before then throws
    // UninitializedPropertyAccessException.
    lateinit var mRemoteConfig : FirebaseRemoteConfig
        private set
    private lateinit var mNetworkViewModel : BabyViewModel

    // Entries line up by index with mPumpSubTitle and pumpImages; reordering one list without the
    // others pairs a title with the wrong image.
    private val mPumpTitle: List<String> by lazy {
        listOf(
            getString(R.string.identify_zaldetec_two),
            getString(R.string.identify_zaldetec_one)
        )
    }

    private val mPumpSubTitle: List<String> by lazy {
        listOf(
            getString(R.string.identify_lan_two_desc),
            getString(R.string.identify_lan_one)
        )
    }

    // Its size sets the page count, so both text lists need at least this many entries or getItem
    // fails with an index error.
    private val pumpImages: List<Int> by lazy {
        listOf(
            R.drawable.device_image,
            R.drawable.smartpump_first_version
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pump_pager)
        setUpToolbar(toolbar, true)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        mRemoteConfig = getRemoteConfig()
        // Passing the activity scopes the completion listener to it, so the listener is dropped
        // when the activity stops.
        mRemoteConfig.fetchAndActivate().addOnCompleteListener(this, RemoteConfigFetchListener<Boolean>(this))

        vpIdentifyPump.adapter = PumpPagerAdapter(supportFragmentManager)
        // The adapter must be set before the indicator is attached to the pager.
        inkIdentifyPump.setViewPager(vpIdentifyPump)

        mNetworkViewModel = ViewModelProviders.of(this!!).get(BabyViewModel::class.java)

        // Only this first request is guarded by the network check; the one in onResume is not.
        whenNetworkAvailable {
            mNetworkViewModel.fetchLinks(
                hashMapOf(
                "country_code" to getLocaleCountry(),
                "language_code" to getLanguageLocale(this),
                "link_type" to ContentType.PUMP
            ))
        }
    }

    /** The Remote Config the pages read their store links from. */
    val remoteConfig: FirebaseRemoteConfig
        get() = mRemoteConfig

    // onResume also runs right after onCreate, so links are requested here on every resume, first
    // start included.
    override fun onResume() {
        super.onResume()
        mNetworkViewModel.fetchLinks(
            hashMapOf(
            "country_code" to getLocaleCountry(),
            "language_code" to getLanguageLocale(this),
            "link_type" to ContentType.PUMP
        ))
    }

    /**
     * Pump Pager adapter
     */
    inner class PumpPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {


        override fun getCount(): Int {
            return pumpImages.size
        }

        /**
         * The state adapter may call this again for a position after the page was destroyed, so
         * all page data goes in the arguments bundle. For example, position 1 gets
         * smartpump_first_version, identify_zaldetec_one and identify_lan_one.
         */
        override fun getItem(position: Int): Fragment {

            // Set the pump image, title and sub-title based on "position" variable.
            val pumpImage = pumpImages[position]
            val pumpTitle = mPumpTitle[position]
            val pumpSubTitle = mPumpSubTitle[position]

            val pumpFragment = IdentifyPumpFragment()
            val args = Bundle()

            args.putInt("pump_image", pumpImage)
            args.putString("pump_name", pumpTitle)
            args.putString("pump_desc", pumpSubTitle)

            pumpFragment.arguments = args

            return pumpFragment
        }
    }
}
