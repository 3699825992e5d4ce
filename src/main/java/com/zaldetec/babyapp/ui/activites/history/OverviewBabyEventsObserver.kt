package com.zaldetec.babyapp.ui.activites.history

import android.view.View
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.util.setInvisible
import com.zaldetec.babyapp.util.setVisible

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
        // A failed request hides the chart, whose data is the previous request's, behind the
        // no-connection message and its retry button.
        when(result) {
            is SyncError -> {
                activity.findViewById<View>(R.id.noInternetG).setVisible()
                activity.findViewById<View>(R.id.graphsG).setInvisible()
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
