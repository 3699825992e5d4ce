/*
 * Click handler for the diaper camera button. It asks PermissionManager to check the CAMERA
 * permission through the host activity's fragment manager and handles three outcomes: granted
 * starts the camera via DiaperCameraBottomSheet.openCamera, never-ask-again opens this app's
 * system settings page, and denied shows a short toast.
 */
package com.zaldetec.babyapp.ui.custom

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import bolts.PermissionManager
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.PermissionResultListener
import java.util.ArrayList

class CameraClickListener(
    private val fragment: DiaperCameraBottomSheet
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast requires the bottom sheet to be attached to an AppCompatActivity; a null or
        // different activity type makes it throw.
        val supportFragmentManager =
            (fragment.activity as AppCompatActivity).supportFragmentManager
        PermissionManager.check(
            supportFragmentManager,
            arrayOf(Manifest.permission.CAMERA),
            object : PermissionResultListener {
                override fun onGranted() {
                    DiaperCameraBottomSheet.openCamera(fragment)
                }

                override fun onNeverAskAgain() {
                    // Let the user grant the permission from the app settings
                    val activity: Activity = fragment.requireActivity()
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI points the settings screen at this app's own details page.
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                }

                override fun onDenied(deniedPermissionList: ArrayList<String>) {
                    Toast.makeText(fragment.context, fragment.getString(R.string.camera_access_for_diaper), Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}
