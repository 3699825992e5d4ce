/*
 * Handles each barcode the scanner delivers. Null results and barcodes without a raw value are
 * ignored. A value containing "zaldetec" that also has an "=" sends its serial on to pump
 * verification. Any value without "zaldetec" shows a toast and restarts the camera preview.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.os.Bundle
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.util.AnalyticsHelper

// Opens pump verification for a scanned Zaldetec QR code, otherwise asks the user to scan again.
internal class BarcodeResultObserver(val activity: QRCodeScanningActivity) : Observer<FirebaseVisionBarcode?> {
    override fun onChanged(firebaseVisionBarcode: FirebaseVisionBarcode?) {

        if (firebaseVisionBarcode != null) {
            with(firebaseVisionBarcode) {
                // A barcode with no raw value returns here, so no toast is shown and the preview
                // is not restarted.
                val scannedValue = rawValue ?: return
                if (scannedValue.contains("zaldetec")) {


                    // The serial is the second piece of the split. For example, "zaldetec?sn=ABC"
                    // gives ["zaldetec?sn", "ABC"], so "ABC" is passed on. Any text after a later
                    // "=" is dropped.
                    val pumpValue = scannedValue.split("=")
                    // A matching value with no "=" splits into a single piece, so nothing at all
                    // happens.
                    if (pumpValue.size >= 2) {
                        val extras = Bundle().apply {
                            putString("pump_sl_num",pumpValue[1])
                            // Passes on the flag from the scanning activity's own intent, or false
                            // when it is absent.
                            putBoolean("settings_add_smartpump", activity.intent?.extras?.getBoolean("settings_add_smartpump") ?: false)
                        }
                        AnalyticsHelper.withFirebaseAnalytics(QrScanEventLogger)
                        activity.openActivity(VerifyPumpActivity::class.java, extras)
                    }
                } else {
                    weChatAuthService.showToast(activity, activity.getString(R.string.toast_message_scan_qr_code))
                    activity.startCameraPreview()
                }
            }
        }
    }
}
