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
        when (t) {
            is SyncError -> {
                fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlOverview)
                    .isRefreshing = false
            }
            is SyncSuccess<*> -> {
                @Suppress("UNCHECKED_CAST") val response =
                    t.response as Response<GetBabyEventsQuery.Data>
                logErrorFragment(
                    fragment,
                    "Error is ${response.errors()} and data is ${response.data()}"
                )
                // An answer without data (an error) leaves the list as it was.
                val data = response.data() ?: run {
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlOverview)
                        .isRefreshing = false
                    return
                }
                val babyEvents = hashMapOf<String, GetBabyEventsQuery.GetBabyEvent>()
                data.babyEvents()?.forEach { event ->
                    babyEvents[event.id()] = event
                }
                with(fragment.getHashedBabyList()) {
                    keys.retainAll(babyEvents.keys)
                    putAll(babyEvents)
                }
                // With the second baby selected, the overview is computed from the list
                // OverviewEventsObserver keeps instead.
                if (fragment.getBabyCount() != 2) {
                    fragment.setBabyDataLoaded(true)
                    fragment.refreshOverview()
                }
            }
        }
    }
}
