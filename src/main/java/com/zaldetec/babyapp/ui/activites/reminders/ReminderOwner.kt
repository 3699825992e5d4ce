/*
 * The delete confirmation for a one-time reminder. Unlike ReminderHolder, it checks only the
 * network, not whether a babyId is set, before asking for the baby status.
 */
package com.zaldetec.babyapp.ui.activites.reminders

/**
 * The confirmation of the delete alert of a one-time reminder on [outer]'s screen: online, the
 * delete waits for the baby check (BabyStatusObserver runs ReminderRefreshAction when the baby
 * still exists); offline it is sent at once.
 */
internal class ReminderOwner(val outer: DeleteClickListener) : () -> Unit {

    override fun invoke() {
        val reminder = outer.reminder
        if (reminder.isNetworkAvailable()) {
            // Stored before the fetch, so the callback is in place when the baby check answers.
            reminder.onDismissCallback = ReminderRefreshAction(this)
            reminder.networkViewModel.fetchBabyStatus(reminder.babyId)
        } else {
            reminder.sendReminderRequest()
        }
    }
}
