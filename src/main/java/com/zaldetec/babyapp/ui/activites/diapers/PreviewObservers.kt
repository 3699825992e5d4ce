/*
 * Connects DiaperImagePreviewActivity to the shared ProgressViewModel. Two properties give the
 * model's loading and message accessors the names used here. Two observers react to those values,
 * closing the preview or showing a toast.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zaldetec.babyapp.overview.ProgressViewModel

/*
 * The diaper photo screens share a ProgressViewModel with the camera sheet (DiaperCameraBottomSheet):
 * its Boolean flag turns false when the user removes the photo in the sheet, and its text carries
 * a message for the user.
 */

/** The flag the sheet clears (hideLoading) when the photo is removed. */
internal val ProgressViewModel.loading: MutableLiveData<Boolean>
    get() = getLoading()

/** A message for the user. */
internal val ProgressViewModel.message: MutableLiveData<String>
    get() = getMessage

/** Closes the preview without a photo once the photo has been removed in the camera sheet. */
internal class PreviewCloseObserver(private val activity: DiaperImagePreviewActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        // Only an explicit false closes the preview; true and null leave it open.
        if (loading == false) {
            activity.removeImage()
        }
    }
}

/** Shows a message of the camera sheet to the user. */
internal class PreviewTextObserver(private val activity: DiaperImagePreviewActivity) : Observer<String> {
    override fun onChanged(message: String?) {
        // Null, empty and whitespace-only messages are dropped, so no blank toast appears.
        if (!message.isNullOrBlank()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
