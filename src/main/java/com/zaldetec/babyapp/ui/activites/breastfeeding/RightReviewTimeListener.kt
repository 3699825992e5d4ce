/*
 * Formats the picked duration like the left listener but writes it into the right review field,
 * then recomputes the total feed.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.widget.TextView

import cn.zaldetec.babyapp.R

import com.zaldetec.babyapp.ui.custom.DurationPickerDialog

class RightReviewTimeListener(private val activity: BreastfeedReviewActivity) : DurationPickerDialog.MeterUpdateListener {
    /**
     * leftTime and rightTime fill the first and second placeholder values here too. For example,
     * (8, 15) prints 8 and 15, while (60, 15) prints 60 and 0.
     */
    override fun onTimeChanged(leftTime: Int, rightTime: Int) {
        val tvReviewRight = activity.findViewById<TextView>(R.id.tvReviewRight)
        // a full hour is shown without its seconds
        val rightTimeString = if (leftTime == 60) {
            activity.getString(R.string.time_placeholder, leftTime, 0)
        } else {
            activity.getString(R.string.time_placeholder, leftTime, rightTime)
        }
        tvReviewRight.text = rightTimeString

        BreastfeedReviewActivity.refreshTotalFeed(activity)
    }

}
