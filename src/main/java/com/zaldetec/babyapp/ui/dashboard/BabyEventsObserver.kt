/*
 * Handles each sync result for the baby events query on behalf of a TimelineFragment and
 * reconciles the fragment's babyEventMap with what the server returned. Errors from the sync layer
 * only stop the pull-to-refresh spinner. GraphQL errors become a toast. A clean response replaces
 * the map contents by id, and onBabyRefreshDone is called afterwards.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.zaldetec.babyapp.R
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Response
import app.graphql.GetBabyEventsQuery
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.getErrorMessage
import java.util.ArrayList
import java.util.HashMap

class BabyEventsObserver<T>(
    private val fragment: TimelineFragment
) : Observer<T> {
    override fun onChanged(it: T) {
        // Set on every emission, including failures, before the result is inspected.
        fragment.babyTimelineReady = true

        when (it) {
            is SyncError -> {
                fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlUserTimeline).apply {
                    isRefreshing = false
                }
            }
            is SyncSuccess<*> -> {
                val babyEventsResponse =
                    it.response as Response<GetBabyEventsQuery.Data>

                if (babyEventsResponse.hasErrors()) {
                    if (getErrorMessage(
                            babyEventsResponse.errors(),
                            fragment.requireContext()
                        ) == fragment.requireContext().getString(R.string.baby_not_found_alert_msg)
                    ) {
                        // Only the baby-not-found message triggers a network-only refetch; the
                        // toast below is shown for every error.
                        fragment.networkViewModel.fetch(AppSyncResponseFetchers.NETWORK_ONLY)
                    }
                    Toast.makeText(
                        fragment.requireContext(),
                        getErrorMessage(
                            babyEventsResponse.errors(),
                            fragment.requireContext()
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Each returned event is upserted by id into the fragment's map, while the
                    // temporary map records only this response's ids.
                    val tempBabyEventMap: HashMap<String, GetBabyEventsQuery.GetBabyEvent> = hashMapOf()
                    (babyEventsResponse.data() as GetBabyEventsQuery.Data).babyEvents()?.forEach {
                        fragment.babyEventMap[it.id()] = it
                        tempBabyEventMap[it.id()] = it
                    }
                    // Pruning step: if the map holds a and b and the response has b and c, the
                    // upsert leaves a, b and c, and a is removed here, ending at b and c. A null
                    // event list removes every key.
                    val keysToRemove = ArrayList<Any>()
                    fragment.babyEventMap.forEach {
                        if (!tempBabyEventMap.containsKey(it.key)) {
                            keysToRemove.add(it.key)
                        }
                    }
                    keysToRemove.forEach {
                        fragment.babyEventMap.remove(it.toString())
                    }
                    fragment.onBabyRefreshDone()
                }
            }
        }
    }
}
