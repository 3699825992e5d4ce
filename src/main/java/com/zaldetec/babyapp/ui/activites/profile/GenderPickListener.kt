/*
 * Fills the gender fields after a choice in the single-choice dialog: the selected index picks a
 * label from the gender string array, and the input field is set to a single space.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.widget.TextView

import cn.zaldetec.babyapp.R

import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog

class GenderPickListener(
    private val activity: BabyProfileActivity,
    private val genderView: TextView,
    private val genderInput: TextInputEditText
) : SingleChoiceDialog.GenderSelectListener {
    override fun onGenderSelected(gender: Int) {
        // The index must lie within the array bounds, or the lookup throws.
        genderView.text = activity.resources.getStringArray(R.array.gender_array)[gender]
        genderInput.setText(" ")
    }
}
