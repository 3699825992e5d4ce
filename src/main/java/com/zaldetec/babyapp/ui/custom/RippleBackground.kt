/*
 * Creates its rings once, hidden, as the first children of the frame, so views added later,
 * including those from XML, draw above them. startRipple builds one AnimatorSet holding a scale-X,
 * a scale-Y and an alpha animator per ring, and shows the rings. stopRipple ends that set and
 * hides the rings again, and detaching from the window calls stopRipple so the endlessly repeating
 * animators do not outlive the view. isRippleAnimationRunning makes repeated start or stop calls
 * do nothing.
 */
package com.zaldetec.babyapp.ui.custom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cn.zaldetec.babyapp.R

/**
 * Rings that grow from the centre and fade out, one after another, while [startRipple] runs
 * (e.g. behind the pump while the app waits for its Bluetooth connection). [stopRipple] ends them.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private val rings = ArrayList<View>()
    private var animatorSet: AnimatorSet? = null

    /** Whether the rings are animating. */
    var isRippleAnimationRunning = false
        private set

    init {
        for (i in 0 until RING_COUNT) {
            val ring = RingView(context)
            ring.visibility = INVISIBLE
            addView(ring, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            rings.add(ring)
        }
    }

    fun startRipple() {
        if (isRippleAnimationRunning) return
        val animators = ArrayList<Animator>()
        rings.forEachIndexed { index, ring ->
            ring.visibility = VISIBLE
            // Staggers the rings evenly across one cycle: 3000 ms over 3 rings gives delays of 0,
            // 1000 and 2000 ms.
            val delay = index * DURATION_MS / RING_COUNT
            for (property in arrayOf("scaleX", "scaleY")) {
                // Grows each ring from 40% to full size. Scaling is around the view's pivot, which
                // by default is its centre.
                animators.add(ObjectAnimator.ofFloat(ring, property, START_SCALE, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    startDelay = delay
                    duration = DURATION_MS
                })
            }
            // Fades from half opacity to transparent over the same cycle, so a ring vanishes as it
            // reaches full size.
            animators.add(ObjectAnimator.ofFloat(ring, "alpha", START_ALPHA, 0f).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                startDelay = delay
                duration = DURATION_MS
            })
        }
        animatorSet = AnimatorSet().apply {
            // Set on the AnimatorSet, the interpolator is applied to every child animator.
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(animators)
            start()
        }
        isRippleAnimationRunning = true
    }

    fun stopRipple() {
        if (!isRippleAnimationRunning) return
        animatorSet?.end()
        animatorSet = null
        rings.forEach { it.visibility = INVISIBLE }
        isRippleAnimationRunning = false
    }

    override fun onDetachedFromWindow() {
        stopRipple()
        super.onDetachedFromWindow()
    }

    /** One ring: a filled circle as large as the view. */
    private inner class RingView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            // Uses the shorter side, so at scale 1 the circle touches the view's nearer edges.
            val radius = minOf(width, height) / 2f
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }

    private companion object {
        const val RING_COUNT = 3
        const val DURATION_MS = 3000L
        const val START_SCALE = 0.4f
        const val START_ALPHA = 0.5f
    }
}
