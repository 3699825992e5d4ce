/*
 * Pure geometry for the scanner, derived from the overlay's size on every call. getBounds gives
 * the reticle box, and ratio compares a barcode's width with half that box's width. isInCenter
 * tests whether the barcode's box, translated onto the overlay, contains the overlay's centre.
 * BarcodeProcessor uses isInCenter to pick a barcode and ratio to choose between CONFIRMING and
 * SEARCHING.
 */
package com.zaldetec.babyapp.ui.barcodedetection

import android.graphics.RectF
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.zaldetec.babyapp.ui.camera.GraphicOverlay

/** Where the reticle lies on the overlay, and how a barcode measures up against it. */
object BarcodeGeometry {

    /** Share of the overlay's width and height the reticle takes, in percent. */
    private const val RETICLE_WIDTH_PERCENT = 80
    private const val RETICLE_HEIGHT_PERCENT = 35

    /** Share of the reticle's width a barcode must cover to count as close enough, in percent. */
    private const val MINIMUM_BARCODE_WIDTH_PERCENT = 50

    /**
     * Whether barcodes must first grow to the minimum width (the user moving closer, CONFIRMING)
     * before they are taken. Off: in this app CONFIRMING stops the preview (WorkflowStateObserver),
     * so a barcode still too small would leave the scan frozen; any barcode in the reticle is taken.
     */
    const val SIZE_CHECK_ENABLED = false

    /** The reticle: a box in the middle of the overlay. */
    fun getBounds(overlay: GraphicOverlay): RectF {
        val overlayWidth = overlay.width.toFloat()
        val overlayHeight = overlay.height.toFloat()
        // Example: a 1080 by 1920 overlay gives an 864 by 672 box, spanning from (108, 624) to
        // (972, 1296).
        val boxWidth = overlayWidth * RETICLE_WIDTH_PERCENT / 100
        val boxHeight = overlayHeight * RETICLE_HEIGHT_PERCENT / 100
        val cx = overlayWidth / 2
        val cy = overlayHeight / 2
        return RectF(cx - boxWidth / 2, cy - boxHeight / 2, cx + boxWidth / 2, cy + boxHeight / 2)
    }

    /**
     * How far the barcode is towards the size it must have, from 0 to 1 (1: large enough, or no
     * size is required).
     */
    fun ratio(overlay: GraphicOverlay, barcode: FirebaseVisionBarcode): Float {
        // With the check off every barcode gets 1, so BarcodeProcessor never reaches its
        // CONFIRMING branch.
        if (!SIZE_CHECK_ENABLED) return 1f
        val reticleWidth = getBounds(overlay).width()
        // A barcode with no bounding box counts as width 0, giving ratio 0.
        val barcodeWidth = overlay.translateX(barcode.boundingBox?.width()?.toFloat() ?: 0f)
        val requiredWidth = reticleWidth * MINIMUM_BARCODE_WIDTH_PERCENT / 100
        // Example: an 864-wide reticle needs 432, so a barcode 216 wide gives 0.5. A zero-width
        // overlay returns 1 instead of dividing by zero.
        return if (requiredWidth <= 0f) 1f else (barcodeWidth / requiredWidth).coerceAtMost(1f)
    }

    /** Whether the barcode covers the middle of the overlay (in overlay coordinates). */
    fun isInCenter(overlay: GraphicOverlay, barcode: FirebaseVisionBarcode): Boolean {
        // A barcode without a bounding box is never in the centre.
        val box = barcode.boundingBox ?: return false
        val rect = overlay.translateRect(box)
        return rect.contains(overlay.width / 2f, overlay.height / 2f)
    }
}
