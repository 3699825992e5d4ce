/*
 * Reconciles the fragment's userEventMap with the user events from each sync, then signals
 * onUserRefreshDone. Sync errors and responses without data only stop the refresh spinner.
 * Otherwise the response is logged, merged by id and pruned of ids it no longer contains.
 */
package com.zaldetec.babyapp.ui.dashboard

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import app.graphql.UserEventsQuery as GetUserEventsQuery
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorFragment
import com.zaldetec.babyapp.util.logErrorTag
import java.util.ArrayList
import java.util.HashMap

class UserEventsObserver<T>(
    private val fragment: TimelineFragment
) : Observer<T> {
    override fun onChanged(it: T) {
        // Set for every emission, including failures and null data.
        fragment.userTimelineReady = true
        when (it) {
            is SyncError -> {
                fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlUserTimeline).apply {
                    isRefreshing = false
                }
            }
            is SyncSuccess<*> -> {
                val userEventsResponse =
                    it.response as Response<GetUserEventsQuery.UserEventsData>
                logErrorFragment(
                    fragment,
                    "Error is ${userEventsResponse.errors()} and data is ${userEventsResponse.data()}"
                )
                // Errors are not checked; a null data() is handled like a sync error.
                val userEventsData = userEventsResponse.data()
                if (userEventsData == null) {
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlUserTimeline).apply {
                        isRefreshing = false
                    }
                    return
                }
                // Each returned event overwrites any older entry with the same id, while the
                // temporary map holds only this response's ids.
                val tempUserEventsMap: HashMap<String, GetUserEventsQuery.GetUserEvent> = hashMapOf()
                userEventsData.userEvents()?.forEach {
                    fragment.userEventMap[it.id()] = it
                    tempUserEventsMap[it.id()] = it
                }
                // If the map holds x and y and the response has y and z, the merge gives x, y and
                // z, and x is dropped here. A null event list empties the map.
                val keysToRemove = ArrayList<Any>()
                fragment.userEventMap.forEach {
                    if (!tempUserEventsMap.containsKey(it.key)) {
                        keysToRemove.add(it.key)
                    }
                }
                keysToRemove.forEach {
                    fragment.userEventMap.remove(it.toString())
                }
                logErrorTag("TIMLINE_CO", "Events")
                // This is only reached with non-null data, so a failed sync never calls
                // onUserRefreshDone.
                fragment.onUserRefreshDone()
            }
        }
    }
}
