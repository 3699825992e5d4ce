/*
 * No-argument callback that, when invoked, passes the reminder of the owner's outer object to
 * AddReminder.sendReminderRequest.
 */
package com.zaldetec.babyapp.ui.activites.reminders

internal class ReminderRefreshAction(private val owner: ReminderOwner) : () -> Unit {
    override fun invoke() {
        val self = owner.outer
        AddReminder.sendReminderRequest(self.reminder)
    }
}
