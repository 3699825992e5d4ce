/*
 * Passes CameraX's save outcome back to DiaperCameraActivity. On success the activity gets the
 * File that was given as the output, not outputFileResults.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

/**
 * Told by the camera when the photo has been written to [photoFile] (or could not be taken).
 */
class PhotoSavedCallback(
    private val activity: DiaperCameraActivity,
    private val photoFile: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        activity.onPhotoSaved(photoFile)
    }

    override fun onError(exception: ImageCaptureException) {
        activity.onPhotoFailed(exception)
    }
}
