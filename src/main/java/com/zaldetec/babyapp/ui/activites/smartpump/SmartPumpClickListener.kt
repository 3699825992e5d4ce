/*
 * Save click handler that locks editing and then saves the settings of the activity held by the
 * given observer.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View

internal class SmartPumpClickListener(private val pump: PumpCounterObserver<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        SmartPumpActivity.setEditable(pump.activity, false)
        SmartPumpActivity.saveSettings(pump.activity)
    }

}
