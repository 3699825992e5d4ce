/*
 * Handles the result of creating a bottle feed. A sync error, or a response carrying GraphQL
 * errors, shows a generic alert and restores the buttons. A clean response logs the end-of-bottle
 * analytics event and opens the congratulations screen. That screen gets a bundle describing the
 * feed: label, child flag, timestamp, baby id and shortcut origin.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.os.Bundle
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import app.graphql.CreateBottleFeedMutation
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.babyIdOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.eventTimeOf

internal class SaveBottleObserver(private val activity: LogBottleActivity) :
    Observer<SyncResult> {
    override fun onChanged(t: SyncResult) {
        when (t) {
            is SyncError -> {
                activity.showAlertDialog(activity.getString(R.string.error_unable_to_process))
                activity.showButtons()
            }
            is SyncSuccess<*> -> {
                // The payload is cast without a check to the create-feed mutation response.
                val response = t.response as Response<CreateBottleFeedMutation.CreateBottleFeedData>
                // An error list that is present but empty counts as success.
                if (response.errors().isNotEmpty()) {
                    activity.showAlertDialog(activity.getString(R.string.error_unable_to_process))
                    activity.showButtons()
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "activity",
                        activity.getString(R.string.bottlefeeding_label)
                    )
                    // A null intent or null extras defaults to false.
                    bundle.putBoolean(
                        "is_child",
                        activity.intent?.extras?.getBoolean("is_child") ?: false
                    )
                    // The timestamp and baby id are read from the activity at the moment of
                    // success, not when saving began.
                    bundle.putLong("pump_timestamp", eventTimeOf(activity))
                    bundle.putString("baby_id", babyIdOf(activity))
                    // The two-argument getBoolean already defaults a missing key to false, and the
                    // elvis covers a null intent or extras.
                    bundle.putBoolean(
                        "is_from_shortcut", activity.intent?.extras?.getBoolean(
                        "is_from_shortcut", false)?: false)

                    AnalyticsHelper.withFirebaseAnalytics(LogEndBottleEvent.logAnalytics)

                    // Unlike the home navigation path, this activity is not finished here.
                    activity.startActivityFromLeft(CongratulationsActivity::class.java, bundle)
                }
            }
        }
    }

}
