/*
 * Writes the picked duration into the left review field, then has BreastfeedReviewActivity
 * recompute the total feed.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.widget.TextView

import cn.zaldetec.babyapp.R

import com.zaldetec.babyapp.ui.custom.DurationPickerDialog

class LeftReviewTimeListener(private val activity: BreastfeedReviewActivity) : DurationPickerDialog.MeterUpdateListener {
    /**
     * leftTime and rightTime fill the first and second placeholder values. For example, (12, 30)
     * prints 12 and 30, while (60, 45) prints 60 and 0.
     */
    override fun onTimeChanged(leftTime: Int, rightTime: Int) {
        val tvReviewLeft = activity.findViewById<TextView>(R.id.tvReviewLeft)
        // a full hour is shown without its seconds
        val leftTimeString = if(leftTime == 60) {
            activity.getString(R.string.time_placeholder, leftTime, 0)
        } else {
            activity.getString(R.string.time_placeholder, leftTime, rightTime)
        }
        tvReviewLeft.text = leftTimeString

        BreastfeedReviewActivity.refreshTotalFeed(activity)
    }

}
