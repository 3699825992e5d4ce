package com.zaldetec.babyapp

/**
 * Outcome of a runtime permission request (bolts.PermissionManager).
 */
interface PermissionResultListener {
    /** Every permission asked for is granted. */
    fun onGranted()

    /**
     * A permission was refused with "don't ask again": the system shows no prompt any more, so the
     * user can only grant it from the app's settings.
     */
    fun onNeverAskAgain()

    /** [deniedPermissionList] were refused this time; asking again shows the prompt again. */
    fun onDenied(deniedPermissionList: ArrayList<String>)
}
