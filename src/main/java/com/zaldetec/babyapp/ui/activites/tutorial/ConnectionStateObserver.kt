/*
 * Handles sync results for the demo BLE connection screen. An error shows a dialog. A success
 * saves the activity's getPumpSlNo value under pump_sl_no, logs an analytics event and moves on to
 * the session screen. Null and any other result are ignored.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

import android.os.Bundle
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.common.StartSessionActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences

class ConnectionStateObserver(private val activity: DemoBleConnectionActivity) : Observer<SyncResult> {
    override fun onChanged(syncResult: SyncResult?) {
        when (syncResult) {
            is SyncError -> {
                activity.showErrorDialog(activity.getString(R.string.error_unable_to_process))
            }
            is SyncSuccess<*> -> {
                AppPreferences.instance.edit {
                    putString("pump_sl_no", activity.getPumpSlNo())
                }
                val bundle = Bundle()
                bundle.putBoolean("show_demo", true)
                val fromSetting = activity.intent.extras
                // If the extras or the key are missing, false is passed on, so the next screen
                // sees the flag only when the launching intent set it.
                bundle.putBoolean(
                    "settings_add_smartpump",
                    fromSetting?.getBoolean("settings_add_smartpump") ?: false
                )
                AnalyticsHelper.instance.withFirebaseAnalytics {
                    logEvent("smartpump_connected", null)
                }
                activity.startActivityFromLeft(StartSessionActivity::class.java, bundle)
                // Finishing right after the start takes this screen off the back stack, so
                // pressing back on the session screen does not return here.
                activity.finish()
            }
            // Nothing posted yet, or another kind of result: nothing to do.
            else -> {}
        }
    }
}
