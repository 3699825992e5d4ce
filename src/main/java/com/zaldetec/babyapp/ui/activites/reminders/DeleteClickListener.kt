/*
 * Deletes the reminder shown on AddReminder after a confirmation alert, checking online first that
 * the baby still exists. When online, each branch stores the delete step in
 * reminder.onDismissCallback and calls fetchBabyStatus, and BabyStatusObserver runs the step once
 * the baby is confirmed. When offline, the step runs directly. The callback is assigned before the
 * fetch so that the observer finds it when the result arrives.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.view.View
import cn.zaldetec.babyapp.R

/**
 * Delete ClickListener
 */
class DeleteClickListener(val reminder: AddReminder) : View.OnClickListener {

    /** The screen, for the Java delete callbacks (AddReminderCallbackLambda through ReminderHolder). */
    @JvmField
    val addReminder: AddReminder = reminder

    override fun onClick(view: View) {
        // Recurring reminders get a two-way alert whose boolean callback selects
        // updateSingleReminder when true and updateExistingReminder when false.
        if (reminder.isRecurring) {
            reminder.showAlert(
                reminder.isRecurring,
                reminder.getString(R.string.title_delete_reminder),
                reminder.getString(R.string.alert_ok),
                reminder.getString(R.string.cancel),
                {
                    if (it) {
                        //Try To Delete The Recurring Reminder
                        reminder.showLoading()
                        // An empty babyId skips the status check and runs the update at once, just
                        // as the offline case does.
                        if (reminder.isNetworkAvailable() && reminder.babyId != "") {
                            reminder.onDismissCallback = {
                                reminder.updateSingleReminder()
                            }
                            reminder.networkViewModel.fetchBabyStatus(reminder.babyId)
                        } else {
                            reminder.updateSingleReminder()
                        }
                    } else {
                        //Try To Delete The Same/Other Recurring Reminders
                        reminder.showLoading()
                        if (reminder.isNetworkAvailable() && reminder.babyId != "") {
                            reminder.onDismissCallback = {
                                reminder.updateExistingReminder()
                            }
                            reminder.networkViewModel.fetchBabyStatus(reminder.babyId)
                        } else {
                            reminder.updateExistingReminder()
                        }
                    }
                }
            )
        } else {
            // Non-recurring reminders only check connectivity, not an empty babyId, before
            // fetching the status; the deletion itself goes through sendReminderRequest.
            reminder.showAlert(
                reminder.getString(R.string.are_sure_want_to_delete_reminder),
                cancelText = reminder.getString(R.string.cancel), positiveClick = {
                    //Check The Baby Status First When Online
                    if (reminder.isNetworkAvailable()) {
                        reminder.onDismissCallback = {
                            reminder.sendReminderRequest()
                        }
                        reminder.networkViewModel.fetchBabyStatus(reminder.babyId)
                    } else {
                        reminder.sendReminderRequest()
                    }
                })
        }
    }
}
