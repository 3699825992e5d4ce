package com.zaldetec.babyapp.ui.camera

/**
 * Size of a camera frame and its rotation: the number of quarter turns clockwise (0 to 3) that
 * make it upright, as FirebaseVisionImageMetadata.ROTATION_ counts them.
 */
class FrameMetadata(val width: Int, val height: Int, val rotation: Int)
