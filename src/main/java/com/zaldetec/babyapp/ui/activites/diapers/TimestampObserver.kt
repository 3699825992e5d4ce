/*
 * Copies each timestamp from the time header into the activity's event time. CreateDiaperObserver
 * later reads it through eventTimeOf for the congratulations extras.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.setEventTimeOf

/**
 * Keeps the diaper change's event time equal to the time picked in the time header.
 */
internal class TimestampObserver(private val activity: DiapersActivity) : Observer<Long> {
    override fun onChanged(timestamp: Long) {
        setEventTimeOf(activity, timestamp)
    }
}
