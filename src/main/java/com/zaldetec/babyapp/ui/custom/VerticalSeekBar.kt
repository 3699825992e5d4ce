/*
 * A seek bar turned to run vertically at 90 or 270 degrees. Outside edit mode, measuring, sizing,
 * drawing and touch go straight to the base seek bar, and an angle change is handed to a
 * VerticalSeekBarFrame parent. In the layout editor the bar rotates itself: onMeasure and
 * onSizeChanged swap width and height, onDraw turns the canvas, and onTouchEvent maps the vertical
 * touch position to progress. Key and touch changes go through setProgressInternal, which reports
 * them as user changes when it can.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.ViewCompat
import cn.zaldetec.babyapp.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class VerticalSeekBar : AppCompatSeekBar {

    /**
     * Cached once found; while it stays null the lookup is tried again on every
     * setProgressInternal call.
     */
    private var setProgressMethod: Method? = null

    private var rotationAngleValue = ANGLE_90

    var rotationAngle: Int
        get() = rotationAngleValue
        set(rotationAngle) {
            // Unlike the layout attribute, which is skipped when invalid, a bad angle set from
            // code throws.
            if (!isValidAngle(rotationAngle)) {
                throw IllegalArgumentException("Invalid angle specified :$rotationAngle")
            }
            if (this.rotationAngle == rotationAngle) return
            rotationAngleValue = rotationAngle

            // Outside edit mode only a VerticalSeekBarFrame parent is asked to lay out again;
            // under any other parent nothing more happens.
            if (isRuntimeMode) {
                val wrapper = getWrapper()
                wrapper?.updateChildLayout()
            } else {
                requestLayout()
            }
        }

    private var tracking = false

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet,defStyleAttr: Int) : super(context,attrs,defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Forced left-to-right so the bar is not mirrored in right-to-left layouts.
        ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, defStyleAttr, defStyleRes)
            // The default 0 is not a valid angle, so a missing attribute leaves the 90 default in
            // place.
            val angle = ta.getInteger(R.styleable.VerticalSeekBar_seekBarRotation, ANGLE_0)
            if (isValidAngle(angle)) {
                rotationAngleValue = angle
            }
            ta.recycle()
        }
    }

    /**
     * Up and down move the progress by keyProgressIncrement in the direction that matches the
     * angle: at 90, with progress 10 and an increment of 5, down gives 15 and up gives 5. Left and
     * right are refused without reaching the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isEnabled) {
            var handled = false
            var dir = 0

            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    dir = if (rotationAngle == ANGLE_270) 1 else -1
                    handled = true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> return false
                KeyEvent.KEYCODE_DPAD_RIGHT -> return false
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    dir = if (rotationAngle == ANGLE_90) 1 else -1
                    handled = true
                }
            }

            if (handled) {
                val newProgress = progress + dir * keyProgressIncrement

                // A step that would leave 0..max is dropped, but the key still counts as handled.
                if (newProgress in 0..max) {
                    setProgressInternal(newProgress, true)
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isRuntimeMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Edit mode: the base class measures as a horizontal bar with the specs swapped, and
            // the result is stored swapped back. A fixed layout height is used as given.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec)
            val lp = layoutParams

            if (isInEditMode && lp != null && lp.height >= 0) {
                setMeasuredDimension(measuredHeight, lp.height)
            } else {
                setMeasuredDimension(measuredHeight, measuredWidth)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (isRuntimeMode) {
            super.onSizeChanged(w, h, oldw, oldh)
        } else {
            super.onSizeChanged(h, w, oldh, oldw)
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        // While the base class handles the gesture, the parent is kept from taking it from down
        // until up or cancel.
        if (isRuntimeMode) {
            handled = super.onTouchEvent(event)
            if (handled) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> disallowParentIntercept(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> disallowParentIntercept(false)
                }
            }
        } else {
            if (!isEnabled) {
                return false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handled = true
                    isPressed = true
                    tracking = true
                    updateProgressFromTouch(event)
                    disallowParentIntercept(true)
                    invalidate()
                }

                MotionEvent.ACTION_UP -> {
                    handled = true
                    if (tracking) {
                        updateProgressFromTouch(event)
                        tracking = false
                        isPressed = false
                    } else {
                        tracking = true
                        updateProgressFromTouch(event)
                        tracking = false
                        disallowParentIntercept(false)
                    }
                    invalidate()
                }

                MotionEvent.ACTION_CANCEL -> {
                    handled = true
                    if (tracking) {
                        tracking = false
                        isPressed = false
                    }
                    invalidate()
                }

                MotionEvent.ACTION_MOVE -> {
                    handled = true
                    if (tracking) {
                        updateProgressFromTouch(event)
                    }
                }

                else -> handled = true
            }
        }

        return handled
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        if (!isRuntimeMode) {
            val angle = rotationAngle
            // Turns and shifts the canvas so the horizontal drawing lands inside the view:
            // clockwise with a width shift for 90, counterclockwise with a height shift for 270.
            if (angle == ANGLE_90) {
                canvas.rotate(ANGLE_90.toFloat())
                canvas.translate(0f, (-width).toFloat())
            } else if (angle == ANGLE_270) {
                canvas.rotate((-ANGLE_90).toFloat())
                canvas.translate((-height).toFloat(), 0f)
            }
        }
        super.onDraw(canvas)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Passing the size again makes the base class lay out its drawables against the swapped
        // dimensions for the new progress.
        if (!isRuntimeMode) {
            onSizeChanged(width, height, 0, 0)
        }
    }

    override fun setThumb(thumb: Drawable) {
        super.setThumb(thumb)
    }

    private fun updateProgressFromTouch(event: MotionEvent) {
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        // Left and right padding are taken along the height, since the track runs vertically here.
        val height = height - paddingLeft - paddingRight
        val y = event.y.toInt()
        var progress = 0f
        val angle = rotationAngle

        // Distance along the track, from the top at 90 and from the bottom at 270. A height of 220
        // with padding 10 on each side leaves 200, and a touch at y 110 gives 100 either way, so
        // half of max (50 when max is 100).
        val top = if (angle == ANGLE_90) {
            (y - paddingLeft).toFloat()
        } else if (angle == ANGLE_270) {
            (this.height - paddingLeft - y).toFloat()
        } else {
            0f
        }

        // A point before the start or a zero length gives 0, and a point past the end gives the
        // full max.
        if (top >= 0 && height != 0) {
            progress = if (top > height) {
                1f
            } else {
                top / height
            }
        }

        setProgressInternal((progress * max).toInt(), true)
    }

    private fun disallowParentIntercept(disallowIntercept: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    // Uses ProgressBar's hidden setProgress(int, boolean) so the change can be reported as coming from the user
    private fun setProgressInternal(progress: Int, fromUser: Boolean) {
        synchronized(this) {
            if (setProgressMethod == null) {
                try {
                    setProgressMethod = ProgressBar::class.java.getDeclaredMethod("setProgress", Integer.TYPE, java.lang.Boolean.TYPE)
                    setProgressMethod?.isAccessible = true
                } catch (ignored: NoSuchMethodException) {
                }

            }
            val method = setProgressMethod
            // If the hidden method is missing, the public setter runs and fromUser is lost; if
            // invoking it fails, progress stays unchanged.
            if (method != null) {
                try {
                    method.invoke(this, progress, fromUser)
                } catch (ignored: IllegalArgumentException) {
                } catch (ignored: IllegalAccessException) {
                } catch (ignored: InvocationTargetException) {
                }
            } else {
                super.setProgress(progress)
            }

            // Runs in every mode; outside edit mode the sizes reach the base class unswapped.
            onSizeChanged(width, height, 0, 0)
        }
    }

    private fun getWrapper(): VerticalSeekBarFrame? {
        val parent = parent ?: return null
        return if (parent is VerticalSeekBarFrame) parent else null

    }

    /**
     * True on a device and false in the layout editor.
     */
    val isRuntimeMode: Boolean
        get() = !isInEditMode

    companion object {

        val ANGLE_90 = 90
        val ANGLE_270 = 270
        private val ANGLE_0 = 0

        private fun isValidAngle(angle: Int): Boolean {
            return angle == ANGLE_90 || angle == ANGLE_270
        }
    }
}
