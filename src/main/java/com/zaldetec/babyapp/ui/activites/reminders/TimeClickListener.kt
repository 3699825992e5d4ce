package com.zaldetec.babyapp.ui.activites.reminders

import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputLayout

/**
 * DateTime Title View ClickListener
 */
class TimeClickListener(private val reminder: AddReminder) : View.OnClickListener {
    override fun onClick(view: View) {
        // An empty repeat label means no repeat option has been chosen yet.
        val repeat = reminder.findViewById<TextView>(R.id.tvRepeat).text.toString()

        //Show Alert To User Select Repeat Option
        //If User Didn't Select Before Proceed To Date/Time
        if (repeat.isEmpty()) {
            reminder.showAlert(
                reminder.getString(R.string.select_reminder_alert),
                positiveClick = {
                    reminder.findViewById<TextView>(R.id.tvRepeat).performClick()
                }
            )
        } else {
            //Hide TextInputLayout Error
            reminder.findViewById<TextInputLayout>(R.id.tilTime).isErrorEnabled = false

            //Show DateTime Picker Based On Condition
            if (reminder.repeatOption == reminder.repeatNoLabel) {
                // A one-off reminder needs a full date, so the date picker opens first.
                reminder.showDatePicker()
            } else {
                reminder.showTimePicker()
            }
        }
    }
}
