/*
 * Routes taps on a graph menu to the matching screen. The constructor's kind chooses the action,
 * and target is cast to GraphMenuFragment, whose helpers build each request. Graph and history ids
 * are made by appending a digit to the fragment's selected type, so one listener class serves
 * every menu entry.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.history.OverviewHistoryActivity

class ActionClickListener (val kind:Int, val target: Any) : View.OnClickListener {


    override fun onClick(v: View) {
        (target as GraphMenuFragment).apply {
            // Kinds 0 to 5 are handled; any other kind throws.
            when (kind) {
                // The tag must be the String "3"; an Int tag never equals it and falls through to
                // the second graph. With a selected type of 1, a "3" tag opens graph "13" and any
                // other tag opens "12".
                2 -> {
                    // open graph
                    if (v.tag == "3") {
                        openGraph("${getSelectedType()}3", getString(R.string.breastfeed_graph_header))
                    } else {
                        openGraph("${getSelectedType()}2", getString(R.string.bottle_feed_graph_header))
                    }

                }
                // Makes the same choice as kind 2; only the header of the non-"3" graph differs.
                1 -> {
                    // open graph
                    if (v.tag == "3") {
                        openGraph("${getSelectedType()}3", getString(R.string.breastfeed_graph_header))
                    } else {
                        openGraph("${getSelectedType()}2", getString(R.string.pumping_graph_header))
                    }
                }
                0 -> {
                    // overview screen

                    val bundle = Bundle()
                    // Integer.valueOf parses the joined text, so the selected type must print as
                    // digits; a selected type of 1 gives id 11.
                    bundle.putInt("id", Integer.valueOf("${getSelectedType()}1"))
                    bundle.putString("baby_id", getBabyId())
                    bundle.putString("title", getString(R.string.overview_graph_header))
                    (activity as BaseActivity).startActivityFromLeft(OverviewHistoryActivity::class.java, bundle)
                }
                3 -> {
                    openGraph("${getSelectedType()}4", getString(R.string.diaper_change_history))
                }
                4 -> {
                    // navigate
                    navigateToGrowthOrProfile()
                }
                5 -> {
                    // Forwards the tap to the toolbar pop-up icon so that icon's own listener
                    // runs; view!! throws if the fragment's view is gone.
                    view!!.findViewById<AppCompatImageView>(R.id.ivToolPopUp).performClick()
                }
                else -> throw NullPointerException()
            }
        }
    }

}
