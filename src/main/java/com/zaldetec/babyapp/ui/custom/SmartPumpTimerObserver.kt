/*
 * Takes an Int count of smart pump seconds from BluetoothState.sessionSeconds and writes it into
 * tvSmartPumpTimer, formatted through time_placeholder.
 */
package com.zaldetec.babyapp.ui.custom

import android.widget.TextView

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

class SmartPumpTimerObserver<T>(private val sheet: PumpTimerFragment) : Observer<T> {
    override fun onChanged(o: T) {
        // An Int, unlike the Long breastfeeding value; 75 becomes 1 and 15.
        val value = o as Int
        // Elapsed seconds shown as minutes and seconds
        sheet.requireView().findViewById<TextView>(R.id.tvSmartPumpTimer).text = sheet.getString(
            R.string.time_placeholder, value / 60,
            value % 60
        )
    }
}
