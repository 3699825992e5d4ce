/*
 * Handles the outcome of a permission request for HomeActivity. Cancel re-runs the Bluetooth
 * permission check. Retry and complete each show a toast and call setPermissionGranted(false).
 */
package com.zaldetec.babyapp.ui.activites

import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ImageSelectionListener
import com.zaldetec.babyapp.RestApi.weChatAuthService

class PermissionCallback(private val activity: HomeActivity) : ImageSelectionListener {
    override fun onCancel() {
        activity.checkBluetoothPermission()
    }

    override fun onRetry() {
        with(weChatAuthService) { activity.showToast(activity.getString(R.string.alert_enable_permission_from_settings)) }
        activity.setPermissionGranted(false)
    }

    /**
     * The denied list is not read, so every denial gets the same message whichever permissions
     * were refused.
     */
    override fun onComplete(deniedPermissionList: ArrayList<String>) {
        with(weChatAuthService) { activity.showToast(activity.getString(R.string.alert_permission_required)) }
        activity.setPermissionGranted(false)
    }
}
