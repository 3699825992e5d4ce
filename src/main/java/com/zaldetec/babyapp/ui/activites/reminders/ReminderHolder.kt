/*
 * Carries out the choice from the repeating-reminder delete alert. The Boolean picks the mode of
 * the AddReminderCallbackLambda that is built, and AddReminder's onDismissCallback holds it until
 * the baby status check answers.
 */
package com.zaldetec.babyapp.ui.activites.reminders

/**
 * The choice made in the delete alert of a repeating reminder on [outer]'s screen: true deletes
 * this occurrence and the following ones (AddReminder.updateSingleReminder), false only this
 * occurrence (updateExistingReminder). Online and with a baby chosen, the change waits for the
 * baby check (BabyStatusObserver runs it when the baby still exists); otherwise it runs at once.
 */
class ReminderHolder(@JvmField val outer: DeleteClickListener) : (Boolean) -> Unit {

    override fun invoke(followingToo: Boolean) {
        val reminder = outer.addReminder
        @Suppress("UNCHECKED_CAST")
        val change = AddReminderCallbackLambda(if (followingToo) 0 else 1, this) as () -> Unit
        reminder.showLoading()
        // An empty babyId means no baby is chosen, so there is nothing to check. The change also
        // runs at once when offline.
        if (reminder.isNetworkAvailable() && reminder.babyId != "") {
            // Stored before the fetch starts, so the callback is in place when the status result
            // arrives.
            reminder.onDismissCallback = change
            reminder.networkViewModel.fetchBabyStatus(reminder.babyId)
        } else {
            change()
        }
    }
}
