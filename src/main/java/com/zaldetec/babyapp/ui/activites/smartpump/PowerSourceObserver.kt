/*
 * Observer that shows one of two power indicators, mains or battery, from a boolean value and logs
 * which one it picked.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

internal class PowerSourceObserver<T>(private val activity: SmartPumpActivity) : Observer<T> {

    /**
     * A value that is neither a Boolean nor null fails the cast.
     */
    override fun onChanged(s: T) {
        // only an explicit false means battery; anything else is shown as mains power
        if (s as Boolean? != false) {
            Log.w("source", "power")
            activity.findViewById<View>(R.id.ivPowerSource).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden icon's space in the layout.
            activity.findViewById<View>(R.id.ivBatterySource).visibility = View.INVISIBLE
        } else {
            Log.w("source", "battery")
            activity.findViewById<View>(R.id.ivPowerSource).visibility = View.INVISIBLE
            activity.findViewById<View>(R.id.ivBatterySource).visibility = View.VISIBLE
        }
    }
}
