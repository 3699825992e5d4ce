/*
 * The bottle picture is drawn twice per frame: once whole at reduced alpha, then clipped to the
 * area below the fill surface at full alpha. The fill level can be set directly or through
 * Drawable.setLevel. When the wave is shown and moving, each draw schedules nextFrame through the
 * drawable's callback, and nextFrame advances wavePhase and invalidates. Frames therefore keep
 * coming only while the drawable is actually being drawn.
 */
package com.zaldetec.babyapp

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.PI
import kotlin.math.sin

/**
 * A bottle filled to a level (the bottle screen's picture): the bottle image is drawn faint as the
 * empty bottle and at full strength up to the fill level, measured from the bottom in percent of
 * its height. With the wave on, the surface of the milk is drawn as a gentle wave instead of a
 * straight line.
 */
class BottleDrawable(context: Context, @DrawableRes bottleRes: Int) : Drawable() {

    /**
     * mutate() gives this instance its own state, so changing its alpha does not affect other
     * users of the same resource.
     */
    private val bottle: Drawable = ContextCompat.getDrawable(context, bottleRes)!!.mutate()

    private var fillLevel = 0
    private var waveVisible = true
    private var alphaValue = 255
    private var animating = true

    /** Shift of the wave along the surface, as a share of its length. */
    private var wavePhase = 0f

    private val nextFrame = Runnable {
        // Each frame moves the wave by 0.02 and wraps at 1, so a full cycle takes 50 frames, about
        // 1.6 s at 32 ms each.
        wavePhase = (wavePhase + WAVE_STEP) % 1f
        invalidateSelf()
    }

    /** How full the bottle is, 0 (empty) to 100 (full). */
    fun setFillLevel(level: Int) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        fillLevel = level.coerceIn(0, 100)
        invalidateSelf()
    }

    fun getFillLevel(): Int = fillLevel

    fun setWaveVisible(visible: Boolean) {
        waveVisible = visible
        invalidateSelf()
    }

    /** Whether the wave moves along the surface (the bottle-feed screen keeps it still). */
    fun setAnimating(animating: Boolean) {
        this.animating = animating
        // Drops the frame already scheduled; the redraw then shows the wave at its current phase
        // and schedules no further frame.
        if (!animating) unscheduleSelf(nextFrame)
        invalidateSelf()
    }

    /** Drawable.setLevel (the bottle-feed seek bar sets it) is the fill level in percent. */
    override fun onLevelChange(level: Int): Boolean {
        // Levels above 100 are clamped like any other value, so they read as full.
        setFillLevel(level)
        return true
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The inner bottle shares the outer bounds, so both passes cover the same area.
        bottle.bounds = bounds
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return

        // The empty bottle.
        bottle.alpha = alphaValue * EMPTY_ALPHA / 255
        // Example: alpha 255 gives 255*77/255 = 77 for the faint pass.
        bottle.draw(canvas)

        // An empty bottle shows only the faint pass and schedules no frame, so the wave stops.
        if (fillLevel == 0) return
        // The surface's y position is measured from the bottom: bounds 200 high with top 0 at
        // level 25 give 200 - 50 = 150.
        val surface = bounds.bottom - bounds.height() * fillLevel / 100f
        val clip = Path()
        if (waveVisible && fillLevel < 100) {
            // The amplitude is 1.5 % of the height, which is 3 px at 200 px.
            val amplitude = bounds.height() * WAVE_AMPLITUDE
            clip.moveTo(bounds.left.toFloat(), surface)
            val steps = 24
            // Twenty-five points trace one full sine period across the width, shifted by
            // wavePhase. The path then runs down the right edge and back along the bottom to close
            // the area under the wave.
            for (i in 0..steps) {
                val x = bounds.left + bounds.width() * i / steps.toFloat()
                val y = surface + amplitude * sin(2 * PI * (i / steps.toDouble() + wavePhase)).toFloat()
                clip.lineTo(x, y)
            }
            clip.lineTo(bounds.right.toFloat(), bounds.bottom.toFloat())
            clip.lineTo(bounds.left.toFloat(), bounds.bottom.toFloat())
            clip.close()
        } else {
            // A full bottle, or a surface with the wave off, uses a flat rectangle from the
            // surface to the bottom.
            clip.addRect(bounds.left.toFloat(), surface, bounds.right.toFloat(), bounds.bottom.toFloat(), Path.Direction.CW)
        }
        // The save and restore pair keeps the clip from applying to anything drawn on the canvas
        // afterwards.
        val save = canvas.save()
        canvas.clipPath(clip)
        bottle.alpha = alphaValue
        bottle.draw(canvas)
        canvas.restoreToCount(save)
        if (waveVisible && animating && fillLevel < 100) {
            // Schedules the next frame 32 ms ahead only while the wave is shown, moving and below
            // full; a draw at 100 or with the wave off schedules none.
            scheduleSelf(nextFrame, android.os.SystemClock.uptimeMillis() + FRAME_MILLIS)
        }
    }

    override fun getIntrinsicWidth(): Int = bottle.intrinsicWidth

    override fun getIntrinsicHeight(): Int = bottle.intrinsicHeight

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bottle.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /** Alpha of the empty part of the bottle. */
        private const val EMPTY_ALPHA = 77

        /** Height of the wave, as a share of the picture's height. */
        private const val WAVE_AMPLITUDE = 0.015f

        /** How far the wave moves per frame, as a share of its length, and the frame time. */
        private const val WAVE_STEP = 0.02f
        private const val FRAME_MILLIS = 32L
    }
}
