/*
 * Observer that, when its boolean value is false, closes the settings panel and puts the screen
 * back into editing with the save group shown but disabled.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View

import androidx.lifecycle.Observer

import cn.zaldetec.babyapp.R

internal class PumpSettingsObserver<T>(private val activity: SmartPumpActivity) : Observer<T> {
    override fun onChanged(s: T) {
        // A true value is ignored, and null fails the cast.
        if (!(s as Boolean)) {
            SmartPumpActivity.hideSettingsPanel(activity)
            SmartPumpActivity.setEditable(activity, true)
            SmartPumpActivity.setSaveEnabled(activity, false)
            activity.findViewById<View>(R.id.tvChangePumpSettings).visibility = View.GONE
            activity.findViewById<View>(R.id.gpSave).visibility = View.VISIBLE
        }
    }
}
