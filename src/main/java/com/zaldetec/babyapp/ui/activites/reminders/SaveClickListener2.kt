/*
 * Save button handler. With a network connection and a selected baby, it shows loading, moves
 * validateAndSave into the dismiss callback and fetches that baby's data first. Otherwise it
 * validates and saves at once.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.view.View

internal class SaveClickListener2(private val reminder: AddReminder) : View.OnClickListener {
    override fun onClick(view: View?) {
        reminder.hideKeyboard()
        if (reminder.isNetworkAvailable() && AddReminder.getBabyId(reminder) != "") {
            AddReminder.showLoading(reminder)
            reminder.setOnDismissCallback {
                AddReminder.validateAndSave(reminder)
            }
            AddReminder.getNetworkViewModel(reminder).fetchBabyData(AddReminder.getBabyId(reminder))
        } else {
            AddReminder.showLoading(reminder)
            AddReminder.validateAndSave(reminder)
        }
    }
}
