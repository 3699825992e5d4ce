package com.zaldetec.babyapp.ui.barcodedetection

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import com.zaldetec.babyapp.ui.camera.GraphicOverlay
import kotlin.math.abs

/**
 * Draws a moving segment along the border of the reticle. The position of the segment is
 * determined by [loadingAnimator].
 */
class AnimatedBorderGraphic(overlay: GraphicOverlay, private val loadingAnimator: ValueAnimator) :
    ReticleGraphic(overlay) {

    /**
     * Clockwise from top-left. corners[i] starts side i, and directions[i] is its unit step. Sides
     * 0 and 2 run across the width, 1 and 3 down the height.
     */
    private val corners: Array<PointF> =
        arrayOf(
            PointF(bounds.left, bounds.top),
            PointF(bounds.right, bounds.top),
            PointF(bounds.right, bounds.bottom),
            PointF(bounds.left, bounds.bottom)
        )

    /** matrix of multiples to calculate direction which to move cursor ie: points of the path */
    private val directions: Array<Point> = arrayOf(Point(1, 0), Point(0, 1), Point(-1, 0), Point(0, -1))

    private val cursor = PointF()

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Get the bounding box's perimeter
        val width = bounds.width()
        val perimeter = (bounds.height() + width) * 2

        // Draw a portion of the path relative to the current perimeter according to the animator value
        val path = Path()
        // Animator value times perimeter, wrapped. On a 200x100 box the perimeter is 600, so 0.5
        // gives 300, the bottom-right corner. 1.0 wraps to 0.
        var progress = loadingAnimator.animatedValue as Float * perimeter % perimeter

        // Translate cursor to the point on the current segment matching the overall progress
        var i = 0
        var segment = 0
        // Subtracts side lengths until progress fits. A value equal to a side's length stays at
        // that side's end.
        while (segment < 4) {
            val dist = if (segment % 2 == 0) bounds.width() else bounds.height()
            if (progress > dist) {
                progress -= dist
                segment++
                continue
            }
            cursor.x = directions[segment].x * progress + corners[segment].x
            cursor.y = directions[segment].y * progress + corners[segment].y
            path.moveTo(cursor.x, cursor.y)
            break
        }

        // Draw the line segments proportional to the progress
        var remainingDistance = perimeter * 0.3f

        // The lit segment is 30% of the perimeter, 180 on the 200x100 box. Each pass runs to the
        // current side's end or stops partway along it.
        while (i <= 3) {
            // Advance to the next line, from the starting point of the current one
            val nextSegment = (segment + i) % 4
            val nextLineEnd = (nextSegment + 1) % 4

            // Sides are axis-aligned, so |dx|+|dy| is the straight distance to the corner ending
            // this side.
            val distToNext = abs(corners[nextLineEnd].x - cursor.x) + abs(corners[nextLineEnd].y - cursor.y)

            // If theres more distance than can be handled by this current line, move to the next one
            if (distToNext < remainingDistance) {
                cursor.x = corners[nextLineEnd].x
                cursor.y = corners[nextLineEnd].y
                path.lineTo(cursor.x, cursor.y)
                remainingDistance -= distToNext
            } else {
                path.lineTo(
                    directions[nextSegment].x * remainingDistance + cursor.x,
                    remainingDistance * directions[nextSegment].y + cursor.y
                )
                break
            }
            i++
        }

        canvas.drawPath(path, cornerPaint)
    }
}
