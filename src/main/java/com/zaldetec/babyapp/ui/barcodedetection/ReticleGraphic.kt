package com.zaldetec.babyapp.ui.barcodedetection

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.core.content.ContextCompat
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.camera.GraphicOverlay

/** Base class for graphics drawn around the barcode reticle */
abstract class ReticleGraphic(overlay: GraphicOverlay) : GraphicOverlay.Graphic(overlay) {

    /**
     * Declared first because clearPaint and cornerPaint copy its width while initialising.
     */
    private val strokePaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.barcode_reticle_stroke)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.barcode_reticle_stroke_width).toFloat()
    }

    private val fillPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.barcode_reticle_background)
    }

    /**
     * CLEAR erases pixels instead of painting, which punches the cutout through the fill.
     */
    private val clearPaint: Paint = Paint().apply {
        strokeWidth = strokePaint.strokeWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.barcode_reticle_corner_radius).toFloat()

    /** Stroke paint for the paths drawn on the reticle by subclasses */
    val cornerPaint: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = strokePaint.strokeWidth
        pathEffect = CornerPathEffect(cornerRadius)
    }

    /** Bounding box of the reticle */
    val bounds: RectF = BarcodeGeometry.getBounds(overlay)

    override fun draw(canvas: Canvas) {
        // draw the background of the camera feed with a 'cut out' for the barcode preview bounds
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), fillPaint)
        // Fill, then stroke with the same width, also clears the half-stroke just outside bounds.
        // The border stroke drawn after it then sits on cleared pixels rather than on the fill.
        clearPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, clearPaint)
        clearPaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, clearPaint)

        // Draw a bounding stroke on the cutout
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
    }
}
