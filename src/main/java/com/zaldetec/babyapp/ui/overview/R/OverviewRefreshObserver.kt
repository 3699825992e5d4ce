/*
 * Follows the same path as the other events observers. The difference is that the answer is
 * narrowed to its growth events before keepLatest, and the growth-loaded flag is set instead of
 * the baby one.
 */
package com.zaldetec.babyapp.ui.overview.R

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.graphql.GetBabyEventsQuery
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorFragment

/**
 * Keeps the selected baby's growth measurements (the growth events of growthResult) in the
 * fragment's growth records, by event id, dropping the ids the newest answer no longer has; their
 * arrival counts as the growth data being loaded.
 */
internal class OverviewRefreshObserver<T>(
    private val fragment: OverviewFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        val events = fragment.babyEventsOf(t) ?: return
        // Events without a growth form are dropped. For example, an answer with one growth event
        // and two other events leaves a single entry, keyed by that event's id.
        fragment.getHashedBabyGrowthRecords().keepLatest(
            events.mapNotNull { event -> event.asGrowthEvent()?.let { event.id() to it } }.toMap())
        fragment.setGrowthDataLoaded(true)
        fragment.refreshOverview()
    }
}
