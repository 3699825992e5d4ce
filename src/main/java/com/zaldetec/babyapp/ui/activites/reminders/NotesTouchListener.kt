/*
 * Lets the notes field on AddReminder take its own scroll gestures, and records an analytics
 * event, while the field has focus. Touches on an unfocused field return false and pass straight
 * through.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.util.AnalyticsHelper

/**
 * Notes View OnTouchListener
 */
class NotesTouchListener(private val reminder: AddReminder) : View.OnTouchListener {

    /**
     * overridden onTouch Method to Respond For User Touch For Notes EditText
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (reminder.findViewById<TextInputEditText>(R.id.etAddNotes).hasFocus()) {
            //Track Event For Mom Or Baby Notes Based On User
            if (reminder.isChild == true) {
                // isChild true logs the mom-notes event; false or null logs the baby-notes event.
                AnalyticsHelper.withFirebaseAnalytics(NotesAnalyticsLogger.momNotes)
            } else {
                AnalyticsHelper.withFirebaseAnalytics(NotesAnalyticsLogger.babyNotes)
            }
            // Stops the parent from intercepting the gesture, so the field scrolls its own text
            // instead of the surrounding layout. An ACTION_SCROLL event hands control back to the
            // parent and is consumed.
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                view.parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        // Returning false leaves the EditText's normal touch handling in place.
        return false
    }

    //Analytic Logger Object - Nested
    private class NotesAnalyticsLogger(private val caseIndex: Int) :
        Function1<FirebaseAnalytics, Unit> {
        /**
         * The two companion instances are shared across calls; caseIndex 0 logs the mom event and
         * 1 logs the baby event.
         */
        override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
            when (caseIndex) {
                0 -> firebaseAnalytics.logEvent("sessions_mom_new_reminder_notes", null)
                1 -> firebaseAnalytics.logEvent("sessions_baby_new_reminder_notes", null)
                else -> throw NullPointerException()
            }
        }

        companion object {
            val momNotes = NotesAnalyticsLogger(0)
            val babyNotes = NotesAnalyticsLogger(1)
        }
    }
}
