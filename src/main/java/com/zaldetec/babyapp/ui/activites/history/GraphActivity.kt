/*
 * Shows a three-tab history screen whose tabs (week, month, three months) each hold a history
 * fragment chosen by a numeric page type. onCreate reads the title, baby id and page id from the
 * launching intent, sets the toolbar icon and title, and turns a single-digit page id into a
 * two-digit graph type. It hands that type and the baby id to GraphPagerAdapter. The adapter
 * builds each page's fragment on demand with the baby id and the tab's interval (1, 2 or 3), and
 * the tab mediator labels the same three positions.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.zaldetec.babyapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.bottlefeedgraph.BottleFeedHistoryFragment
import com.zaldetec.babyapp.ui.bottlefeedgraph.BreastfeedHistoryFragment
import com.zaldetec.babyapp.ui.bottlefeedgraph.DiaperHistoryFragment
import com.zaldetec.babyapp.ui.bottlefeedgraph.GrowthHistoryFragment
import com.zaldetec.babyapp.ui.bottlefeedgraph.PumpingHistoryFragment

class GraphActivity : BaseActivity() {
    /**
     * Read lazily on first use; a missing extra becomes an empty string, which onCreate treats as
     * "no baby" when it expands the page id.
     */
    private val mBabyId: String by lazy {
        intent?.extras?.getString("baby_id") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_graph)
        val toolHistoryIcon = findViewById<AppCompatImageView>(R.id.toolHistoryIcon)
        val titleIntent = intent.extras?.getString("title")
        // The icon is picked by comparing the title extra with localized header strings, so any
        // other title, or no title, gets the breastfeeding icon.
        val titleIcons: Int = if (titleIntent == getString(R.string.pumping_graph_header)) {
            R.drawable.ic_dashboard_non_smartpump
        } else if (titleIntent == getString(R.string.bottle_feed_graph_header)) {
            R.drawable.ic_dashboard_bottlefeeding
        } else if (titleIntent == getString(R.string.diaper_change_history)) {
            R.drawable.ic_diaper_dashboard
        } else if (titleIntent == getString(R.string.breastfeed_graph_header)) {
            R.drawable.ic_breastfeeding_dashboard
        } else {
            R.drawable.ic_breastfeeding_dashboard
        }
        toolHistoryIcon.setImageResource(titleIcons)

        val toolHistoryTitle = findViewById<TextView>(R.id.toolHistoryTitle)
        // Without a title extra the toolbar shows the bottle feed header.
        toolHistoryTitle.text =
            intent?.extras?.getString("title") ?: getString(R.string.bottle_feed_graph_header)

        val backNavigation = findViewById<AppCompatImageView>(R.id.backNavigation)
        backNavigation.setOnClickListener { super.onBackPressed() }

        val settingIcon = findViewById<AppCompatImageView>(R.id.historySettingsTool)
        settingIcon.visibility = View.INVISIBLE

        val viewPager = findViewById<ViewPager2>(R.id.graphViewPager)
        // Keeps pages up to two away from the current one alive, which with three pages keeps
        // every tab's fragment around.
        viewPager.offscreenPageLimit = 2
        // The id is 11 only when there are no extras; extras without "id" give 0 from getInt,
        // which is outside 1..9 and passes through unchanged.
        val pageType = intent.extras?.getInt("id") ?: 11
        // The history menu may send the tile's digit alone (2 pumping or bottle feed, 3
        // breastfeed, 4 diaper); the subject digit in front of it (1 mom, 2 a baby, as
        // ActionClickListener builds the id) then follows from the baby id.
        val graphType = if (pageType in 1..9) (if (mBabyId.isEmpty()) 10 else 20) + pageType else pageType
        viewPager.adapter = GraphPagerAdapter(supportFragmentManager, graphType, mBabyId)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayoutGraph)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.tab_heading_week)
                1 -> tab.text = getString(R.string.tab_header_month)
                2 -> tab.text = getString(R.string.tab_header_three_months)
            }
        }.attach()
    }

    /** The toolbar's back action. */
    fun onActionClick() {
        onBackPressed()
    }

    /**
     * Inner so it can pass the activity's lifecycle; every page gets the same page type and baby
     * id and differs only by interval.
     */
    inner class GraphPagerAdapter(fm: FragmentManager, private val pageType: Int, private val babyId: String) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> createPageFragment(pageType, babyId, 1)
                1 -> createPageFragment(pageType, babyId, 2)
                else -> createPageFragment(pageType, babyId, 3)
            }

        /**
         * Must match the three tabs labelled in onCreate and the three intervals created above.
         */
        override fun getItemCount(): Int = 3

        /**
         * Builds a new fragment on each call. The bundle is filled before the type is chosen, so
         * every fragment gets baby_id and interval, and only pumping also gets a "fragment" entry.
         */
        private fun createPageFragment(pageType: Int, babyId: String, interval: Int): Fragment {
            val bundle = Bundle().apply {
                putString("baby_id", babyId)
                putInt("interval", interval)
            }
            // The page type picks the history fragment; any other type falls back to growth history.
            val fragment = when (pageType) {
                // Only subject digit 1 reaches pumping; 22 and 32 go to bottle feed, so tile digit
                // 2 opens a different history depending on the subject.
                12 -> {
                    bundle.putString("fragment", "Pumping")
                    PumpingHistoryFragment()
                }

                22, 32 -> {
                    BottleFeedHistoryFragment()
                }

                13, 23, 33 -> {
                    BreastfeedHistoryFragment()
                }

                24, 34 -> {
                    DiaperHistoryFragment()
                }

                else -> {
                    // Reached by the default 11, by 0, and by any unlisted type such as 14 or 21.
                    GrowthHistoryFragment()
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
