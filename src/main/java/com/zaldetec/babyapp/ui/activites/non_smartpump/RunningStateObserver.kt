/*
 * Forwards each observed service-running flag to the activity's setServiceRunning. A null value
 * throws at the non-null assertion.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

import androidx.lifecycle.Observer

class RunningStateObserver(private val activity: NonSmartpumpSessionActivity) : Observer<Boolean> {
    override fun onChanged(isServiceRunning: Boolean?) {
        NonSmartpumpSessionActivity.setServiceRunning(activity, isServiceRunning!!)
    }
}
