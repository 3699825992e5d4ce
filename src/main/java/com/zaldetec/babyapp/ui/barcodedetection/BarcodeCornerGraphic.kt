package com.zaldetec.babyapp.ui.barcodedetection

import android.graphics.Canvas
import android.graphics.Path
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.zaldetec.babyapp.ui.camera.GraphicOverlay

/**
 * Draws corner strokes on the reticle whose length follows the barcode's size ratio, closing them
 * into a full frame once the ratio is close enough.
 */
class BarcodeCornerGraphic(overlay: GraphicOverlay, private val barcode: FirebaseVisionBarcode) :
    ReticleGraphic(overlay) {

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Used as a fraction of the bounds. For example, 0.5 on a 200-wide box gives 100-pixel
        // horizontal strokes.
        val ratio = BarcodeGeometry.ratio(overlay, barcode)
        val path = Path()

        // Above 0.95 the full border is drawn as one closed path.
        if (ratio > 0.95f) {
            // If close enough, expand to confine
            path.moveTo(bounds.left, bounds.top)
            path.lineTo(bounds.right, bounds.top)
            path.lineTo(bounds.right, bounds.bottom)
            path.lineTo(bounds.left, bounds.bottom)
            path.close()
        } else {
            // Draw the 'L' strokes on the corners of bounds
            path.moveTo(bounds.left, bounds.top + (bounds.height() * ratio))
            path.lineTo(bounds.left, bounds.top)
            path.lineTo(bounds.left + (bounds.width() * ratio), bounds.top)

            path.moveTo(bounds.right, bounds.bottom - (bounds.height() * ratio))
            path.lineTo(bounds.right, bounds.bottom)
            path.lineTo(bounds.right - (bounds.width() * ratio), bounds.bottom)
        }

        canvas.drawPath(path, cornerPaint)
    }
}
