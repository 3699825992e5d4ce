/*
 * Handles two clicks on the QR scanning screen, with owner cast to QRCodeScanningActivity. Id 0
 * toggles the flash and uses the selected state of the flashButton image as the record of whether
 * the torch is on. Id 1 opens manual code entry, passes on the incoming settings_add_smartpump
 * flag and logs an analytics event first.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.zaldetec.babyapp.R;

import com.zaldetec.babyapp.ui.camera.CameraController;
import com.zaldetec.babyapp.util.AnalyticsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class QRCodeScannerClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs
    public final int id;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        // Stays false when the launching intent carries no extras, so in that case the manual
        // screen receives false.
        boolean addSmartPumpFromSettings = false;
        if (i != 0) {
            if (i == 1) {
                Bundle bundle = new Bundle();
                Intent intent = ((QRCodeScanningActivity) this.owner).getIntent();
                Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    addSmartPumpFromSettings = extras.getBoolean("settings_add_smartpump");
                }
                // The value is copied into a fresh bundle under the same key, so
                // ManualQRCodeActivity gets the same settings_add_smartpump value this screen was
                // started with.
                bundle.putBoolean("settings_add_smartpump", addSmartPumpFromSettings);
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                // The event is logged before the activity switch.
                AnalyticsHelper.withFirebaseAnalytics(ManualCodeEventLogger.INSTANCE);
                ((QRCodeScanningActivity) this.owner).startActivityFromLeft(ManualQRCodeActivity.class, bundle);
                return;
            }
            throw null;
        } else if (((ImageView) ((QRCodeScanningActivity) this.owner).findCachedView(R.id.flashButton)).isSelected()) {
            ImageView imageView = (ImageView) ((QRCodeScanningActivity) this.owner).findCachedView(R.id.flashButton);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "flashButton");
            imageView.setSelected(false);
            CameraController cameraSource = QRCodeScanningActivity.getCameraSource((QRCodeScanningActivity) this.owner);
            if (cameraSource != null) {
                cameraSource.setFlashMode("off");
            }
        } else {
            ImageView imageView2 = (ImageView) ((QRCodeScanningActivity) this.owner).findCachedView(R.id.flashButton);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "flashButton");
            imageView2.setSelected(true);
            CameraController cameraSource2 = QRCodeScanningActivity.getCameraSource((QRCodeScanningActivity) this.owner);
            if (cameraSource2 != null) {
                cameraSource2.setFlashMode("torch");
            }
        }
    }

    /**
     * Only stores the branch id and the scanning activity that the branches act on.
     */
    public QRCodeScannerClickListener(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }
}
