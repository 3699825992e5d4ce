/*
 * Handles a GPS check result. On true it calls setGpsEnabled(true) on weChatAuthService, then
 * startScanning(true) on the activity within that service's scope. On false it does nothing.
 */
package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.util.GpsChecker

class AuthResultListener(private val activity: HomeActivity) : GpsChecker.GpsListener {
    override fun onResult(returnResult: Boolean) {
        if (returnResult) {
            weChatAuthService.setGpsEnabled(true)
            with(weChatAuthService) { activity.startScanning(true) }
        }

    }
}
