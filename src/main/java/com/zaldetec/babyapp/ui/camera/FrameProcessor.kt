package com.zaldetec.babyapp.ui.camera

import java.nio.ByteBuffer

/** Works on the camera's frames (NV21 bytes), called on the camera's processing thread. */
interface FrameProcessor {

    /** The buffer is the camera's and is reused once this returns. */
    fun process(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay)

    /** Frees what the processor holds; it gets no frames after this. */
    fun stop()
}
