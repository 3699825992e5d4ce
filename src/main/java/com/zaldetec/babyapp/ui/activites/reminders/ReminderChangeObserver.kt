/*
 * Turns the SyncResult of a reminder delete into what the AddReminder screen does next. One
 * observer class serves all three delete kinds, and kind changes only the wording of the log line.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorTag

/**
 * The result of a reminder delete on the reminder screen; [kind] says which: 0 a user (mom)
 * reminder, 1 a baby reminder, 2 a repeating reminder replaced by its remaining part (deleting one
 * occurrence). A failure is logged, the buttons come back and an alert says the reminder could not
 * be deleted; a success cancels the alarm and notification of the reminder, says it was deleted
 * and closes the screen.
 */
class ReminderChangeObserver(private val kind: Int, private val reminder: AddReminder) : Observer<SyncResult> {

    override fun onChanged(result: SyncResult?) {
        when (result) {
            is SyncError -> {
                // getOrElse keeps a kind outside 0..2 from throwing; for example, kind 5 is logged
                // as "the reminder".
                logErrorTag("AddReminder", "Deleting ${DELETES.getOrElse(kind) { "the reminder" }} failed: ${result.error.message}")
                // The action buttons come back before the alert, so the screen can be used again
                // once the alert is closed.
                reminder.refreshActionButtons()
                reminder.showAlert(reminder.getString(R.string.alert_unable_to_delete_reminder))
            }
            is SyncSuccess<*> -> {
                // The alarm is cancelled while the screen, and the reminder data it holds, still
                // exist; finishWithResult closes it last.
                reminder.cancelAlarm()
                weChatAuthService.showToast(reminder, reminder.getString(R.string.msg_reminder_deleted))
                reminder.finishWithResult()
            }
            // The LiveData holds no result yet, so nothing happens.
            null -> {}
        }
    }

    private companion object {
        /**
         * The position in the list matches kind: 0 user, 1 baby, 2 occurrence.
         */
        val DELETES = listOf("the user reminder", "the baby reminder", "the reminder occurrence")
    }
}
