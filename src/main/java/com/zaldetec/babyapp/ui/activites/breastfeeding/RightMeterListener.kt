/*
 * Shows the duration picked for the right side in its meter label, then has the activity recompute
 * the total.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.custom.DurationPickerDialog

class RightMeterListener(private val activity: LogBreastfeedActivity) : DurationPickerDialog.MeterUpdateListener {
    override fun onMeterUpdate(minute: Int, second: Int) {

        // At minute 60 the seconds are dropped, so minute 60 with second 45 displays with 0
        // seconds.
        activity.findViewById<TextView>(R.id.tvBreastfeedRightMeter).text = if(minute == 60) activity.getString(
            R.string.time_placeholder,
            minute,
            0
        )
            else
            activity.getString(R.string.time_placeholder, minute, second)

        activity.refreshTotalTime()
    }
}
