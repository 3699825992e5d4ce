@file:Suppress("DEPRECATION")

package com.zaldetec.babyapp.ui.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import java.io.IOException
import java.nio.ByteBuffer
import java.util.IdentityHashMap
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Runs the back camera for the live barcode scan: shows its preview on a surface (CameraSourcePreview)
 * and hands each preview frame, on a processing thread of its own, to the frame processor
 * (BarcodeProcessor). Frames come in NV21; while the processor is busy with one, newer frames
 * replace the waiting one.
 */
class CameraController(private val graphicOverlay: GraphicOverlay) {

    private val context: Context = graphicOverlay.context

    private var camera: Camera? = null

    /** Clockwise quarter turns that make a frame upright on this screen (0 to 3). */
    private var rotation = 0

    /** Size of the preview frames, set once the camera is opened. */
    var previewSize: Size? = null
        private set

    private var processingThread: Thread? = null
    private val processingRunnable = FrameProcessingRunnable()

    private val processorLock = Any()
    private var frameProcessor: FrameProcessor? = null

    /** The camera's preview buffers and the ByteBuffer wrapping each. */
    private val bytesToByteBuffer = IdentityHashMap<ByteArray, ByteBuffer>()

    /** Opens the camera and starts its preview on the surface and the frame processing. */
    @Synchronized
    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder) {
        if (camera != null) return

        camera = createCamera().apply {
            setPreviewDisplay(surfaceHolder)
            startPreview()
        }

        processingThread = Thread(processingRunnable).apply {
            processingRunnable.setActive(true)
            start()
        }
    }

    /** Stops the preview and the processing and closes the camera; start() may be called again. */
    @Synchronized
    fun stop() {
        processingRunnable.setActive(false)
        processingThread?.let {
            try {
                it.join()
            } catch (e: InterruptedException) {
                Log.e(TAG, "Frame processing thread interrupted on stop.")
            }
            processingThread = null
        }

        camera?.let {
            it.stopPreview()
            it.setPreviewCallbackWithBuffer(null)
            try {
                it.setPreviewDisplay(null)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to clear camera preview: $e")
            }
            it.release()
            camera = null
        }

        bytesToByteBuffer.clear()
    }

    /** Stops the camera and the frame processor for good. */
    fun release() {
        graphicOverlay.clear()
        // Stopped outside processorLock: stop() waits for the processing thread, which may be
        // waiting for that lock to hand on a frame.
        stop()
        synchronized(processorLock) {
            frameProcessor?.stop()
        }
    }

    /** The processor that gets the frames from now on; the one before is stopped. */
    fun setFrameProcessor(processor: FrameProcessor) {
        graphicOverlay.clear()
        synchronized(processorLock) {
            frameProcessor?.stop()
            frameProcessor = processor
        }
    }

    /**
     * A Camera.Parameters flash mode: "torch" lights the flash steadily, "off" turns it off. Has
     * no effect while the camera is closed or when the camera has no such mode.
     */
    fun setFlashMode(flashMode: String) {
        val camera = camera ?: return
        val parameters = camera.parameters
        if (parameters.supportedFlashModes?.contains(flashMode) == true) {
            parameters.flashMode = flashMode
            camera.parameters = parameters
        }
    }

    @Throws(IOException::class)
    private fun createCamera(): Camera {
        val camera = Camera.open() ?: throw IOException("There is no back-facing camera.")
        val parameters = camera.parameters

        val sizePair = selectPreviewSize(camera)
                ?: throw IOException("Could not find suitable preview size.")
        previewSize = sizePair
        parameters.setPreviewSize(sizePair.width, sizePair.height)

        setRotation(camera, parameters)

        selectPreviewFpsRange(camera)?.let {
            parameters.setPreviewFpsRange(it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX])
        }
        parameters.previewFormat = IMAGE_FORMAT

        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        }

        camera.parameters = parameters

        camera.setPreviewCallbackWithBuffer { data, cam -> processingRunnable.setNextFrame(data, cam) }

        // Four buffers: one being filled, one waiting, one being processed, one spare.
        repeat(4) { camera.addCallbackBuffer(createPreviewBuffer(sizePair)) }

        return camera
    }

    /** The preview size nearest to 1280x720 (the sample size that decodes small codes well). */
    private fun selectPreviewSize(camera: Camera): Size? {
        val sizes = camera.parameters.supportedPreviewSizes ?: return null
        return sizes.minByOrNull { abs(it.width - REQUESTED_WIDTH) + abs(it.height - REQUESTED_HEIGHT) }
                ?.let { Size(it.width, it.height) }
    }

    /** The supported frame-rate range closest to 30 frames a second. */
    private fun selectPreviewFpsRange(camera: Camera): IntArray? {
        val desired = (REQUESTED_FPS * 1000f).toInt()
        return camera.parameters.supportedPreviewFpsRange?.minByOrNull {
            abs(desired - it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX]) +
                    abs(desired - it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX])
        }
    }

    /** Turns the preview to match the screen and notes how far frames must turn to stand upright. */
    private fun setRotation(camera: Camera, parameters: Camera.Parameters) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }

        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(CAMERA_FACING_BACK, cameraInfo)
        val angle = (cameraInfo.orientation - degrees + 360) % 360
        rotation = angle / 90

        camera.setDisplayOrientation(angle)
        parameters.setRotation(angle)
    }

    private fun createPreviewBuffer(previewSize: Size): ByteArray {
        val bitsPerPixel = ImageFormat.getBitsPerPixel(IMAGE_FORMAT)
        val sizeInBits = previewSize.height.toLong() * previewSize.width.toLong() * bitsPerPixel.toLong()
        val bufferSize = ceil(sizeInBits / 8.0).toInt() + 1

        // A buffer with a backing array of exactly the asked size, so the camera fills it in place.
        val byteArray = ByteArray(bufferSize)
        val byteBuffer = ByteBuffer.wrap(byteArray)
        check(byteBuffer.hasArray() && byteBuffer.array() == byteArray) {
            "Failed to create valid buffer for camera source."
        }
        bytesToByteBuffer[byteArray] = byteBuffer
        return byteArray
    }

    /** Hands the newest frame to the frame processor on the processing thread. */
    private inner class FrameProcessingRunnable : Runnable {

        private val lock = Object()
        private var active = true

        /** The frame waiting to be processed. */
        private var pendingFrameData: ByteBuffer? = null

        fun setActive(active: Boolean) {
            synchronized(lock) {
                this.active = active
                lock.notifyAll()
            }
        }

        /** Called by the camera with a filled buffer; an older waiting frame goes back to the camera. */
        fun setNextFrame(data: ByteArray, camera: Camera) {
            synchronized(lock) {
                pendingFrameData?.let {
                    camera.addCallbackBuffer(it.array())
                    pendingFrameData = null
                }

                if (!bytesToByteBuffer.containsKey(data)) {
                    Log.d(TAG, "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.")
                    return
                }

                pendingFrameData = bytesToByteBuffer[data]
                lock.notifyAll()
            }
        }

        override fun run() {
            var data: ByteBuffer?

            while (true) {
                synchronized(lock) {
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            Log.e(TAG, "Frame processing loop terminated.", e)
                            return
                        }
                    }

                    if (!active) {
                        return
                    }

                    data = pendingFrameData
                    pendingFrameData = null
                }

                try {
                    synchronized(processorLock) {
                        val size = previewSize ?: return@synchronized
                        data?.let {
                            frameProcessor?.process(it, FrameMetadata(size.width, size.height, rotation), graphicOverlay)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Exception thrown from receiver.", e)
                } finally {
                    data?.let { camera?.addCallbackBuffer(it.array()) }
                }
            }
        }
    }

    companion object {
        const val CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK

        private const val TAG = "CameraController"
        private const val IMAGE_FORMAT = ImageFormat.NV21
        private const val REQUESTED_WIDTH = 1280
        private const val REQUESTED_HEIGHT = 720
        private const val REQUESTED_FPS = 30.0f
    }
}
