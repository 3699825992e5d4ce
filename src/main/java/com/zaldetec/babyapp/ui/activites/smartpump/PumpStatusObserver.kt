/*
 * Observer that passes each integer status value to the activity's status display.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import androidx.lifecycle.Observer

internal class PumpStatusObserver<T>(private val activity: SmartPumpActivity) : Observer<T> {
    override fun onChanged(s: T) {
        SmartPumpActivity.showPumpStatus(activity, s as Int)
    }
}
