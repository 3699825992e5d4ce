/*
 * Handles a sync result for the bottle-feed history screen. Only a SyncSuccess carrying
 * GetHistoryQuery data with a non-null history acts on it: the history goes to the fragment's view
 * model along with the alarm time in milliseconds and the interval.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.lifecycle.Observer
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import app.graphql.GetHistoryQuery

class BottleFeedAlarmObserver<T>(
    private val fragment: BottleFeedHistoryFragment,
) : Observer<Any> {
    override fun onChanged(t: Any) {
        val result = t as SyncResult
        if (result is SyncSuccess<*>) {
            val apolloResponse =
                result.response as Response<GetHistoryQuery.Data>
            apolloResponse.data?. let { data ->
                data.history?.let { history ->
                    fragment.setMaxValue(history.average?.toFloat() ?: 0f)
                    fragment.mBottleFeedViewModel.update(apolloResponse.data?.history, fragment.mAlarmDateTimeInMillis.timeInMillis, fragment.interval)
                }
            }
        } else if (result is SyncError) {

        }
    }
}
