/*
 * Turns the save result of a new diaper change into the next screen. A clean success builds the
 * congratulations extras from the diaper screen's intent and state, logs the session end and opens
 * CongratulationsActivity. Both failure paths share showFailure, which leaves the user on the
 * form.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.os.Bundle
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.babyIdOf
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.eventTimeOf
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.restoreButtons
import com.zaldetec.babyapp.util.AnalyticsHelper

/**
 * The result of saving the diaper change: on success the congratulations screen (which offers a
 * reminder for the next change); on failure an alert, and the buttons come back for a retry.
 */
internal class CreateDiaperObserver(private val activity: DiapersActivity) : Observer<SyncResult> {
    override fun onChanged(result: SyncResult) {
        when (result) {
            is SyncError -> showFailure()
            is SyncSuccess<*> -> {
                // A completed request can still carry GraphQL errors.
                val response = result.response as? com.apollographql.apollo.api.Response<*>
                // Because of the safe cast, a response that is null or not an Apollo Response
                // counts as success.
                if (response != null && response.hasErrors()) {
                    showFailure()
                } else {
                    val bundle = Bundle()
                    // The label comes from the same resource CongratulationsActivity compares
                    // against when it picks the diaper logger.
                    bundle.putString("activity", activity.getString(R.string.reminder_diaper))
                    // getBoolean gives false for a missing key, and the elvis covers an intent
                    // with no extras.
                    bundle.putBoolean("is_child", activity.intent?.extras?.getBoolean("is_child") ?: false)
                    // The event time picked in the header travels under pump_timestamp, the key
                    // the congratulations screen passes on for the reminder whatever the entry
                    // kind.
                    bundle.putLong("pump_timestamp", eventTimeOf(activity))
                    bundle.putString("baby_id", babyIdOf(activity))
                    // The shortcut flag is passed along unchanged and defaults to false when
                    // absent.
                    bundle.putBoolean(
                        "is_from_shortcut",
                        activity.intent?.extras?.getBoolean("is_from_shortcut", false) ?: false
                    )
                    AnalyticsHelper.withFirebaseAnalytics {
                        logEvent("sessions_end_baby_new_diaper", null)
                    }
                    activity.startActivityFromLeft(CongratulationsActivity::class.java, bundle)
                }
            }
        }
    }

    private fun showFailure() {
        activity.showAlert(activity.getString(R.string.error_unable_to_process))
        // restoreButtons undoes the progress state set before the request, so the same entry can
        // be sent again.
        restoreButtons(activity)
    }
}
