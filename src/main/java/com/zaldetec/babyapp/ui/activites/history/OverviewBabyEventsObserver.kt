package com.zaldetec.babyapp.ui.activites.history

import androidx.lifecycle.Observer

import app.graphql.BabyOverviewHistoryQuery as GetBabyOverviewHistoryQuery

import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.repository.SyncError

import com.apollographql.apollo.api.Response

/**
 * Type parameter T is unused by the observer itself.
 */
internal class OverviewBabyEventsObserver<T : Any> constructor(
    private val activity: OverviewHistoryActivity
) : Observer<SyncResult> {
    override fun onChanged(result: SyncResult) {
        // Errors are ignored, so the chart keeps its previous data.
        when(result) {
            is SyncError -> {

            }
            is SyncSuccess<*> -> {
                val babyData = (result.response as Response<GetBabyOverviewHistoryQuery.Data>).data()?.babyEvents
                // A success with no babyEvents is skipped rather than clearing the chart.
                if (babyData != null) {
                    activity.overviewHistoryViewModel.processBabyData(
                        babyData,
                        activity.mCurrentCalendar,
                        activity.graphColors
                    )
                }
            }
        }
    }
}
