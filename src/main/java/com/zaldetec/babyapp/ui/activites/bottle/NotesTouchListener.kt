/*
 * While the notes field has focus, logs an analytics event and controls whether the scrolling
 * parent may intercept touches. Unfocused touches are left alone.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.view.MotionEvent
import android.view.View
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.util.AnalyticsHelper

class NotesTouchListener(private val activity: LogBottleActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (activity.findViewById<TextInputEditText>(R.id.etAddNotes).hasFocus()) {
            // The event is logged on every touch event while the field is focused.
            AnalyticsHelper
                .withFirebaseAnalytics { logEvent("sessions_baby_new_bottle_notes", null) }
            // Keep the scrolling parent from taking touches while the notes field is focused
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking removes the pointer-index bits so only the action code is compared. On
            // ACTION_SCROLL, the parent may intercept again and the event is consumed.
            when (event.action.and(MotionEvent.ACTION_MASK)) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        // Returning false lets the view keep handling the touch itself.
        return false
    }
}
