/*
 * Shows a bottom sheet whose header has a mother icon and up to two child icons above a pager of
 * action pages: page 0 holds WomanActionsFragment and each later page holds a ChildActionsFragment
 * for one baby. The header and the pager stay in step both ways. A tap on an icon moves the pager,
 * and every page change calls updateSelection with the page index plus one. The first page shown
 * comes from the stored "selected_type" preference, and the dialog is kept in mBottomSheetDialog
 * so dismissDialog can close it.
 */
package com.zaldetec.babyapp.ui.custom

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.zaldetec.babyapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.babyapp.ui.dashboard.ChildActionsFragment
import com.zaldetec.babyapp.ui.dashboard.WomanActionsFragment
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.getBabyIdByIndex
import com.zaldetec.babyapp.util.getTotalBabyCount
import kotlinx.android.synthetic.main.bottom_sheet_layout.*

class ActionBottomSheet : BottomSheetDialogFragment() {
    lateinit var mBottomSheetDialog: Dialog
    // Read once per sheet instance on first use, so later changes to the baby count are not seen
    // by this sheet or its adapter.
    private val babyCount by lazy { getTotalBabyCount() }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must be set before currentItem below, since the pager's page count comes
        // from it.
        vpOptions.adapter = SheetPagerAdapter(childFragmentManager)
        // Only a count of exactly one hides the second child icon; any other count, including
        // zero, shows it.
        if (babyCount == 1) {
            ivSheetKid2.visibility = View.GONE
        } else {
            ivSheetKid2.visibility = View.VISIBLE
        }
        // The stored type is 1-based while pager pages are 0-based: a stored 2 opens page 1, the
        // first child page, and with nothing stored the default 1 opens the mother page.
        vpOptions.currentItem = AppPreferences.instance.getInt("selected_type", 1) - 1
        // Needed because the page listener is only added further down, so this first page choice
        // is never reported through it.
        updateSelection(AppPreferences.instance.getInt("selected_type", 1))
        ivSheetWomen.setOnClickListener {
            vpOptions.currentItem = 0
            updateSelection(1)
        }
        ivSheetKid.setOnClickListener {
            vpOptions.currentItem = 1
            updateSelection(2)
        }
        ivSheetKid2.setOnClickListener {
            vpOptions.currentItem = 2
            updateSelection(3)
        }
        // Keeps the header in step when the user swipes: page positions 0, 1 and 2 become
        // selection values 1, 2 and 3.
        vpOptions.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateSelection(position + 1)
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // On API 26 and later the window gets a two-layer background: an empty GradientDrawable
        // and a white rectangle whose top is inset by the display height, so the white shows only
        // past that height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBottomSheetDialog.let{
                val window: Window? = it.window
                window?.let {
                    val size = DisplayMetrics()
                    val currentDisplay = it.windowManager
                    currentDisplay.defaultDisplay.getMetrics(size)
                    val windowHeight = size.heightPixels
                    val dimDrawable = GradientDrawable()
                    val navigationBarDrawable = GradientDrawable()
                    navigationBarDrawable.shape = GradientDrawable.RECTANGLE
                    navigationBarDrawable.setColor(Color.WHITE)
                    val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
                    val windowBackground = LayerDrawable(layers)
                    windowBackground.setLayerInsetTop(1, windowHeight)
                    it.setBackgroundDrawable(windowBackground)
                }
            }

        }
        return mBottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Takes a 1-based selection: 1 marks the mother, and 2 and 3 mark the first and second child.
    // It sets the name text and swaps every icon's background and image so one looks selected, and
    // any other value changes nothing. Child names come from preferences, empty when unset.
    private fun updateSelection(position: Int) {
        when (position) {
            1 -> {
                tvDisplayName.text = getString(R.string.mom)
                ivSheetWomen.run {
                    setBackgroundResource(R.drawable.sheet_header_circle)
                    setImageResource(R.drawable.ic_women_selected)
                }
                ivSheetKid.run {
                    setBackgroundResource(R.drawable.sheet_header_circle_trans)
                    setImageResource(R.drawable.ic_kid_un_select)
                }
                ivSheetKid2.run {
                    setBackgroundResource(R.drawable.sheet_header_circle_trans)
                    setImageResource(R.drawable.ic_kid_two_un_select)
                }
            }
            2 -> {
                tvDisplayName.text = AppPreferences.instance.getString("first_baby_name", "")

                ivSheetWomen.run {
                    setBackgroundResource(R.drawable.sheet_header_circle_trans)
                    setImageResource(R.drawable.ic_women_un_sel)
                }
                ivSheetKid.run {
                    setBackgroundResource(R.drawable.sheet_header_circle)
                    setImageResource(R.drawable.baby_white_boy)
                }
                ivSheetKid2.run {
                    setBackgroundResource(R.drawable.sheet_header_circle_trans)
                    setImageResource(R.drawable.ic_kid_two_un_select)
                }

            }
            3 -> {
                tvDisplayName.text = AppPreferences.instance.getString("second_baby_name", "")
                ivSheetWomen.run {
                    setBackgroundResource(R.drawable.sheet_header_circle_trans)
                    setImageResource(R.drawable.ic_women_un_sel)
                }
                ivSheetKid.run {
                    setBackgroundResource(R.drawable.sheet_header_circle_trans)
                    setImageResource(R.drawable.ic_kid_un_select)
                }
                ivSheetKid2.run {
                    setBackgroundResource(R.drawable.circle_teal_green)
                    setImageResource(R.drawable.baby_white_boy)
                }
            }
        }
    }

    fun dismissDialog() {
        // The field is set only in onCreateDialog, so before that this call does nothing instead
        // of throwing.
        if (::mBottomSheetDialog.isInitialized) {
            mBottomSheetDialog.dismiss()
        }
    }

    inner class SheetPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            // One mother page plus one page per baby; for example, two babies give three pages.
            return babyCount + 1
        }

        override fun getItem(position: Int): Fragment {
            if (position == 0) {

                return WomanActionsFragment()
            } else {

                // The page position is passed straight as the baby index, and the id reaches the
                // child page as its "baby_id" argument.
                val babyId: String = getBabyIdByIndex(position)

                val fragment = ChildActionsFragment()
                val bundle = Bundle()
                bundle.putString("baby_id", babyId)
                fragment.arguments = bundle
                return fragment
            }
        }
    }
}
