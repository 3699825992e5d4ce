/*
 * Opens BottleScaleActivity to record a smart pump session, passing the pumped seconds, a session
 * tag, the stored start time and a from-user flag. A zero counter shows an alert instead.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.os.Bundle
import android.view.View
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.util.AppPreferences

class PumpSessionClickListener(private val activity: SmartPumpActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.counter == 0) {
            activity.showAlertDialog(activity.getString(R.string.pumping_session_alert))
            return
        }
        val bundle = Bundle().apply {
            putInt("pumped_sec", activity.counter)
            putString("pump_session", "smartpump_session")
            // 0 is passed when no start time was saved.
            putLong("pump_timestamp", AppPreferences.instance.getLong("pump_time", 0L))
            putBoolean("from_user", true)
        }
        activity.startActivityFromLeft(BottleScaleActivity::class.java, bundle)
    }
}
