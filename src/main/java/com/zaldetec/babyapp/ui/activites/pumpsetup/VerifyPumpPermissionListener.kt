/*
 * Reacts to the three outcomes of a permission request on the verify pump screen. onCancel starts
 * a GPS check whose result is ignored, marks permission as granted and connects to the pump.
 * onRetry and onComplete only show toasts.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ImageSelectionListener
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.util.GpsChecker

class VerifyPumpPermissionListener(private val activity: VerifyPumpActivity)
    : ImageSelectionListener {
    override fun onCancel() {
        GpsChecker.checkGpsEnabled(activity, object : GpsChecker.GpsListener {
            override fun onResult(state: Boolean) {
                // no action on result
            }
        })
        weChatAuthService.setPermissionGranted(true)
        // The serial is read from the "pump_sl_num" extra, the same key BarcodeResultObserver puts
        // in its bundle. It is null when the intent carries no extras.
        weChatAuthService.connectPump(activity, false, activity.intent.extras?.getString("pump_sl_num"))
    }

    override fun onRetry() {
        weChatAuthService.showToast(activity, activity.getString(R.string.alert_enable_permission_from_settings))
    }

    override fun onComplete(deniedPermissionList: ArrayList<String>) {
        weChatAuthService.showToast(activity, activity.getString(R.string.alert_permission_required))
    }

}
