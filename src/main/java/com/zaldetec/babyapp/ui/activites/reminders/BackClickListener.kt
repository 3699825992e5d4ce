/*
 * Click listener that hands a click to AddReminder's back-press handling.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.view.View

class BackClickListener(private val reminder: AddReminder) : View.OnClickListener {
    override fun onClick(view: View?) {
        reminder.onBackPressed()
    }
}
