/*
 * Maps the SyncResult of a reminder save onto the AddReminder screen. kind shapes only the log
 * text, and on success showSavedMessage decides what is shown and where the screen goes.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorTag

/**
 * The result of a reminder save on the reminder screen; [kind] says which: 0 one user (mom)
 * reminder, 1 one baby reminder, 2 several reminders at once. A failure is logged, the buttons
 * come back and an alert says the save failed; a success shows the saved message (left out after
 * a split or trimming edit) and opens the home screen.
 */
class ReminderResponseObserver(private val kind: Int, private val reminder: AddReminder) : Observer<SyncResult> {

    override fun onChanged(result: SyncResult?) {
        when (result) {
            is SyncError -> {
                // getOrElse makes a kind outside 0..2 log "reminders" instead of throwing.
                logErrorTag("AddReminder", "Saving ${SAVES.getOrElse(kind) { "reminders" }} failed: ${result.error.message}")
                reminder.refreshActionButtons()
                reminder.showAlert(reminder.getString(R.string.error_unable_to_process))
            }
            is SyncSuccess<*> -> reminder.showSavedMessage()
            // No result has been posted yet, so nothing happens.
            null -> {}
        }
    }

    private companion object {
        val SAVES = listOf("the user reminder", "the baby reminder", "the reminders")
    }
}
