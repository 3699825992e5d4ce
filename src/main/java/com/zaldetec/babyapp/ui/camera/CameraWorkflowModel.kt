/*
 * Keeps the scan state in a ViewModel so it survives configuration changes: two LiveData values
 * for observers, plus a plain flag that start() and stop() flip and that nothing can observe.
 */
package com.zaldetec.babyapp.ui.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode

/**
 * The state of the live barcode scan (QRCodeScanningActivity): where the workflow stands, the
 * barcode it settled on, and whether the camera is running. The frame processor reads [isRunning]
 * and only works on frames while it is set.
 */
class CameraWorkflowModel : ViewModel() {

    /** The steps of a scan, in the order they are met. */
    enum class WorkflowState {
        NOT_STARTED,
        DETECTING,
        DETECTED,
        CONFIRMING,
        CONFIRMED,
        SEARCHING,
        SEARCHED
    }

    /**
     * Holds no value until the first setWorkflowState call.
     */
    val workflowState = MutableLiveData<WorkflowState>()

    /** The barcode found in the middle of the reticle, set once the scan is done with it. */
    val detectedBarcode = MutableLiveData<FirebaseVisionBarcode>()

    /** True while the camera preview runs and frames are looked at. */
    var isRunning = false
        private set

    fun start() {
        isRunning = true
    }

    fun stop() {
        isRunning = false
    }

    /** Must be called on the main thread. */
    fun setWorkflowState(state: WorkflowState) {
        // LiveData.setValue throws when called off the main thread.
        workflowState.value = state
    }
}
