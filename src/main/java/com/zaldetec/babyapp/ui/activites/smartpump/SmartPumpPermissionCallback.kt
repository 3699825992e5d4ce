/*
 * Permission result handler for the smart pump screen. A cancel is passed on to the activity, a
 * retry asks the user to enable the permission from settings, and completion shows a
 * permission-required message whatever the denied list holds.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import cn.zaldetec.babyapp.R

import com.zaldetec.babyapp.ImageSelectionListener as PermissionResultListener
import com.zaldetec.babyapp.RestApi.weChatAuthService

internal class SmartPumpPermissionCallback(private val activity: SmartPumpActivity) : PermissionResultListener {
    override fun onCancel() {
        SmartPumpActivity.onPermissionCancelled(activity)
    }

    override fun onRetry() {
        weChatAuthService.showMessage(activity, activity.getString(R.string.alert_enable_permission_from_settings), 0, 2)
    }

    override fun onComplete(deniedPermissionList: ArrayList<String>) {
        weChatAuthService.showMessage(activity, activity.getString(R.string.alert_permission_required), 0, 2)
    }
}
