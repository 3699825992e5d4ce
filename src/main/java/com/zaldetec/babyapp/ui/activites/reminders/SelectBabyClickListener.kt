/*
 * Opens a single-choice dialog for picking which baby a reminder belongs to, unless AddReminder's
 * baby status is true. The chosen index, name and id are written back into AddReminder, and the
 * visible fields are updated.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.view.View
import android.widget.TextView

import cn.zaldetec.babyapp.R

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog
import com.zaldetec.babyapp.util.getBabyIdByIndex

internal class SelectBabyClickListener(private val reminder: AddReminder) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!AddReminder.getBabyStatus(reminder)) {
            reminder.findViewById<TextInputLayout>(R.id.tilSelectBaby).isErrorEnabled = false
            // The preselected option is found by the stored selected index, which must lie within
            // the options list or the lookup throws.
            SingleChoiceDialog.newInstance(
                reminder.getString(R.string.hint_repeat),
                AddReminder.getBabyNameOptions(reminder),
                AddReminder.getBabyNameOptions(reminder)[AddReminder.getSelectedBabyAge(reminder)],
                object : SingleChoiceDialog.GenderSelectListener {
                    override fun onItemSelected(i: Int) {
                        AddReminder.setSelectedBabyAge(reminder, i)
                        reminder.findViewById<TextView>(R.id.tvSelectBaby).text = AddReminder.getBabyNameOptions(reminder)[i]
                        AddReminder.setBabyName(reminder, AddReminder.getBabyNameOptions(reminder)[i])
                        // Ids are looked up by one-based position, so the first option, at index
                        // 0, maps to getBabyIdByIndex(1).
                        AddReminder.setBabyId(reminder, getBabyIdByIndex(i + 1))
                        // A single space is written so the field is no longer empty once a baby is
                        // chosen.
                        reminder.findViewById<TextInputEditText>(R.id.etSelectBaby).setText(" ")
                    }
                },
                NoOpDialogListener()
            ).show(reminder.supportFragmentManager, "select Baby")
        }
    }

}
