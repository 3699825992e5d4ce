/*
 * process() admits one frame at a time through the busy flag, guarded by lock, and starts
 * detection. Every result, success or failure, goes through deliver(), which posts it to the main
 * thread and clears busy afterwards. onSuccess works from the first barcode covering the centre,
 * picks one of three branches and sets the workflow state. After SEARCHING it ignores further
 * results until that state changes. stop() sets stopped, drops pending posts and closes the
 * detector, so no later result is applied.
 */
package com.zaldetec.babyapp.ui.barcodedetection

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.MainThread
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.zaldetec.babyapp.ui.camera.CameraWorkflowModel
import com.zaldetec.babyapp.ui.camera.CameraWorkflowModel.WorkflowState
import com.zaldetec.babyapp.ui.camera.FrameMetadata
import com.zaldetec.babyapp.ui.camera.FrameProcessor
import com.zaldetec.babyapp.ui.camera.GraphicOverlay
import com.zaldetec.babyapp.ui.camera.RippleAnimator
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * Looks for QR codes in the camera frames and leads the scan through its states. With no code in
 * the middle of the reticle the reticle ripples (DETECTING); a code there is held for a short
 * loading animation (SEARCHING) and then given to the workflow model as the detected barcode
 * (SEARCHED). Frames are decoded on the camera's processing thread, one at a time; results are
 * applied on the main thread, and only while the workflow model runs.
 */
class BarcodeProcessor(
    private val graphicOverlay: GraphicOverlay,
    val workflowModel: CameraWorkflowModel
) : FrameProcessor {

    /**
     * Restricted to QR codes; other formats are never reported.
     */
    private val detector = FirebaseVision.getInstance().getVisionBarcodeDetector(
        FirebaseVisionBarcodeDetectorOptions.Builder()
            .setBarcodeFormats(FirebaseVisionBarcode.FORMAT_QR_CODE)
            .build()
    )
    private val rippleAnimator = RippleAnimator(graphicOverlay)
    private val mainHandler = Handler(Looper.getMainLooper())
    /** Runs the detector's listeners on the processing thread; deliver() then moves to the main thread. */
    private val directExecutor = Executor { it.run() }

    private val lock = Any()
    /**
     * True from admitting a frame until its result has been handled on the main thread; frames
     * arriving meanwhile are dropped, not queued.
     */
    private var busy = false
    /**
     * Set only by stop() and never cleared, so a stopped processor ignores every later frame and
     * result.
     */
    private var stopped = false

    override fun process(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        synchronized(lock) {
            if (busy || stopped) return
            busy = true
        }
        val metadata = FirebaseVisionImageMetadata.Builder()
            .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
            .setWidth(frameMetadata.width)
            .setHeight(frameMetadata.height)
            .setRotation(frameMetadata.rotation)
            .build()
        // The buffer is read as NV21 with the frame's width, height and rotation. Detection is
        // asynchronous, so this method returns before any result exists.
        val image = FirebaseVisionImage.fromByteBuffer(data, metadata)
        detector.detectInImage(image)
            .addOnSuccessListener(directExecutor) { results -> deliver { onSuccess(results) } }
            .addOnFailureListener(directExecutor) { e -> deliver { Log.e(TAG, "Barcode detection failed!", e) } }
    }

    /** Runs the step on the main thread, then lets the next frame in. */
    private fun deliver(step: () -> Unit) {
        mainHandler.post {
            try {
                // A result arriving after stop() is dropped; the return still passes through
                // finally, so busy is cleared either way.
                synchronized(lock) { if (stopped) return@post }
                step()
            } finally {
                // Cleared in finally, so an exception thrown by the step still lets the next frame
                // in.
                synchronized(lock) { busy = false }
            }
        }
    }

    @MainThread
    private fun onSuccess(results: List<FirebaseVisionBarcode>) {
        // A result is ignored while the workflow model is not running, yet deliver still clears
        // busy for the next frame.
        if (!workflowModel.isRunning) return
        // One loading animation at a time: it ends with the barcode it was started for.
        if (workflowModel.workflowState.value == WorkflowState.SEARCHING) return

        // Only the first barcode covering the overlay's centre counts; any other barcodes in the
        // frame are ignored.
        val barcodeInCenter = results.firstOrNull { BarcodeGeometry.isInCenter(graphicOverlay, it) }

        // The overlay is cleared on every handled result, so only the graphic of the current
        // branch is drawn.
        graphicOverlay.clear()
        if (barcodeInCenter == null) {
            rippleAnimator.start()
            graphicOverlay.add(RippleGraphic(graphicOverlay, rippleAnimator))
            workflowModel.setWorkflowState(WorkflowState.DETECTING)
        } else {
            rippleAnimator.cancel()
            // With BarcodeGeometry.SIZE_CHECK_ENABLED false, ratio always returns 1, so this
            // branch is not taken.
            if (BarcodeGeometry.ratio(graphicOverlay, barcodeInCenter) < 1f) {
                // Not large enough yet: the corners show how far it still has to grow.
                graphicOverlay.add(BarcodeCornerGraphic(graphicOverlay, barcodeInCenter))
                workflowModel.setWorkflowState(WorkflowState.CONFIRMING)
            } else {
                val loadingAnimator = createLoadingAnimator(barcodeInCenter)
                loadingAnimator.start()
                graphicOverlay.add(AnimatedBorderGraphic(graphicOverlay, loadingAnimator))
                // SEARCHING makes onSuccess skip every later result until the state changes.
                workflowModel.setWorkflowState(WorkflowState.SEARCHING)
            }
        }
        graphicOverlay.invalidate()
    }

    /** Runs a segment around the reticle; past [LOADING_END] the barcode is handed over. */
    private fun createLoadingAnimator(barcode: FirebaseVisionBarcode): ValueAnimator {
        // The animator runs from 0 to 1.1 over 2000 ms; ReticleAnimationListener gets the
        // animator, this processor, LOADING_END, the overlay and the barcode.
        return ValueAnimator.ofFloat(0f, LOADING_END).apply {
            duration = LOADING_DURATION_MS
            addUpdateListener(ReticleAnimationListener(this, this@BarcodeProcessor, LOADING_END, graphicOverlay, barcode))
        }
    }

    override fun stop() {
        synchronized(lock) { stopped = true }
        // Removing every pending message drops results not yet applied; a post already running
        // returns early because stopped is set first.
        mainHandler.removeCallbacksAndMessages(null)
        rippleAnimator.cancel()
        // The detector is closed last; process() no longer reaches it, because stopped was set
        // before.
        detector.close()
    }

    companion object {
        private const val TAG = "BarcodeProcessor"
        private const val LOADING_END = 1.1f
        private const val LOADING_DURATION_MS = 2000L
    }
}
