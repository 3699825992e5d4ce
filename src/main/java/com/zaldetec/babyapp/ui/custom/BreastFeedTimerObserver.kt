/*
 * Takes a Long count of seconds and writes it into tvBreastFeedTimer on the given sheet, formatted
 * through time_placeholder.
 */
package com.zaldetec.babyapp.ui.custom

import android.widget.TextView

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

class BreastFeedTimerObserver<T>(private val sheet: PumpTimerFragment) : Observer<T> {
    override fun onChanged(o: T) {
        // Any other type throws ClassCastException; 125 becomes the arguments 2 and 5.
        val value = o as Long
        // Elapsed seconds shown as minutes and seconds
        sheet.requireView().findViewById<TextView>(R.id.tvBreastFeedTimer).text =
            sheet.getString(
                R.string.time_placeholder, value / 60,
                value % 60
            )
    }
}
