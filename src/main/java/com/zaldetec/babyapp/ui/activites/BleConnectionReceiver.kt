/*
 * Logs the zaldetec_ble_connection Boolean extra of each broadcast it receives, false when absent;
 * BaseActivity registers it in onResume.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BleConnectionReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("receiver", "Got message: ${intent.getBooleanExtra("zaldetec_ble_connection", false)}")
    }
}
