/*
 * Copies each observed time into the activity's event time, which SaveBottleObserver later sends
 * as pump_timestamp.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.setEventTimeOf

internal class PumpTimeObserver(private val activity: LogBottleActivity) :
    Observer<Long> {
    override fun onChanged(t: Long) {
        setEventTimeOf(activity, t)
    }

}
