/*
 * On every touch it refreshes the caller's shared Rect with the content's area. It then either
 * lets the event pass to the content or sends a copy, changed to ACTION_OUTSIDE, to the dialog.
 */
package com.zaldetec.babyapp.ui.custom

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the frame [CustomAlertDialog] puts around its content.
 *
 * The frame fills the window; the content sits inside it with [horizontalMargin] left and right
 * and [verticalMargin] top and bottom (the frame's layout already places it there). A touch that
 * falls inside the content is left to the content. Any other touch is handed to the dialog as an
 * ACTION_OUTSIDE event, so the dialog cancels itself exactly when it would for a touch outside
 * its window: when it is cancelable and canceled-on-touch-outside.
 */
class TouchDismissListener(
    private val rect: Rect,
    private val dialog: CustomAlertDialog,
    private val content: View,
    private val horizontalMargin: Int,
    private val verticalMargin: Int
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(frame: View, event: MotionEvent): Boolean {
        // The content's bounds in the frame's coordinates. Before the first layout they are
        // empty; the margins then give the smallest area the content can take.
        if (content.width > 0 && content.height > 0) {
            // left, top, right and bottom are relative to the parent, which here is the frame, so
            // they match the event's coordinates.
            rect.set(content.left, content.top, content.right, content.bottom)
        } else {
            rect.set(horizontalMargin, verticalMargin,
                frame.width - horizontalMargin, frame.height - verticalMargin)
        }
        if (rect.contains(event.x.toInt(), event.y.toInt())) {
            return false
        }
        // A copy is used so the event given to this listener is left unchanged; the copy is
        // recycled after use.
        val outside = MotionEvent.obtain(event)
        outside.action = MotionEvent.ACTION_OUTSIDE
        // Reported as a click for accessibility, as the suppressed lint check asks of touch
        // listeners.
        frame.performClick()
        val handled = dialog.onTouchEvent(outside)
        outside.recycle()
        return handled
    }
}
