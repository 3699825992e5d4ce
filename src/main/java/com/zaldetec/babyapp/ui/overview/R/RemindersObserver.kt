/*
 * Observes the reminders answer. A SyncError is only logged. A success with data becomes a map
 * from id to reminder, and the fragment's reminder map is brought in line with it. A success
 * without data changes nothing.
 */
package com.zaldetec.babyapp.ui.overview.R

import androidx.lifecycle.Observer
import app.graphql.GetBabyRemindersQuery
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorFragment
import com.zaldetec.babyapp.util.logErrorTag

/**
 * Keeps the selected baby's reminders (babyReminderResult) by id, dropping the ids the newest
 * answer no longer has; the upcoming-reminder tooltip reads them.
 */
internal class RemindersObserver<T>(
    private val fragment: OverviewFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // The when has no else branch, so values of any other type are ignored.
        when (t) {
            is SyncError -> {
                logErrorTag("OVERVIEW", "Baby reminders error ${t.error}")
            }
            is SyncSuccess<*> -> {
                @Suppress("UNCHECKED_CAST") val response =
                    t.response as Response<GetBabyRemindersQuery.Data>
                logErrorFragment(
                    fragment,
                    "Error is ${response.errors()} and data is ${response.data()}"
                )
                // An answer without data (an error) leaves the reminders as they were.
                val data = response.data() ?: return
                val reminders = hashMapOf<String, GetBabyRemindersQuery.GetBabyReminder>()
                // A null reminder list counts as empty and clears the map; when an id repeats, the
                // last reminder is kept.
                data.babyReminders()?.forEach { reminder ->
                    reminders[reminder.id()] = reminder
                }
                // This is the same in-place update as keepLatest: ids missing from the answer are
                // removed, and the rest are added or replaced.
                with(fragment.getHashedBabyReminder()) {
                    keys.retainAll(reminders.keys)
                    putAll(reminders)
                }
            }
        }
    }
}
