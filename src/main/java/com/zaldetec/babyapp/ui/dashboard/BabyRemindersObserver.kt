/*
 * Reconciles the fragment's babyEventMapExtra with the baby reminders returned by each sync, using
 * the same upsert-then-prune steps as the events observer. Sync errors are logged and stop the
 * refresh spinner. A successful response is logged in full, merged by id and then reported through
 * onBabyRefreshDone.
 */
package com.zaldetec.babyapp.ui.dashboard

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import app.graphql.GetBabyRemindersQuery
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorFragment
import com.zaldetec.babyapp.util.logErrorTag
import java.util.ArrayList
import java.util.HashMap

class BabyRemindersObserver<T>(
    private val fragment: TimelineFragment
) : Observer<T> {
    override fun onChanged(it: T) {
        // The flag is raised on every emission, error or not, before any handling.
        fragment.babyRefreshPending = true
        when (it) {
            is SyncError -> {
                logErrorTag("TIMLINE_CO", "Events Error")
                fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlUserTimeline).apply {
                    isRefreshing = false
                }
            }
            is SyncSuccess<*> -> {
                val babyReminderResponse =
                    it.response as Response<GetBabyRemindersQuery.Data>

                logErrorFragment(
                    fragment,
                    "Error is ${babyReminderResponse.errors()} and data is ${babyReminderResponse.data()}"
                )
                // Unlike the events observer, errors are not checked; a null data() is skipped like
                // a sync error.
                val tempBabyEventMap: HashMap<String, GetBabyRemindersQuery.GetBabyReminder> = hashMapOf()
                (babyReminderResponse.data() ?: return).babyReminders()?.forEach {
                    // The early return on null data leaves babyEventMapExtra untouched and skips
                    // onBabyRefreshDone; a null reminders list instead prunes every key.
                    fragment.babyEventMapExtra[it.id()] = it
                    tempBabyEventMap[it.id()] = it
                }
                // Ids that are in the map but absent from this response are gathered first and
                // removed afterwards, so the map is not changed while it is being iterated.
                val keysToRemove = ArrayList<Any>()
                fragment.babyEventMapExtra.forEach {
                    if (!tempBabyEventMap.containsKey(it.key)) {
                        keysToRemove.add(it.key)
                    }
                }
                keysToRemove.forEach {
                    fragment.babyEventMapExtra.remove(it.toString())
                }
                fragment.onBabyRefreshDone()
            }
        }
    }
}
