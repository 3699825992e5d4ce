package com.zaldetec.babyapp.ui.barcodedetection

import android.animation.ValueAnimator
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.zaldetec.babyapp.ui.camera.CameraWorkflowModel
import com.zaldetec.babyapp.ui.camera.GraphicOverlay

/**
 * Invalidates the overlay on each update of [animator]; once its value reaches [threshold], clears
 * the overlay and reports [barcode] as searched.
 */
internal class ReticleAnimationListener(
    private val animator: ValueAnimator,
    private val owner: BarcodeProcessor,
    private val threshold: Float,
    private val overlay: GraphicOverlay,
    private val barcode: FirebaseVisionBarcode
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // At or past the threshold, the overlay is cleared, the state becomes SEARCHED and the
        // barcode is published. Below it, only a redraw is requested.
        if (animator.animatedValue as Float >= threshold) {
            overlay.clear()
            owner.workflowModel.setWorkflowState(CameraWorkflowModel.WorkflowState.SEARCHED)
            owner.workflowModel.detectedBarcode.value = barcode
        } else {
            overlay.invalidate()
        }
    }
}
