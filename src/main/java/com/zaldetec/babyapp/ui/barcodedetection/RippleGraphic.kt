/*
 * Draws the reticle, then a rounded stroke ring around it. On each draw, the ring's alpha, stroke
 * width and outward offset are taken from the ripple animator's current scales. The base values
 * are read once, from resources and from the paint's initial alpha.
 */
package com.zaldetec.babyapp.ui.barcodedetection

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.camera.GraphicOverlay
import com.zaldetec.babyapp.ui.camera.RippleAnimator

/**
 * Draws a ripple around the bounds of the reticle, scaled by the values of [animator].
 */
class RippleGraphic(overlay: GraphicOverlay, private val animator: RippleAnimator) :
    ReticleGraphic(overlay) {

    private val ripplePaint: Paint
    private val rippleSizeOffset: Int
    private val strokeWidth: Int
    private val baseAlpha: Int

    init {
        val resources: Resources = overlay.resources
        ripplePaint = Paint().apply {
            this.style = Paint.Style.STROKE
            this.color = ContextCompat.getColor(this@RippleGraphic.context, R.color.reticle_ripple)
        }
        rippleSizeOffset = resources.getDimensionPixelOffset(R.dimen.barcode_reticle_ripple_size_offset)
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.barcode_reticle_ripple_stroke_width)
        // Captures the color's alpha before any scaling, so each draw scales from the original
        // value rather than compounding the last frame's alpha.
        baseAlpha = ripplePaint.alpha
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Scale ripple values during the animation
        ripplePaint.alpha = (baseAlpha * animator.alphaScale).toInt()
        ripplePaint.strokeWidth = strokeWidth * animator.strokeScale
        // Example: with a 10 px offset resource and sizeScale 0.5, the ring sits 5 px outside each
        // edge of bounds.
        val offset: Float = rippleSizeOffset * animator.sizeScale

        canvas.drawRoundRect(
            RectF(
                bounds.left - offset,
                bounds.top - offset,
                bounds.right + offset,
                bounds.bottom + offset
            ), cornerRadius, cornerRadius, ripplePaint
        )
    }
}
