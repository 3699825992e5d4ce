/*
 * Dismissing the weight picker does nothing, so the shown weight stays as it was.
 */
package com.zaldetec.babyapp.ui.activites.growth

import com.zaldetec.babyapp.ui.custom.WeightPickerDialog

class WeightSelectorDismissListener: WeightPickerDialog.OnWeightDismissListener {

    override fun onDismissed() {}
}
