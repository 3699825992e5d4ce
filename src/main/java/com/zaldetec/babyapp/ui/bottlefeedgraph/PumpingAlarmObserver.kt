/*
 * Feeds PumpingHistoryFragment.onPumpHistory with one pump type's history, or null, for each
 * result the request's LiveData delivers.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph

import androidx.lifecycle.Observer
import app.baby.FeedingType
import app.graphql.GetHistoryQuery
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess

/**
 * Hands the pumping history of one pump type to the fragment; a failed request counts as an answer
 * without days, so the other type's days are still shown.
 */
class PumpingAlarmObserver(
    private val fragment: PumpingHistoryFragment,
    private val type: FeedingType,
) : Observer<SyncResult> {
    override fun onChanged(result: SyncResult?) {
        // Only a SyncSuccess holds a response, and its data or history may still be null; any
        // other result passes null.
        val history = if (result is SyncSuccess<*>) {
            (result.response as Response<GetHistoryQuery.Data>).data()?.history
        } else {
            null
        }
        fragment.onPumpHistory(type, history)
    }
}
