/*
 * Opens a single-choice dialog of baby names when the baby field is clicked, with the current baby
 * preselected. Picking a name updates the activity's index, baby id and displayed name, while
 * cancelling changes nothing. The field's error state is turned off first.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog
import com.zaldetec.babyapp.util.getBabyIdByIndex

class SelectBabyClickListener2(private val activity: LogBreastfeedActivity): View.OnClickListener {
    override fun onClick(v: View) {
        // A prior validation error disappears as soon as the picker opens.
        activity.findViewById<TextInputLayout>(R.id.tilSelectBaby).isErrorEnabled = false
        // selectedBabyIndex must lie inside babyNames, or the preselection lookup throws before
        // the dialog shows.
        SingleChoiceDialog.newInstance(
            activity.getString(R.string.hint_repeat),
            items = activity.babyNames,
            selectedItem = activity.babyNames[activity.selectedBabyIndex], //set the default select item based on current baby
            selectListener = object : SingleChoiceDialog.GenderSelectListener {
                override fun onSelect(selectedIndex: Int) {
                    activity.selectedBabyIndex = selectedIndex
                    // The id lookup uses the index plus one, so picking index 2 asks for 3.
                    activity.babyId = getBabyIdByIndex(activity.selectedBabyIndex+1)
                    activity.findViewById<TextView>(R.id.tvSelectBaby).text = activity.babyNames[selectedIndex]
                    activity.findViewById<TextInputEditText>(R.id.etSelectBaby)
                        .setText(" ")
                }
            },
            cancelListener = SelectBabyDismissListener()).show(
            activity.supportFragmentManager, "select Baby")
    }

    /**
     * Cancel listener with an empty body, so dismissing the dialog keeps the previous choice.
     */
    class SelectBabyDismissListener : SingleChoiceDialog.CancelListener {
        override fun onCancel() {
        }
    }

}
