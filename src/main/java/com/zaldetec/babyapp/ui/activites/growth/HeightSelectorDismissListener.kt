/*
 * Dismissing the height number picker does nothing, so the shown value stays as it was.
 */
package com.zaldetec.babyapp.ui.activites.growth

import com.zaldetec.babyapp.ui.custom.NumberPickerDialog

class HeightSelectorDismissListener: NumberPickerDialog.NegativeCallback {

    override fun onDismissed() {}
}
