/*
 * Checks the feedback text, builds a document from the text, the rating, the stored username and a
 * server timestamp, and writes it to the feedback collection under a generated ID. While the write
 * runs, a progress bar replaces the submit button. The completion callback swaps them back, then
 * either closes the screen or reports the failure.
 */
package com.zaldetec.babyapp.ui.activites.feedback

import android.view.View
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.Toast
import cn.zaldetec.babyapp.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FieldValue
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.setGone
import com.zaldetec.babyapp.util.setVisible

class SubmitClickListener(val activity: FeedbackActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        // An empty field only sets an error on the layout, and nothing is sent.
        if (activity.findViewById<TextInputEditText>(R.id.etEnterFeedback).hasText()){
            activity.findViewById<TextInputLayout>(R.id.tilEnterFeedback).isErrorEnabled = false
            val feedback = activity.findViewById<TextInputEditText>(R.id.etEnterFeedback).textValue()
            // The email entry is null when no username is stored, and the timestamp is filled in
            // by the server, not the device clock.
            val feedbackMap = mapOf(
                "feedback" to feedback,
                "rating" to activity.findViewById<RatingBar>(R.id.rbFeedbackRatingBar).rating,
                "email" to AppPreferences.instance.getString("username", null),
                "timestamp" to FieldValue.serverTimestamp())
            activity.findViewById<ProgressBar>(R.id.pbSending).setVisible()
            activity.findViewById<MaterialButton>(R.id.mbSubmitFeedback).setGone()
            // The listener is bound to the activity, so it is dropped once the activity stops, as
            // after the offline finish below.
            activity.firestore.collection("feedback").document().set(feedbackMap).addOnCompleteListener(
                activity, object : OnCompleteListener<Void>{
                    override fun onComplete(task: Task<Void>) {
                        activity.findViewById<ProgressBar>(R.id.pbSending).setGone()
                        activity.findViewById<MaterialButton>(R.id.mbSubmitFeedback).setVisible()
                        // Either way the button is back before the toast, so a failed write can be
                        // retried at once.
                        if(task.isSuccessful){
                            activity.toast(activity.getString(R.string.toast_feedback_saved), Toast.LENGTH_LONG)
                            activity.finish()
                        }else
                            activity.toast(activity.getString(R.string.toast_feedback_not_saved), Toast.LENGTH_LONG)
                    }
            })
            // Offline the write stays queued, so the feedback counts as saved
            if (!activity.isNetworkAvailable()) {
                // This toast and finish run right after the write is queued, without waiting for
                // the callback.
                activity.toast(activity.getString(R.string.toast_feedback_saved), Toast.LENGTH_LONG)
                activity.finish()
            }
        } else
            activity.findViewById<TextInputLayout>(R.id.tilEnterFeedback).error = activity.getString(R.string.error_feedback_empty)
    }

}
