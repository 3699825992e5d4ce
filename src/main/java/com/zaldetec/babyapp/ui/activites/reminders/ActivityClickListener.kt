/*
 * Handles taps on the activity field of the AddReminder screen. It clears the field's error and
 * opens a SingleChoiceDialog over the screen's activityOptions, with the current activity
 * preselected. Picking an entry writes it back into reminder.activity, shows it in the visible
 * TextView, re-enables editing, recomputes the save button and rebuilds the baby selection.
 * Cancelling changes nothing.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog

/**
 * Activity Title View ClickListener
 */
class ActivityClickListener(private val reminder: AddReminder) : View.OnClickListener {
    override fun onClick(view: View) {
        //Hide TextInputLayout Error
        reminder.findViewById<TextInputLayout>(R.id.tilActivity).isErrorEnabled = false

        //Create & Show Dialog
        SingleChoiceDialog.newInstance(
            reminder.getString(R.string.hint_choose_activity),
            reminder.activityOptions,
            reminder.activity,
            object : SingleChoiceDialog.GenderSelectListener {
                // index is a position in the activityOptions list that was passed to the dialog
                // above.
                override fun onSelected(index: Int) {
                    //Select Activity Title
                    reminder.activity = reminder.activityOptions[index]

                    //Refresh The TextView/EditText State
                    reminder.findViewById<TextView>(R.id.tvChooseActivity).text =
                        reminder.activity
                    // A single space keeps the input non-empty while tvChooseActivity shows the
                    // chosen text instead.
                    reminder.findViewById<TextInputEditText>(R.id.etChooseActivity).setText(" ")
                    reminder.setEditEnabled(true)
                    reminder.refreshSaveButtonState()
                    reminder.setupBabySelection()
                }
            },
            object : SingleChoiceDialog.CancelListener {
                override fun onCancel() {
                }
            }
        ).show(reminder.supportFragmentManager, "reminder")
    }
}
