/*
 * Shows a five-page onboarding pager in which each page is an OnBoardFragment built from the
 * matching icon, title and subtitle. onCreate sets the layout, starts a remote-config fetch,
 * relabels the sign-up button as continue and hides the login button. It then attaches the pager
 * adapter and its page indicator. The adapter reads the activity's three lazy lists, so their
 * strings are resolved on the first page request.
 */
package com.zaldetec.babyapp.ui.activites.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.dashboard.OnBoardFragment
import com.zaldetec.babyapp.util.getRemoteConfig
import kotlinx.android.synthetic.main.activity_on_boarding.*

class OnBoardingActivity : BaseActivity() {
    // getCount uses this list's size and getItem indexes all three lists by position. The title
    // and subtitle lists must therefore hold at least as many entries as this one.
    private val icons by lazy {
        listOf(
            R.drawable.ic_on_board_one,
            R.drawable.ic_on_board_two,
            R.drawable.ic_on_board_three,
            R.drawable.ic_on_board_four,
            R.drawable.ic_on_board_five
        )
    }
    private val mOnBoardTitles by lazy {
        listOf(
            getString(R.string.on_board_title_one), getString(R.string.on_board_title_two),
            getString(R.string.on_board_title_three), getString(R.string.on_board_title_four),
            getString(R.string.on_board_title_five)
        )
    }
    private val mOnBoardSubTitles by lazy {
        listOf(
            getString(R.string.on_board_sub_one), getString(R.string.on_board_sub_two),
            getString(R.string.on_board_sub_three), getString(R.string.on_board_sub_four),
            getString(R.string.on_board_sub_five)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        // The fetch is started but not awaited. Nothing here reads its result.
        getRemoteConfig().fetchAndActivate()

        mbOnBoardSignUp.text = getString(R.string.continue_)
        // INVISIBLE keeps the button's layout space, unlike GONE.
        mbOnBoardLogin.visibility = View.INVISIBLE

        mbOnBoardSignUp.setOnClickListener(OnBoardingClickHandler(0, this))
        // Both buttons use the same handler type and are told apart only by 0 and 1.
        mbOnBoardLogin.setOnClickListener(OnBoardingClickHandler(1, this))

        vpOnBoard.adapter = OnBoardPagerAdapter(supportFragmentManager)
        onBoardIndicator.setViewPager(vpOnBoard)
    }

    // Declared inner so it can reach the activity's lazy lists.
    inner class OnBoardPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = icons.size

        /**
         * Builds a new fragment for every request. Position 2, for example, gets ic_on_board_three
         * with the third title and subtitle under the keys logo, title and subTitle.
         */
        override fun getItem(position: Int): Fragment {
            val icon = icons[position]
            val title = mOnBoardTitles[position]
            val subTitle = mOnBoardSubTitles[position]
            val fragment = OnBoardFragment().apply {
                arguments = Bundle().apply {
                    putInt("logo", icon)
                    putString("title", title)
                    putString("subTitle", subTitle)
                }
            }
            return fragment
        }

    }
}
