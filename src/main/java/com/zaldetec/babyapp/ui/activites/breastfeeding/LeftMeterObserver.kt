/*
 * Receives the left-side elapsed seconds and stores them. It pushes left plus right to
 * timerLiveData as the new total and shows the left time as minutes and seconds.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R

internal class LeftMeterObserver(
    private val activity: BreastfeedActivity
) : Observer<Long> {
    override fun onChanged(it: Long) {
        activity.leftStartTime = it
        // Calculate total feeding time
        activity.timerLiveData.value = activity.leftStartTime + activity.rightStartTime
        // Update ui for left time in meter card
        val tvBreastfeedLeftMeter = activity.findViewById<TextView>(R.id.tvBreastfeedLeftMeter)
        // For example, 125 seconds passes 2 and 5 to time_placeholder.
        tvBreastfeedLeftMeter.text = activity.getString(
                R.string.time_placeholder,
                activity.leftStartTime / 60,
                activity.leftStartTime % 60
        )
    }
}
