/*
 * Duration picker action listener whose onAction does nothing, for callers that need a listener.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import com.zaldetec.babyapp.ui.custom.DurationPickerDialog

class EmptyCallbackA : DurationPickerDialog.ActionListener {
    override fun onAction() {
        // No operation.
    }
}
