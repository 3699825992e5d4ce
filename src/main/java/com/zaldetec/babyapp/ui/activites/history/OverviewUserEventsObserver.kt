package com.zaldetec.babyapp.ui.activites.history

import androidx.lifecycle.Observer

import app.graphql.GetUserOverviewHistoryQuery

import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.repository.SyncError

import com.apollographql.apollo.api.Response

/**
 * Type parameter T is unused by the observer itself.
 */
internal class OverviewUserEventsObserver<T : Any> constructor(
    private val activity: OverviewHistoryActivity
) : Observer<SyncResult> {
    override fun onChanged(result: SyncResult) {
        // Errors are ignored, so the chart keeps its previous data.
        when(result) {
            is SyncError -> {

            }
            is SyncSuccess<*> -> {
                val userData = (result.response as Response<GetUserOverviewHistoryQuery.Data>).data()?.events
                // Uses the alternate colour set, keeping user series distinct from baby series.
                if(userData != null) {
                    activity.overviewHistoryViewModel.processUserData(
                        userData,
                        activity.mCurrentCalendar,
                        activity.altGraphColors
                    )
                }
            }
        }

    }
}
