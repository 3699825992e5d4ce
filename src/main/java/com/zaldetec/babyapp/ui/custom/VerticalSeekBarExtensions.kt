package com.zaldetec.babyapp.ui.custom

/**
 * Whether the seek bar runs in the app (not in a layout preview): its parent
 * VerticalSeekBarFrame then rotates it, rather than the bar drawing itself rotated.
 */
internal fun VerticalSeekBar.runtimeMode(): Boolean = isRuntimeMode

/** The bar's rotation, 90 or 270 degrees. */
internal fun VerticalSeekBar.getRotationAngle(): Int = rotationAngle
