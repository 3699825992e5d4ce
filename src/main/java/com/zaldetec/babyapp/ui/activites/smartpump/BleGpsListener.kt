/*
 * GpsChecker calls onResult with whether location is on, and only true acts. The GPS flag and
 * connectionState on weChatAuthService are set before startConnection begins the connection.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.util.GpsChecker

/**
 * The connection screen's GPS check: with location on, the pump connection starts (BluetoothService
 * scans for the stored pump) and the screen waits for it; with location off, the settings prompt
 * that GpsChecker opens answers in the activity's onActivityResult.
 */
class BleGpsListener(private val activity: BleConnectionActivity) : GpsChecker.GpsListener {
    override fun onResult(value: Boolean) {
        // false does nothing here; the answer to the settings prompt arrives elsewhere.
        if (value) {
            weChatAuthService.setGpsEnabled(true)
            weChatAuthService.connectionState = true
            weChatAuthService.startConnection(activity, true)
        }
    }
}
