package com.zaldetec.babyapp.ui.custom

import androidx.lifecycle.Observer

/**
 * Observes the session timer and updates the total timer live data
 *
 * @param pumpTimer [PumpTimerFragment]
 * @see [androidx.lifecycle.Observer]
 */
class SessionTimerObserver(private val pumpTimer: PumpTimerFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The value must be a Long, or the cast throws.
        val timer = it as Long
        pumpTimer.sessionTime = timer
        // The total is session plus pause time; PauseTimerObserver does the same, so each one
        // updates it.
        pumpTimer.totalTimerLiveData.value = pumpTimer.sessionTime + pumpTimer.pauseTime
    }
}
