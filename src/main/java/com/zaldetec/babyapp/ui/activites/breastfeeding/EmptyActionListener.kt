/*
 * DurationPickerDialog action listener whose onAction does nothing.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import com.zaldetec.babyapp.ui.custom.DurationPickerDialog

class EmptyActionListener : DurationPickerDialog.ActionListener {
    override fun onAction() {

    }
}
