/*
 * Reconciles the fragment's shared reminder map with a fetched reminder list, so the map's keys
 * end up equal to the fetched ids. A SyncError stops the refresh indicator. A SyncSuccess is
 * logged, cast to a reminders response and merged. On success or missing data it neither stops the
 * indicator nor refreshes the overview.
 */
package com.zaldetec.babyapp.ui.overview.R

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorFragment
import app.graphql.GetUserRemindersQuery

internal class UserRemindersObserver<T>(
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
                    t.response as Response<GetUserRemindersQuery.GetUserRemindersData>
                logErrorFragment(
                    fragment,
                    "Error is ${response.errors} and data is ${response.data}"
                )
                // Stops here if data is null; errors are logged first.
                val data = response.data ?: return
                //On Updated Fetch Hash Map
                val tempUserReminder = hashMapOf<String, GetUserRemindersQuery.GetUserReminder>()
                // The first pass collects the fetched ids and the second writes the reminders into
                // the fragment map; a repeated id keeps its last reminder in both.
                data.userReminders?.forEach { reminder ->
                    tempUserReminder[reminder.id()] = reminder
                }
                data.userReminders?.forEach { reminder ->
                    with(fragment.getHashedUserReminder()) {
                        put(reminder.id(), reminder)
                    }
                }
                // Any key not among the fetched ids is collected and then removed. If
                // userReminders is null, the temp map is empty and every stored reminder is
                // removed.
                val userKeysToRemove = mutableListOf<Any>()
                fragment.getHashedUserReminder().forEach {
                    if (!tempUserReminder.containsKey(it.key)) {
                        userKeysToRemove.add(it.key)
                    }
                }
                userKeysToRemove.forEach {
                    fragment.getHashedUserReminder().remove(it.toString())
                }
            }
        }
    }

}
