/*
 * Copies each camera workflow state into the scanning activity. The preview runs while searching
 * or detecting, and stops once a code is detected, confirming or searched. Any other state leaves
 * the preview as it is.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.util.Log
import androidx.lifecycle.Observer
import com.zaldetec.babyapp.ui.camera.CameraWorkflowModel.WorkflowState

internal class WorkflowStateObserver(val activity: QRCodeScanningActivity) : Observer<WorkflowState> {
    override fun onChanged(workflowState: WorkflowState?) {
        activity.workflowState = workflowState
        // A null state makes the !! throw here, so the let below only ever runs with a non-null
        // value.
        Log.d("LiveBarcodeActivity", "Current workflow state: ${activity.workflowState!!.name}")
        workflowState?.let { state ->
            when (state) {
                WorkflowState.SEARCHING, WorkflowState.DETECTING -> {
                    activity.startCameraPreview()
                }
                WorkflowState.DETECTED, WorkflowState.CONFIRMING, WorkflowState.SEARCHED -> {
                    activity.stopCameraPreview()
                }
                else -> {
                }
            }
        }
    }

}
