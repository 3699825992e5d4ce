/*
 * Turns a sync result into a baby's event list for the events observers. babyEventsOf stops the
 * pull-to-refresh spinner and gives null on failure. keepLatest makes a kept map match the newest
 * answer while the map object itself stays the same.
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
 * Keeps the selected baby's events (babyEventsResult) in the fragment's baby list, by id, and
 * drops the ids the newest answer no longer has. The list is what the overview of the first baby
 * is computed from, so only then does its arrival count as the baby data being loaded.
 */
internal class OverviewLoadObserver<T>(
    private val fragment: OverviewFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        val events = fragment.babyEventsOf(t) ?: return
        // associateBy keeps the last event when an id appears more than once.
        fragment.getHashedBabyList().keepLatest(events.associateBy { it.id() })
        // With the second baby selected, the overview is computed from the list
        // OverviewEventsObserver keeps instead.
        if (fragment.getBabyCount() != 2) {
            fragment.setBabyDataLoaded(true)
            fragment.refreshOverview()
        }
    }
}

/**
 * The events of a baby-events answer; null for an error or an answer without data (an error),
 * which stop the pull-to-refresh spinner and leave the lists as they were, and for any other value.
 */
internal fun OverviewFragment.babyEventsOf(t: Any?): List<GetBabyEventsQuery.GetBabyEvent>? {
    // Values other than the two sync results give null without touching the view.
    if (t !is SyncError && t !is SyncSuccess<*>) return null
    @Suppress("UNCHECKED_CAST") val response =
        (t as? SyncSuccess<*>)?.response as Response<GetBabyEventsQuery.Data>?
    response?.let {
        logErrorFragment(this, "Error is ${it.errors()} and data is ${it.data()}")
    }
    val data = response?.data() ?: run {
        // requireView throws IllegalStateException when the fragment has no view.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlOverview).isRefreshing = false
        return null
    }
    // A success with a null event list counts as an empty one, so keepLatest then empties the map.
    return data.babyEvents().orEmpty()
}

/** Keeps [latest] in this map by id, dropping the ids the newest answer no longer has. */
internal fun <V> MutableMap<String, V>.keepLatest(latest: Map<String, V>) {
    // The result always equals latest. With the map holding a and b and latest holding b and c,
    // retainAll leaves b, and putAll then gives b (replaced) and c.
    keys.retainAll(latest.keys)
    putAll(latest)
}
