/*
 * Holds a list of graphics behind one lock, so clear, add and onDraw may run on different threads,
 * and draws them in insertion order with later ones on top. Scaling is kept apart from the camera:
 * setCameraInfo stores the upright preview size, and updateScale turns it into width and height
 * factors once the view also has a size. updateScale runs again on every draw. Example: a 720x1280
 * preview on a 1080x1920 view gives factors of 1.5, so translateX(100) = 150.
 */
package com.zaldetec.babyapp.ui.camera

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A view drawn over the camera preview that holds graphics (the reticle, its ripple, the corners
 * of a barcode). Graphics work in this view's coordinates; [translateX]/[translateY] turn the
 * coordinates of a camera frame (as seen upright) into them.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val lock = Any()
    private val graphics = ArrayList<Graphic>()

    private var previewWidth = 0
    private var previewHeight = 0
    /**
     * At 1 the translate methods return their input until both sizes are known.
     */
    private var widthScaleFactor = 1.0f
    private var heightScaleFactor = 1.0f

    /** Something drawn on the overlay. */
    abstract class Graphic protected constructor(protected val overlay: GraphicOverlay) {
        protected val context: Context = overlay.context

        abstract fun draw(canvas: Canvas)
    }

    /** Removes every graphic and redraws. */
    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    /** Adds a graphic; it shows at the next redraw. */
    fun add(graphic: Graphic) {
        // No redraw is requested here, unlike clear().
        synchronized(lock) { graphics.add(graphic) }
    }

    /** Takes the preview size of the camera, as seen upright on this screen, to scale frame coordinates. */
    fun setCameraInfo(cameraController: CameraController) {
        // With no preview size yet, the previous sizes and factors stay.
        val previewSize = cameraController.previewSize ?: return
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            previewWidth = previewSize.height
            previewHeight = previewSize.width
        } else {
            previewWidth = previewSize.width
            previewHeight = previewSize.height
        }
        updateScale()
    }

    fun translateX(x: Float): Float = x * widthScaleFactor

    fun translateY(y: Float): Float = y * heightScaleFactor

    /**
     * Each edge is only scaled; no rotation or mirroring is applied.
     */
    fun translateRect(rect: Rect): RectF = RectF(
        translateX(rect.left.toFloat()),
        translateY(rect.top.toFloat()),
        translateX(rect.right.toFloat()),
        translateY(rect.bottom.toFloat())
    )

    private fun updateScale() {
        // Zero sizes, e.g. before the first layout, keep the old factors and avoid a division by
        // zero.
        if (previewWidth > 0 && previewHeight > 0 && width > 0 && height > 0) {
            widthScaleFactor = width.toFloat() / previewWidth
            heightScaleFactor = height.toFloat() / previewHeight
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateScale()
        synchronized(lock) {
            graphics.forEach { it.draw(canvas) }
        }
    }
}
