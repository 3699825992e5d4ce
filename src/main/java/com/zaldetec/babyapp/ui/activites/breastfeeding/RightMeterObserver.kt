/*
 * Receives the right-side elapsed seconds and stores them. It pushes left plus right to
 * timerLiveData as the new total and shows the right time as minutes and seconds.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R

internal class RightMeterObserver(
    private val activity: BreastfeedActivity
) : Observer<Long> {
    override fun onChanged(it: Long) {
        activity.rightStartTime = it
        // Calculate total feeding time
        activity.timerLiveData.value = activity.leftStartTime + activity.rightStartTime
        // Update ui for right time in meter card
        val tvBreastfeedRightMeter = activity.findViewById<TextView>(R.id.tvBreastfeedRightMeter)
        // For example, 59 seconds passes 0 and 59 to time_placeholder.
        tvBreastfeedRightMeter.text = activity.getString(
                R.string.time_placeholder,
                activity.rightStartTime / 60,
                activity.rightStartTime % 60
        )
    }

}
