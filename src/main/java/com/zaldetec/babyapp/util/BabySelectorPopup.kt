/*
 * Shows a drop-down popup below an anchor view for choosing the mother, the first baby or the
 * second baby, and hands the choice to a callback. Each call inflates a fresh layout and replaces
 * the stored PopupWindow, so dismissSelector only reaches the most recent one. The baby names come
 * from saved preferences. The second baby's option and its divider are hidden unless
 * getTotalBabyCount() is above 1.
 */
package com.zaldetec.babyapp.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.PopupWindowCompat
import cn.zaldetec.babyapp.R

object BabySelectorPopup{

    /** The popup itself, for callers that reach it as `BabySelectorPopup.instance`. */
    val instance: BabySelectorPopup
        get() = this
    private lateinit var babyOrMomSelector: PopupWindow


    fun showBabySelector(
        anchorView: View,
        context: Context,
        selectedType: Int,
        func: (Int) -> Unit,
    ){

        val popUpLayout = LayoutInflater.from(context).inflate(R.layout.baby_selection_layout, null, true)
        val tvWomen = popUpLayout.findViewById<AppCompatTextView>(R.id.tvWomen)
        val tvKid = popUpLayout.findViewById<AppCompatTextView>(R.id.tvKid)
        val tvKid2 = popUpLayout.findViewById<AppCompatTextView>(R.id.tvKid2)
        val div2 = popUpLayout.findViewById<View>(R.id.div2)
        // Both baby options start with the grey icon; the when block below swaps in a highlighted
        // icon and colour for the selected option only.
        tvKid.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.ic_baby_grey), null, null)
        tvKid2.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.ic_baby_grey), null, null)

        if (getTotalBabyCount() <= 1)
        {
            tvKid2.visibility = View.GONE
            div2.visibility = View.GONE
        }

        // selectedType values 1, 2 and 3 mark the mother, first baby and second baby; any other
        // value leaves every option unhighlighted.
        when (selectedType) {
            1 -> {
                tvWomen.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.ic_women_un_sel), null, null)
                tvWomen.setTextColor(context.getColor(R.color.colorPrimary))
            }
            2 -> {
                tvKid.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.ic_kid_un_select), null, null)
                tvKid.setTextColor(context.getColor(R.color.colorPrimary))
            }
            3 -> {
                tvKid2.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.ic_kid_two_un_select), null, null)
                tvKid2.setTextColor(context.getColor(R.color.teal_green))
            }
        }

        tvKid.text = AppPreferences.getString("first_baby_name", "")
        tvKid2.text = AppPreferences.getString("second_baby_name", "")


        // The indices given to the listeners run from 0 to 2, one below the selectedType values
        // that mark the same options above.
        tvWomen.setOnClickListener(BabyClickListener(0, func))
        tvKid.setOnClickListener(BabyClickListener(1, func))
        tvKid2.setOnClickListener(BabyClickListener(2, func))


        babyOrMomSelector = PopupWindow(popUpLayout, WRAP_CONTENT, WRAP_CONTENT)
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        babyOrMomSelector.isFocusable = true
        babyOrMomSelector.isOutsideTouchable = true
        babyOrMomSelector.elevation = 10.0f
        babyOrMomSelector.setBackgroundDrawable(context.getDrawable(R.drawable.rectangle_background))

        PopupWindowCompat.showAsDropDown(babyOrMomSelector, anchorView, -30, 0, Gravity.CENTER)


    }

    /** Closes the popup last shown, if it is still on screen. */
    fun dismissSelector() {
        if (::babyOrMomSelector.isInitialized && babyOrMomSelector.isShowing) {
            babyOrMomSelector.dismiss()
        }
    }
}
