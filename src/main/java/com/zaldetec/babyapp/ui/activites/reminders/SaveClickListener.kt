package com.zaldetec.babyapp.ui.activites.reminders

import android.view.View

/**
 * Save Title View ClickListener
 */
class SaveClickListener(private val reminder: AddReminder) : View.OnClickListener {
    /**
     * The baby check is skipped offline or when no baby is chosen, and the save goes straight
     * ahead.
     */
    override fun onClick(view: View) {
        //Hide Keyboard
        reminder.hideKeyboard()

        //Check The Baby Status First When Online And A Baby Is Selected
        if (reminder.isNetworkAvailable() && reminder.babyId != "") {
            reminder.showLoading()
            // BabyStatusObserver runs this only after it confirms the baby still exists.
            reminder.onDismissCallback = {
                reminder.validateAndSave()
            }
            reminder.networkViewModel.fetchBabyStatus(reminder.babyId)
        } else {
            reminder.showLoading()
            reminder.validateAndSave()
        }
    }
}
