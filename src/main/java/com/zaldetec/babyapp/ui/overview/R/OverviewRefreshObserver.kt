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
                val growthRecords = hashMapOf<String, GetBabyEventsQuery.GrowthEvent>()
                data.babyEvents()?.forEach { event ->
                    val growth = event.asGrowthEvent()
                    if (growth != null) {
                        growthRecords[event.id()] = growth
                    }
                }
                with(fragment.getHashedBabyGrowthRecords()) {
                    keys.retainAll(growthRecords.keys)
                    putAll(growthRecords)
                }
                fragment.setGrowthDataLoaded(true)
                fragment.refreshOverview()
            }
        }
    }
}
