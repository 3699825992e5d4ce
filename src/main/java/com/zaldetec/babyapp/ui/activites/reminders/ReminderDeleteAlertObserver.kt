/*
 * Handles the outcome of a reminder delete. A SyncError shows the unable-to-delete alert and
 * leaves the screen open. Success cancels the scheduled alarm, shows the deleted toast and closes
 * the screen with finishWithResult, in that order.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess

/**
 * Observer To Observe Delete Activity States
 */
class ReminderDeleteAlertObserver(private val reminder: AddReminder) : Observer<SyncResult> {

    override fun onChanged(result: SyncResult) {
        if (result is SyncError) {
            reminder.showAlert(
                reminder.getString(R.string.alert_unable_to_delete_reminder)
            )
        } else if (result is SyncSuccess<*>) {
            //Cancel Already Scheduled Alarms And End Screen Again
            reminder.cancelAlarm()
            val string = reminder.getString(R.string.msg_reminder_deleted)
            weChatAuthService.showToast(reminder, string, 0, 2)
            reminder.finishWithResult()
        }
    }
}
