/*
 * Cancel handler for the baby picker dialog that does nothing.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog

internal class BabyPickerDismissListener : SingleChoiceDialog.CancelListener {
    override fun onCancel() = Unit
}
