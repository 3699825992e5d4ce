/*
 * Keeps the fragment's userEventMapExtra in step with the user reminders from each sync, then
 * calls onUserRefreshDone. A sync error is only logged, leaving the refresh spinner and the map as
 * they are.
 */
package com.zaldetec.babyapp.ui.dashboard

import androidx.lifecycle.Observer
import com.apollographql.apollo.api.Response
import app.graphql.GetUserRemindersQuery
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorFragment
import com.zaldetec.babyapp.util.logErrorTag
import java.util.ArrayList
import java.util.HashMap

class UserRemindersObserver<T>(
    private val fragment: TimelineFragment
) : Observer<T> {
    override fun onChanged(it: T) {
        // Raised on each emission, before the result type is checked.
        fragment.userRefreshPending = true
        when (it) {
            is SyncError -> {
                // Unlike the other observers here, this path does not stop the refresh spinner.
                logErrorTag("TIMLINE_CO", "Reminder Error")
            }
            is SyncSuccess<*> -> {
                val userReminderResponse =
                    it.response as Response<GetUserRemindersQuery.GetUserRemindersData>

                logErrorFragment(
                    fragment,
                    "Error is ${userReminderResponse.errors()} and data is ${userReminderResponse.data()}"
                )
                // No error check; a null data() is skipped like a sync error.
                val tempUserReminderMap: HashMap<String, GetUserRemindersQuery.GetUserReminder> = hashMapOf()

                (userReminderResponse
                    .data() ?: return).userReminders()?.forEach {
                        // Upsert by id. A null reminders list leaves the temporary map empty, so
                        // the pruning below clears every key.
                        fragment.userEventMapExtra[it.id()] = it
                        tempUserReminderMap[it.id()] = it
                    }
                // Stale ids are collected in one pass and removed in a second, so the map is not
                // modified during iteration.
                val keysToRemove: ArrayList<Any> = ArrayList()
                fragment.userEventMapExtra.forEach {
                    if (!tempUserReminderMap.containsKey(it.key)) {
                        keysToRemove.add(it.key)
                    }
                }
                keysToRemove.forEach {
                    fragment.userEventMapExtra.remove(it.toString())
                }
                logErrorTag("TIMLINE_CO", "Reminder")
                fragment.onUserRefreshDone()
            }
        }
    }
}
