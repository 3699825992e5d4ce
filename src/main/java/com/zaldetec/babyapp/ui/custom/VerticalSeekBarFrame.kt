/*
 * Hosts a single VerticalSeekBar child and sizes and places it inside a frame. When the child's
 * runtimeMode() is true, the child is measured with swapped specs and turned by layoutRotatedChild
 * through rotation, pivot and translation. Otherwise it is laid out upright and centered by a left
 * margin. onMeasure derives the frame size from the child, and onSizeChanged re-measures the child
 * before positioning it. updateChildLayout lets callers reapply the rotation at the current size.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

class VerticalSeekBarFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Only the first child counts; an empty frame or a child of another type yields null, and
     * every method then leaves the child alone.
     */
    private fun getChildSeekBar(): VerticalSeekBar? {
        val childAt = if (this.childCount > 0) this.getChildAt(0) else null
        return if (childAt is VerticalSeekBar) childAt else null
    }

    /**
     * Reapplies rotation and translation using the frame's current width and height.
     */
    public fun updateChildLayout() {
        this.layoutRotatedChild(this.width, this.height)
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = this.getChildSeekBar()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The child's size drives the frame only when a seek bar child exists and the width mode
        // is not EXACTLY.
        if (child != null && widthMode != MeasureSpec.EXACTLY) {
            val hPadding = this.getPaddingLeft() + this.getPaddingRight()
            val vPadding = this.getPaddingTop() + this.getPaddingBottom()
            // Padding is removed from the available space and the result is clamped at 0 so the
            // spec size is never negative.
            val childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - hPadding), widthMode)
            val childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - vPadding), heightMode)
            val contentWidth: Int
            val contentHeight: Int
            // A rotated child is measured with swapped specs
            if (this.getChildSeekBar()?.runtimeMode() ?: false) {
                // Width and height specs are swapped, so the child's length runs along the frame's
                // height. Its measured height (thickness) becomes the content width. For example,
                // a 100x400 spec measures the child against 400 wide by 100 high.
                child.measure(childHeightSpec, childWidthSpec)
                contentWidth = child.getMeasuredHeight()
                contentHeight = child.getMeasuredWidth()
            } else {
                child.measure(childWidthSpec, childHeightSpec)
                contentWidth = child.getMeasuredWidth()
                contentHeight = child.getMeasuredHeight()
            }

            // Padding is added back, and resolveSizeAndState caps the result by the parent's spec.
            this.setMeasuredDimension(
                View.resolveSizeAndState(contentWidth + hPadding, widthMeasureSpec, 0),
                View.resolveSizeAndState(contentHeight + vPadding, heightMeasureSpec, 0)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val child: VerticalSeekBar?
        val hPadding: Int
        val vPadding: Int
        // In rotated mode the child's width is fixed to the padded height and its height is
        // bounded by the padded width, matching the swap in onMeasure.
        if (this.getChildSeekBar()?.runtimeMode() ?: false) {
            child = this.getChildSeekBar()
            if (child != null) {
                hPadding = this.getPaddingLeft() + this.getPaddingRight()
                vPadding = this.getPaddingTop() + this.getPaddingBottom()
                val widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, h - vPadding), MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, w - hPadding), MeasureSpec.AT_MOST)
                child.measure(widthSpec, heightSpec)
            }

            // Positioning uses the measurements just taken above.
            this.layoutRotatedChild(w, h)
            super.onSizeChanged(w, h, oldw, oldh)
        } else {
            child = this.getChildSeekBar()
            if (child != null) {
                hPadding = this.getPaddingLeft() + this.getPaddingRight()
                vPadding = this.getPaddingTop() + this.getPaddingBottom()
                // The cast needs FrameLayout parameters, otherwise ClassCastException is thrown.
                val lp = child.getLayoutParams() as LayoutParams
                lp.width = LayoutParams.WRAP_CONTENT
                lp.height = Math.max(0, h - vPadding)
                child.setLayoutParams(lp as android.view.ViewGroup.LayoutParams)
                // A spec of 0 is UNSPECIFIED with size 0, which yields the child's natural width
                // before it is constrained.
                child.measure(0, 0)
                val naturalWidth = child.getMeasuredWidth()
                child.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, w - hPadding), MeasureSpec.AT_MOST),
                     MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY)
                )
                // Center the child horizontally inside the padded area
                lp.gravity = 8388659
                // For example, w=200, hPadding=20 and naturalWidth=60 give (180-60)/2 = 60. The
                // margin goes negative when the natural width exceeds the space.
                lp.leftMargin = (Math.max(0, w - hPadding) - naturalWidth) / 2
                child.setLayoutParams(lp as android.view.ViewGroup.LayoutParams)
            }

            super.onSizeChanged(w, h, oldw, oldh)
        }

    }

    /**
     * Sets the bar's length to the padded height, then rotates it about its top edge and shifts it
     * back into the frame. centerOffset is half the horizontal space left after the bar's
     * thickness: w=100, no padding and thickness 40 give 30. At 90 in LTR the rotated bar spans x
     * -40..0, so shifting by 40+30 places it at 30..70. Angles other than 90 and 270 get only the
     * pivot and size.
     */
    private fun layoutRotatedChild(w: Int, h: Int) {
        val child = this.getChildSeekBar()
        if (child != null) {
            val isLtr = ViewCompat.getLayoutDirection(this as View) == ViewCompat.LAYOUT_DIRECTION_LTR
            val angle = child.getRotationAngle()
            val seekBarNaturalWidth = child.getMeasuredWidth()
            val seekBarNaturalHeight = child.getMeasuredHeight()
            val hPadding = this.getPaddingLeft() + this.getPaddingRight()
            val vPadding = this.getPaddingTop() + this.getPaddingBottom()
            val centerOffset = 0.5f * (Math.max(0, w - hPadding) - seekBarNaturalHeight).toFloat()
            val lp = child.getLayoutParams()
            lp.width = Math.max(0, h - vPadding)
            lp.height = LayoutParams.WRAP_CONTENT
            child.setLayoutParams(lp as android.view.ViewGroup.LayoutParams)
            // In RTL the pivot moves to the bar's far end, so the bar rotates about the top-right
            // corner.
            child.setPivotX(if (isLtr) 0.0f else Math.max(0, h - vPadding).toFloat())
            child.setPivotY(0.0f)
            if (angle == 90) {
                child.setRotation(90.0f)
                if (isLtr) {
                    child.setTranslationX(seekBarNaturalHeight + centerOffset)
                    child.setTranslationY(0.0f)
                } else {
                    child.setTranslationX(-centerOffset)
                    child.setTranslationY(seekBarNaturalWidth.toFloat())
                }
            } else if (angle == 270) {
                child.setRotation(270.0f)
                if (isLtr) {
                    child.setTranslationX(centerOffset)
                    // Rotating by 270 about the top edge lifts the bar above y=0, so shifting down
                    // by its measured width brings it back inside.
                    child.setTranslationY(seekBarNaturalWidth.toFloat())
                } else {
                    child.setTranslationX(-(seekBarNaturalHeight + centerOffset))
                    child.setTranslationY(0.0f)
                }
            }
        }

    }
}
