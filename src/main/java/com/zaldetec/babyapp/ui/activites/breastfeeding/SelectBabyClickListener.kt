/*
 * Opens a single-choice dialog of baby names with the current one preselected. Picking a name
 * stores its index, shows the name, fills the input field and sets the matching baby id on the
 * activity. Clearing the error first lets a new pick replace an earlier validation error.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View
import android.widget.TextView

import cn.zaldetec.babyapp.R

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog
import com.zaldetec.babyapp.util.getBabyIdByIndex

class SelectBabyClickListener(private val activity: BreastfeedReviewActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val tilSelectBaby = activity.findViewById<TextInputLayout>(R.id.tilSelectBaby)
        tilSelectBaby.isErrorEnabled = false
        // getSelectedBabyIndex must be a valid index into getBabyNames, or building the dialog
        // throws.
        val singleChoiceDialog = SingleChoiceDialog
            .newInstance(activity.getString(R.string.hint_repeat),
                activity.getBabyNames(),
                activity.getBabyNames()[activity.getSelectedBabyIndex()], object : SingleChoiceDialog.GenderSelectListener {
                    override fun onSelect(selectedIndex: Int) {
                        activity.setSelectedBabyIndex(selectedIndex)
                        val tvSelectBaby = activity.
                            findViewById<TextView>(R.id.tvSelectBaby)
                        tvSelectBaby.text = activity.getBabyNames()[selectedIndex]
                        val etSelectBaby = activity.findViewById<TextInputEditText>(R.id.etSelectBaby)
                        // One space makes the field non-empty while the chosen name shows in
                        // tvSelectBaby.
                        etSelectBaby.setText(" ")
                        // The id lookup is one-based: the first name, at index 0, maps to
                        // getBabyIdByIndex(1).
                        activity.setBabyId(getBabyIdByIndex(selectedIndex + 1))
                    }
                }, object : SingleChoiceDialog.CancelListener {
                    // Cancelling leaves the earlier selection untouched.
                    override fun onCancel() {
                    }
                })
        singleChoiceDialog.show(activity.supportFragmentManager, "select Baby")
    }
}
