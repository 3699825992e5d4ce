package com.zaldetec.babyapp.ui.custom

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R

/**
 * Shows the elapsed time of the non smart pump timer
 *
 * @param pumpTimer [PumpTimerFragment]
 * @see [androidx.lifecycle.Observer]
 */
class TimerTextObserver(private val pumpTimer: PumpTimerFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Although named minutes, the modulo and divide by 60 split it into two parts, such as 125
        // giving 2 and 5.
        val minutes = it as Long
        val minutesSeconds = minutes % 60
        // requireView throws if this fires after the fragment's view is destroyed.
        val timer = pumpTimer.requireView().findViewById<TextView>(R.id.tvNonSmartPumpTimer)
        timer.text =
            pumpTimer.getString(R.string.time_placeholder, minutes / 60, minutesSeconds)
    }
}
