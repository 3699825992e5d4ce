/*
 * Handles touches on the review screen's notes field. While the field has focus, every touch event
 * logs one note analytics event, mom or baby depending on the from_user extra. It also keeps the
 * parent from intercepting, so the field gets the gesture. The nested event type supplies the two
 * logging functions.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.MotionEvent
import android.view.View
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.util.AnalyticsHelper

class NotesFocusTouchListener(private val activity: BreastfeedReviewActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (activity.findViewById<TextInputEditText>(R.id.etAddNotes).hasFocus()) {
            // from user or from baby
            val fromUser = (activity.intent?.extras)?.getBoolean("from_user", false) ?: false
            if (fromUser ) {
                AnalyticsHelper.withFirebaseAnalytics(NoteAnalyticsEvent.MOM_NOTE)
            } else {
                AnalyticsHelper.withFirebaseAnalytics(NoteAnalyticsEvent.BABY_NOTE)
            }

            // Set before the action check; a scroll action undoes it and consumes the event.
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false
    }

    /**
     * Exactly two instances exist through the private constructor, and each logs one fixed event
     * with no parameters.
     */
    class NoteAnalyticsEvent : Function1<FirebaseAnalytics, Unit> {
        private val variant: Int

        override fun invoke(firebaseAnalytics: FirebaseAnalytics) {
            // Variant 0 logs the mom event; any other value logs the baby event.
            when (variant) {
                0 -> firebaseAnalytics.logEvent("sessions_momnewbreastfeedingnote", null)
                else -> firebaseAnalytics.logEvent("sessions_babynewbreastfeednotes", null)
            }
        }

        private constructor(i: Int) {
            variant = i
        }

        companion object {
            val MOM_NOTE = NoteAnalyticsEvent(0)
            val BABY_NOTE = NoteAnalyticsEvent(1)
        }
    }
}
