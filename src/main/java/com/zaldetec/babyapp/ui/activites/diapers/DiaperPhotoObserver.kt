/*
 * Forwards every decoded value, null included, to showCapturedPhoto, which must therefore handle a
 * null photo itself.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.graphics.Bitmap
import androidx.lifecycle.Observer

/**
 * Shows the photo once it has been decoded (null when it could not be read).
 */
internal class DiaperPhotoObserver(private val activity: DiaperCameraActivity) : Observer<Bitmap?> {
    override fun onChanged(photo: Bitmap?) {
        activity.showCapturedPhoto(photo)
    }
}
