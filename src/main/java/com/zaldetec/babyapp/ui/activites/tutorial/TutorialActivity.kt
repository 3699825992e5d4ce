/*
 * Shows a swipeable pump tutorial with one card per page, built from three parallel lists of
 * images, titles and subtitles. The indicator is bound to the same pager. The stored pump_version
 * preference picks the list set. Version 1 uses a shorter set without the pump memory page; any
 * other value uses the default set, and an unset key reads as 2. pageCount and the adapter each
 * read the preference on every call, so they stay in step only while it does not change during the
 * screen. A button that starts a session is shown only on the last page.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.common.StartSessionActivity
import com.zaldetec.babyapp.ui.dashboard.TutorialCardItem
import com.zaldetec.babyapp.util.AppPreferences
import kotlinx.android.synthetic.main.tutorial_activity.*

class TutorialActivity : BaseActivity() {
    // Eleven entries, index-aligned with defaultTitles and defaultSubtitles. Entries 1 and 2 reuse
    // one image and differ only by subtitle. The list is lazy, so it is built on first read.
    private val defaultPictures: List<Int> by lazy {
        listOf(
            R.drawable.tutorial_pump_power,
            R.drawable.tutorial_switch_mode,
            R.drawable.tutorial_switch_mode,
            R.drawable.tutorial_pump_style,
            R.drawable.tutorial_adjust_suction_level,
            R.drawable.tutorial_pump_memory,
            R.drawable.ic_flange_size,
            R.drawable.ic_flange_fit,
            R.drawable.ic_flange_large,
            R.drawable.ic_flange_feel,
            R.drawable.ic_empty
        )
    }

    // Ten entries: the default order with the pump memory page removed. It must keep the same
    // length as pumpOneTitles and pumpOneSubtitles, or getItem fails on the missing index.
    private val pumpOnePictures: List<Int> by lazy {
        listOf(
            R.drawable.tutorial_pump_one_power,
            R.drawable.tutorial_pump_one_switch,
            R.drawable.tutorial_pump_one_switch,
            R.drawable.tutorial_pump_one_style,
            R.drawable.tutorial_pump_one_suction,
            R.drawable.ic_flange_size,
            R.drawable.ic_flange_fit,
            R.drawable.ic_flange_large,
            R.drawable.ic_flange_feel,
            R.drawable.ic_empty
        )
    }

    // getString needs the activity's resources, so these lists must not be read before the
    // activity is attached. Only getItem and pageCount read them, and both run after onCreate.
    private val defaultTitles: List<String> by lazy {
        listOf(
            getString(R.string.tutorial_power_on_off),
            getString(R.string.tutorial_switch_mode),
            getString(R.string.tutorial_switch_mode),
            getString(R.string.tutorial_pump_style),
            getString(R.string.tutorial_adjust_suction_level),
            getString(R.string.tutorial_pump_memory),
            getString(R.string.tutorial_flange_size),
            getString(R.string.tutorial_flange_fit_small),
            getString(R.string.tutorial_flange_fit_large),
            getString(R.string.tutorial_how_flange_feel),
            getString(R.string.tutorial_after_pump)
        )
    }

    private val pumpOneTitles: List<String> by lazy {
        listOf(
            getString(R.string.tutorial_power_on_off),
            getString(R.string.tutorial_switch_mode),
            getString(R.string.tutorial_switch_mode),
            getString(R.string.tutorial_pump_style),
            getString(R.string.tutorial_adjust_suction_level),
            getString(R.string.tutorial_flange_size),
            getString(R.string.tutorial_flange_fit_small),
            getString(R.string.tutorial_flange_fit_large),
            getString(R.string.tutorial_how_flange_feel),
            getString(R.string.tutorial_after_pump)
        )
    }

    // Index i is the subtitle under defaultTitles[i]. Indices 1 and 2 repeat the same title with
    // different subtitles, giving two pages on one topic.
    private val defaultSubtitles: List<String> by lazy {
        listOf(
            getString(R.string.tutorial_long_press_power),
            getString(R.string.tutorial_switch_short),
            getString(R.string.tutorial_droplet_lcd_screen),
            getString(R.string.tutorial_toggle_pump_style),
            getString(R.string.tutorial_remember_higher),
            getString(R.string.tutorial_smartpump_two_remember),
            getString(R.string.tutorial_flange_fit),
            getString(R.string.tutorial_nipple_rubs),
            getString(R.string.tutorial_fit_too_large),
            getString(R.string.tutorial_when_pump_is_on),
            getString(R.string.tutorial_if_pump_dosent_empty_breasts)
        )
    }

    // Same order as pumpOneTitles, with the pump memory subtitle removed to match.
    private val pumpOneSubtitles: List<String> by lazy {
        listOf(
            getString(R.string.tutorial_long_press_power),
            getString(R.string.tutorial_switch_short),
            getString(R.string.tutorial_droplet_lcd_screen),
            getString(R.string.tutorial_toggle_pump_style),
            getString(R.string.tutorial_remember_higher),
            getString(R.string.tutorial_flange_fit),
            getString(R.string.tutorial_nipple_rubs),
            getString(R.string.tutorial_fit_too_large),
            getString(R.string.tutorial_when_pump_is_on),
            getString(R.string.tutorial_if_pump_dosent_empty_breasts)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tutorial_activity)

        setupToolbar(toolbar, true)
        // The navigation icon is replaced by a cross, and tapping it behaves like the back button.
        toolbar.setNavigationIcon(R.drawable.ic_cross)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        vpTutorial.adapter = TutorialPageAdapter(supportFragmentManager)
        // With at most 11 pages, the farthest page is 10 positions away. A limit of 11 on each
        // side therefore keeps every card alive, so swiping never rebuilds one.
        vpTutorial.offscreenPageLimit = 11
        inkTutorial.setViewPager(vpTutorial)
        vpTutorial.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Example: with pump_version 1, pageCount is 10, so only position 9 shows the
                // button, and moving off it hides it again. The visibility check skips setting
                // GONE when the button is not visible.
                if (position == pageCount - 1) {
                    fabTutorialNext.visibility = View.VISIBLE
                } else if (fabTutorialNext.visibility == View.VISIBLE) {
                    fabTutorialNext.visibility = View.GONE
                }
            }

        })
        fabTutorialNext.setOnClickListener {
            launchActivityWithClearStack(StartSessionActivity::class.java)
        }
    }

    // The count comes only from the picture list. The chosen set's titles and subtitles must
    // therefore have at least as many entries.
    val pageCount: Int
        get() {
            return if (AppPreferences.instance.getInt("pump_version",2) == 1) {
                pumpOnePictures.size
            } else {
                defaultPictures.size
            }
        }

    inner class TutorialPageAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        /**
         * position runs from 0 up to getCount minus 1. Each call builds a new card, and
         * FragmentStatePagerAdapter may call it again after a page's state is dropped. If
         * pump_version changes between getCount and getItem, position 10 would index the 10-entry
         * set and fail.
         */
        override fun getItem(position: Int): Fragment {
            val data = if (AppPreferences.instance.getInt("pump_version",2) == 1) {
                val image = pumpOnePictures[position]
                val title = pumpOneTitles[position]
                val content = pumpOneSubtitles[position]
                TutorialCardItem.newInstance(image, title, content)
            } else {
                val image = defaultPictures[position]
                val title = defaultTitles[position]
                val content = defaultSubtitles[position]
                TutorialCardItem.newInstance(image, title, content)
            }
            return data
        }

        override fun getCount(): Int {
            // Uses the same pageCount as onPageSelected, so the pager's last position and the
            // button's trigger position agree.
            return pageCount
        }
    }
}
