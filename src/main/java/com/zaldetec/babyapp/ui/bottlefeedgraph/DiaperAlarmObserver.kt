/*
 * Handles a sync result for the diaper history screen. When a SyncSuccess holds GetHistoryQuery
 * data with a non-null history, the diaper view model's update gets that history, the alarm time
 * in milliseconds, the interval and the fragment's colour list. Other results change nothing.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.lifecycle.Observer
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import app.graphql.GetHistoryQuery

class DiaperAlarmObserver<T>(
    private val fragment: DiaperHistoryFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val result = t as SyncResult
        if (result is SyncSuccess<*>) {
            val apolloResponse =
                result.response as Response<GetHistoryQuery.Data>
            apolloResponse.data?. let { data ->
                data.history?.let { history ->
                    fragment.mDiaperViewModel.update(history, fragment.mAlarmDateTimeInMillis.timeInMillis, fragment.interval, fragment.colorList)
                }
            }
        } else if (result is SyncError) {
        }
    }
}
