/*
 * Builds one AnimatorSet whose five animators start together and are staggered only by their
 * delays; each value animator writes one public scale and posts an overlay redraw on every frame.
 * In milliseconds: fade-in 0–333, grow and thin 333–1166, full alpha 333–667, fade-out 667–1167,
 * then the listener-less rest until 2500, when the set ends. start() begins a round only when none
 * is running, and cancel() stops the set and resets the scales to their hidden values.
 */
package com.zaldetec.babyapp.ui.camera

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Drives the ripple around the reticle while no barcode is in it: the ripple fades in, grows and
 * thins, fades out, then rests before the next round. RippleGraphic reads the three scales.
 */
class RippleAnimator(graphicOverlay: GraphicOverlay) {

    /** 0 (invisible) to 1 (the ripple colour's own alpha). */
    var alphaScale = 0f
        private set

    /** 0 (on the reticle) to 1 (the full ripple offset away from it). */
    var sizeScale = 0f
        private set

    /** 1 (the full ripple stroke) down to 0.5. */
    var strokeScale = 1f
        private set

    private val animatorSet: AnimatorSet

    init {
        // Keeps the default interpolator, as does the fade-out.
        val fadeIn = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_FADE_IN_MS)
        fadeIn.addUpdateListener { animation ->
            alphaScale = animation.animatedValue as Float
            graphicOverlay.postInvalidate()
        }

        val fadeOut = ValueAnimator.ofFloat(1f, 0f).setDuration(DURATION_FADE_OUT_MS)
        fadeOut.startDelay = START_DELAY_FADE_OUT_MS
        fadeOut.addUpdateListener { animation ->
            alphaScale = animation.animatedValue as Float
            graphicOverlay.postInvalidate()
        }

        val expand = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_EXPAND_MS)
        expand.startDelay = START_DELAY_EXPAND_MS
        expand.interpolator = FastOutSlowInInterpolator()
        expand.addUpdateListener { animation ->
            sizeScale = animation.animatedValue as Float
            graphicOverlay.postInvalidate()
        }

        // Same delay, duration and easing as expand, so the ring thins exactly as it grows.
        val shrinkStroke = ValueAnimator.ofFloat(1f, 0.5f).setDuration(DURATION_EXPAND_MS)
        shrinkStroke.startDelay = START_DELAY_EXPAND_MS
        shrinkStroke.interpolator = FastOutSlowInInterpolator()
        shrinkStroke.addUpdateListener { animation ->
            strokeScale = animation.animatedValue as Float
            graphicOverlay.postInvalidate()
        }

        // Holds the set open for a rest after the fade-out, so a restart comes only after it.
        val rest = ValueAnimator.ofInt(0, 0).setDuration(DURATION_RESTART_DORMANCY_MS)
        // 1167 + 1333 = 2500 ms, the length of one round.
        rest.startDelay = START_DELAY_RESTART_DORMANCY_MS

        animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeIn, fadeOut, expand, shrinkStroke, rest)
    }

    /** Starts a round unless one is running. */
    fun start() {
        // Repeated calls during a round do not restart it.
        if (!animatorSet.isRunning) animatorSet.start()
    }

    /** Stops and hides the ripple. */
    fun cancel() {
        animatorSet.cancel()
        // No redraw is posted; the reset values show at the overlay's next draw.
        alphaScale = 0f
        sizeScale = 0f
        strokeScale = 1f
    }

    companion object {
        private const val DURATION_FADE_IN_MS: Long = 333
        private const val DURATION_FADE_OUT_MS: Long = 500
        private const val DURATION_EXPAND_MS: Long = 833
        private const val DURATION_RESTART_DORMANCY_MS: Long = 1333
        private const val START_DELAY_FADE_OUT_MS: Long = 667
        private const val START_DELAY_EXPAND_MS: Long = 333
        private const val START_DELAY_RESTART_DORMANCY_MS: Long = 1167
    }
}
