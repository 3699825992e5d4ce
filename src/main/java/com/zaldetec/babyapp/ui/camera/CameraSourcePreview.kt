/*
 * Shows the camera picture on a SurfaceView it creates itself, and lays out that surface and every
 * other child in one centred rectangle that keeps the camera's aspect ratio and covers the whole
 * view. Starting has two halves: start() stores the controller and a request, and the surface
 * callback records that the surface exists. startIfReady() starts the camera only once both hold,
 * then clears the request so that later layouts or surface re-creations do not start it again. It
 * is tried from start(), surfaceCreated and every onLayout, so whichever of these comes last does
 * the start.
 */
package com.zaldetec.babyapp.ui.camera

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import java.io.IOException

/**
 * The live camera picture of the barcode scan (layout activity_live_barcode), with the
 * GraphicOverlay it holds drawn on top. start() runs the camera on this view's surface as soon as
 * the surface exists; stop() closes it.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Added during construction, so it becomes child 0; inflated children such as the overlay come
     * after it and draw on top.
     */
    private val surfaceView: SurfaceView = SurfaceView(context).apply {
        holder.addCallback(SurfaceCallback())
        this@CameraSourcePreview.addView(this)
    }
    private var graphicOverlay: GraphicOverlay? = null
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraController: CameraController? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first GraphicOverlay child, or null if there is none; with null the camera still
        // starts and only the overlay set-up is skipped.
        graphicOverlay = (0 until childCount).map { getChildAt(it) }.filterIsInstance<GraphicOverlay>().firstOrNull()
    }

    @Throws(IOException::class)
    fun start(cameraController: CameraController) {
        this.cameraController = cameraController
        startRequested = true
        startIfReady()
    }

    /**
     * With no controller this does nothing; otherwise the request is dropped too, so a start still
     * waiting for its surface never fires.
     */
    fun stop() {
        cameraController?.let {
            it.stop()
            cameraController = null
            startRequested = false
        }
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraController?.start(surfaceView.holder)
            // Makes onLayout size the children again from the controller's preview size.
            requestLayout()
            graphicOverlay?.let { overlay ->
                cameraController?.let { overlay.setCameraInfo(it) }
                overlay.clear()
            }
            // Cleared after one start, so the repeated tries from onLayout and surfaceCreated do
            // nothing until start() is called again.
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val layoutWidth = right - left
        val layoutHeight = bottom - top

        // The preview keeps the camera's aspect ratio and fills the view; what overflows is cut.
        val previewSize: Size? = cameraController?.previewSize
        var childWidth = layoutWidth
        var childHeight = layoutHeight
        if (previewSize != null && previewSize.width > 0 && previewSize.height > 0) {
            val portrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // In portrait the preview's width and height swap so they are measured upright; e.g.
            // 1280x720 gives 720/1280 = 0.5625, width over height.
            val previewAspect = if (portrait) {
                previewSize.height.toFloat() / previewSize.width
            } else {
                previewSize.width.toFloat() / previewSize.height
            }
            if (layoutWidth > 0 && layoutHeight > 0) {
                // A view wider than the preview is matched in width and overflows in height,
                // otherwise it is matched in height; e.g. 1080x2160 (0.5 < 0.5625) gives
                // 1215x2160, and dx = -135/2 = -67 cuts 67 px on the left and 68 on the right.
                if (layoutWidth.toFloat() / layoutHeight > previewAspect) {
                    childWidth = layoutWidth
                    childHeight = (layoutWidth / previewAspect).toInt()
                } else {
                    childHeight = layoutHeight
                    childWidth = (layoutHeight * previewAspect).toInt()
                }
            }
        }

        // Surface and overlay get the same rectangle, so the overlay's coordinates line up with
        // the picture.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val dx = (layoutWidth - childWidth) / 2
            val dy = (layoutHeight - childHeight) / 2
            if (child === surfaceView) {
                child.layout(dx, dy, dx + childWidth, dy + childHeight)
            } else {
                child.layout(dx, dy, dx + childWidth, dy + childHeight)
            }
        }

        // onLayout cannot throw IOException, so a failed start is only logged.
        try {
            startIfReady()
        } catch (e: IOException) {
            Log.e(TAG, "Could not start camera source.", e)
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                Log.e(TAG, "Could not start camera source.", e)
            }
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Only the flag is cleared; the controller is not stopped here.
            surfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    }

    companion object {
        private const val TAG = "CameraSourcePreview"
    }
}
