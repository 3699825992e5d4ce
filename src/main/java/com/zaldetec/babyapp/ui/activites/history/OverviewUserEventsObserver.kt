package com.zaldetec.babyapp.ui.activites.history

import androidx.lifecycle.Observer

import app.graphql.GetUserOverviewHistoryQuery

import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.repository.SyncError

import app.graphql.F2.a.f.k_2

/**
 * Type parameter T is unused by the observer itself.
 */
internal class OverviewUserEventsObserver<T : Any> constructor(
    private val activity: OverviewHistoryActivity
) : Observer<SyncResult<k_2<GetUserOverviewHistoryQuery.Data>>> {
    override fun onChanged(result: SyncResult<k_2<GetUserOverviewHistoryQuery.Data>>?) {
        // Errors are ignored, so the chart keeps its previous data.
        when(result) {
            is SyncError -> {

            }
            is SyncSuccess -> {
                val userData = result.response.a()?.events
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
