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
 * Keeps the second baby's events (babyEventsByIdResult, asked for when the second baby is
 * selected) in the fragment's second-baby list, by id, dropping the ids the newest answer no
 * longer has. With the second baby selected their arrival counts as the baby data being loaded.
 */
internal class OverviewEventsObserver<T>(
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
                val data = response.data() ?: run {
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlOverview)
                        .isRefreshing = false
                    return
                }
                val babyEvents = hashMapOf<String, GetBabyEventsQuery.GetBabyEvent>()
                data.babyEvents()?.forEach { event ->
                    babyEvents[event.id()] = event
                }
                with(fragment.getHashedSecondBabyList()) {
                    keys.retainAll(babyEvents.keys)
                    putAll(babyEvents)
                }
                if (fragment.getBabyCount() == 2) {
                    fragment.setBabyDataLoaded(true)
                    fragment.refreshOverview()
                }
            }
        }
    }
}
