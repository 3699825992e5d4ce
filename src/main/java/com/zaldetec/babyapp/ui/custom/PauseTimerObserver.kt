package com.zaldetec.babyapp.ui.custom

import androidx.lifecycle.Observer

/**
 * This class is used to observe the pause timer
 *
 * @param pumpTimer [PumpTimerFragment]
 * @see [androidx.lifecycle.Observer]
 */
class PauseTimerObserver(private val pumpTimer: PumpTimerFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // A non-Long value throws here.
        val timer = it as Long
        pumpTimer.pauseTime = timer
        // This mirrors SessionTimerObserver, so the total stays right whichever timer changes.
        pumpTimer.totalTimerLiveData.value = pumpTimer.sessionTime + pumpTimer.pauseTime
    }
}
