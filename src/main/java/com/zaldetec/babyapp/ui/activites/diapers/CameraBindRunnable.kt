/*
 * Bridges the provider future to the activity. Once the future is complete, get() does not wait,
 * and a failed future throws from get() here.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs once the camera provider is ready (on the main executor) and binds the camera to the
 * screen.
 */
class CameraBindRunnable(
    private val activity: DiaperCameraActivity,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
) : Runnable {
    override fun run() {
        activity.bindCamera(cameraProviderFuture.get())
    }
}
