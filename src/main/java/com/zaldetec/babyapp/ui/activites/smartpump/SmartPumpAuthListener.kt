/*
 * GPS check handler that acts only when location is on: it sets the service's connection state to
 * true and then starts a connection for the activity.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.util.GpsChecker

internal class SmartPumpAuthListener(private val activity: SmartPumpActivity) : GpsChecker.GpsListener {
    override fun onResult(isTurnedOn: Boolean) {
        if (isTurnedOn) {
            weChatAuthService.connectionState = true
            weChatAuthService.startConnection(activity, true, null, 2)
        }
    }
}
