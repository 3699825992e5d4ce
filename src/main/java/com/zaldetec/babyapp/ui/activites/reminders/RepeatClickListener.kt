/*
 * Opens a SingleChoiceDialog of mRepeatArray, with the current repeatOption preselected, when the
 * repeat field is tapped, after first clearing its error. A selection stores the option, shows it
 * in tvRepeat, re-enables editing and refreshes the save button. It then empties the time field
 * and switches its hint, because TimeClickListener asks for a date and time for repeatNoLabel and
 * only a time for any other option.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog

/**
 * Repeat Title View ClickListener
 */
class RepeatClickListener(private val reminder: AddReminder) : View.OnClickListener {
    override fun onClick(view: View) {
        //Hide TextInputLayout Error
        reminder.findViewById<TextInputLayout>(R.id.tilRepeat).isErrorEnabled = false

        //Create & Show Dialog
        SingleChoiceDialog.newInstance(
            reminder.getString(R.string.hint_repeat),
            reminder.mRepeatArray,
            reminder.repeatOption,
            object : SingleChoiceDialog.GenderSelectListener {
                override fun onSelected(value: Int) {
                    //Select Option
                    val selectedOption = reminder.mRepeatArray[value]
                    reminder.repeatOption = selectedOption

                    //Refresh The TextView/EditText State
                    reminder.findViewById<TextView>(R.id.tvRepeat).text =
                        reminder.repeatOption
                    // A single space keeps the input non-empty while tvRepeat shows the chosen
                    // option.
                    reminder.findViewById<TextInputEditText>(R.id.etRepeat).setText(" ")
                    reminder.setEditEnabled(true)
                    reminder.refreshSaveButtonState()
                    // Any time picked under the previous option is cleared, so the user picks it
                    // again in the format the new option needs.
                    reminder.findViewById<TextView>(R.id.tvTime).text = ""
                    reminder.findViewById<TextInputEditText>(R.id.etTime).setText("")
                    reminder.findViewById<TextInputLayout>(R.id.tilTime).hint =
                        if (reminder.repeatOption == reminder.repeatNoLabel) {
                            reminder.getString(R.string.hint_date_time)
                        } else {
                            reminder.getString(R.string.hint_time)
                        }
                }
            },
            object : SingleChoiceDialog.CancelListener {
                override fun onCancel() {
                }
            }
        ).show(reminder.supportFragmentManager, "reminder")
    }
}
