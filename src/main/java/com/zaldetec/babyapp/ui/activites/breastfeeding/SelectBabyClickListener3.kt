/*
 * Opens a single-choice dialog of baby names with the current baby preselected. Picking one
 * updates the selected index, the displayed name and, through selectBabyId, the baby id, while
 * cancelling does nothing. The field's error state is cleared first, so an earlier validation
 * error disappears as soon as picking starts.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog
import com.zaldetec.babyapp.util.getBabyIdByIndex

internal class SelectBabyClickListener3(private val activity: BreastfeedActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<TextInputLayout>(R.id.tilSelectBaby).isErrorEnabled = false
        activity.let {
            SingleChoiceDialog.newInstance(
                it.getString(R.string.hint_repeat),
                it.babyNames,
                it.babyNames[it.selectedBabyIndex],
                object : SingleChoiceDialog.GenderSelectListener {
                    override fun onSelect(pos: Int) {
                        it.selectedBabyIndex = pos
                        val tvSelectBaby = it.findViewById<TextView>(R.id.tvSelectBaby)
                        tvSelectBaby.text = it.babyNames[pos]
                        // Ids are looked up one-based, so position 0 asks for baby 1.
                        it.selectBabyId(getBabyIdByIndex(it.selectedBabyIndex + 1))
                        // Placeholder text in the baby edit field
                        val etSelectBaby = it.findViewById<TextInputEditText>(R.id.etSelectBaby)
                        // A single space makes the edit field non-empty beneath the shown name.
                        etSelectBaby.setText(" ")
                    }
                },
                BabyPickerDismissListener()
            ).show(it.supportFragmentManager, "select Baby")
        }
    }

}
