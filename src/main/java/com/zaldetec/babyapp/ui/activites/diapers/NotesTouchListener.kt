/*
 * Lets the notes field keep touch gestures while it has focus. The parent is told not to
 * intercept. The event is left unconsumed, so the field still handles it.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.view.MotionEvent
import android.view.View
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputEditText

/**
 * While the notes field has focus, touches stay with the field so it can scroll its own text
 * instead of the screen scrolling.
 */
class NotesTouchListener(private val activity: DiapersActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (activity.findViewById<TextInputEditText>(R.id.etDiapersNotes).hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            // On ACTION_SCROLL the parent may intercept again, and the event is consumed here.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                view.parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return false
    }
}
