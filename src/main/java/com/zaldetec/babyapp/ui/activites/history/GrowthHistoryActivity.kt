/*
 * Shows growth history in three tabs that cannot be swiped. Each tab holds a GrowthHistoryFragment
 * built from the launching intent's extras plus a fragment number from 1 to 3. onCreate sets up
 * the pager, its tab mediator, the toolbar icon, the title and the back listener, and it hides the
 * settings icon. GrowthPagerAdapter calls putFragmentType as each page is created.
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
import com.zaldetec.babyapp.ui.bottlefeedgraph.GrowthHistoryFragment

class GrowthHistoryActivity : BaseActivity() {
    /**
     * Puts pos under "fragment" in the bundle from intent.extras and returns that bundle; with no
     * extras nothing is written and null is returned.
     */
    fun putFragmentType(pos: Int): Bundle? {
        val bundle = intent.extras
        bundle?.putInt("fragment", pos)
        return bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_growth_history_activity)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager2)
        viewPager.offscreenPageLimit = 2
        // Tabs change only by tapping a tab, not by swiping the pager.
        viewPager.isUserInputEnabled = false
        val adapter = GrowthPagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        val tabLayout = findViewById<TabLayout>(R.id.growthTabLayout)
        // TabIconConfigurator sets up each tab for its position.
        TabLayoutMediator(tabLayout, viewPager, TabIconConfigurator).attach()
        findViewById<AppCompatImageView>(R.id.toolHistoryIcon).setImageResource(R.drawable.ic_growth_dashboard)
        findViewById<TextView>(R.id.toolHistoryTitle).text = getString(R.string.growth_history_header)
        findViewById<AppCompatImageView>(R.id.backNavigation).setOnClickListener(
            GrowthHistoryBackClickListener(
                this
            )
        )
        findViewById<AppCompatImageView>(R.id.historySettingsTool).visibility = View.INVISIBLE
    }

    inner class GrowthPagerAdapter(fm: FragmentManager) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun createFragment(position: Int): Fragment =
            when (position) {
                // Positions 0, 1 and 2 map to fragment numbers 1, 2 and 3, which newInstance
                // receives in the bundle.
                0 -> GrowthHistoryFragment.newInstance(putFragmentType(1))
                1 -> GrowthHistoryFragment.newInstance(putFragmentType(2))
                else -> GrowthHistoryFragment.newInstance(putFragmentType(3))
            }

        override fun getItemCount(): Int = 3
    }
}
