/*
 * Merges a fetched list of user events into the fragment's shared user-event map and then
 * refreshes the overview. onChanged receives a sync result. An error only stops the refresh
 * indicator. A success is logged, cast to a user-events response and reconciled, so the map's keys
 * end up equal to the fetched ids.
 */
package com.zaldetec.babyapp.ui.overview.R

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorFragment
import app.graphql.UserEventsQuery as GetUserEventsQuery

internal class UserEventsObserver<T>(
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
                    t.response as Response<GetUserEventsQuery.UserEventsData>
                logErrorFragment(
                    fragment,
                    "Error is ${response.errors} and data is ${response.data}"
                )
                // A response with no data is handled like an error, after the errors have been logged.
                val data = response.data ?: run {
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlOverview)
                        .isRefreshing = false
                    return
                }
                //On Updated Fetch Hash Map
                val tempUserEvents = hashMapOf<String, GetUserEventsQuery.GetUserEvent>()
                data.userEvents?.forEach { userEvent ->
                    with(fragment.getHashedUserList()) {
                        put(userEvent.id(), userEvent)
                    }
                    tempUserEvents[userEvent.id()] = userEvent
                }
                // Stale keys are collected first and removed afterwards, instead of being removed
                // inside the forEach over the same map. With the map holding a, b and c and a
                // fetch returning a and c, only b is removed; a null event list removes every key.
                val userKeysToRemove = mutableListOf<Any>()
                fragment.getHashedUserList().forEach {
                    if (!tempUserEvents.containsKey(it.key)) {
                        userKeysToRemove.add(it.key)
                    }
                }
                userKeysToRemove.forEach {
                    fragment.getHashedUserList().remove(it.toString())
                }
                // Only a successful response with data reaches refreshOverview, and this branch
                // leaves the refresh indicator as it is.
                fragment.refreshOverview()
            }
        }
    }

}
