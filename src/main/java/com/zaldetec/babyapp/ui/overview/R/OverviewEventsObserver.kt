/*
 * Observes the second baby's events. babyEventsOf filters out failures, and the resulting id map
 * replaces the fragment's second-baby list through keepLatest before the overview may be
 * recomputed.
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
 * Keeps the second baby's events (babyEventsByIdResult, asked for when the second baby is
 * selected) in the fragment's second-baby list, by id, dropping the ids the newest answer no
 * longer has. With the second baby selected their arrival counts as the baby data being loaded.
 */
internal class OverviewEventsObserver<T>(
    private val fragment: OverviewFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // Errors, answers without data and values of other types return here, leaving the list and
        // the loaded flag untouched.
        val events = fragment.babyEventsOf(t) ?: return
        fragment.getHashedSecondBabyList().keepLatest(events.associateBy { it.id() })
        if (fragment.getBabyCount() == 2) {
            fragment.setBabyDataLoaded(true)
            fragment.refreshOverview()
        }
    }
}
