/*
 * Turns the three outcomes of the location permission request into one stored flag through
 * weChatAuthService.setPermissionGranted. A grant is followed by the next setup step on
 * BleConnectionActivity; a refusal is followed by a toast.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService

/**
 * The connection screen's location permission result (bolts.PermissionManager reports a grant as onCancel, a
 * "don't ask again" refusal as onRetry and a refusal as onComplete). Granted, GPS is checked next;
 * refused, the user is told why the permission is needed.
 */
class ImageSelectionListener(private val activity: BleConnectionActivity) :
    com.zaldetec.babyapp.ImageSelectionListener {

    override fun onCancel() {
        // The flag is stored first, then the activity moves on to the GPS check.
        weChatAuthService.setPermissionGranted(true)
        activity.requestLocationEnable()
    }

    override fun onRetry() {
        weChatAuthService.setPermissionGranted(false)
        // After a permanent refusal the system no longer shows the prompt, so the user is sent to
        // the settings instead.
        weChatAuthService.showToast(activity, activity.getString(R.string.alert_enable_permission_from_settings))
    }

    /**
     * The image list is ignored; only the refusal matters here.
     */
    override fun onComplete(images: ArrayList<String>) {
        weChatAuthService.setPermissionGranted(false)
        weChatAuthService.showToast(activity, activity.getString(R.string.alert_permission_required))
    }
}
