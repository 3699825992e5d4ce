/*
 * Handles a sync result for the breastfeed history screen. When a SyncSuccess holds
 * GetHistoryQuery data with a non-null history, the breastfeed model's updateFeedingSummary gets
 * that history, the alarm time in milliseconds and intervalValue. Other results leave the screen
 * unchanged.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.lifecycle.Observer
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import app.graphql.GetHistoryQuery

class FeedingAlarmObserver<T>(
    private val fragment: BreastfeedHistoryFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val result = t as SyncResult
        if (result is SyncSuccess<*>) {
            val apolloResponse =
                result.response as Response<GetHistoryQuery.Data>
            apolloResponse.data?. let { data ->
                data.history?.let { history ->
                    fragment.breastFeedModel.updateFeedingSummary(history, fragment.mAlarmDateTimeInMillis.timeInMillis, fragment.intervalValue)
                }
            }
        } else if (result is SyncError) {

        }
    }
}
