/*
 * Cancel handler for the single-choice dialog that ignores cancelling and keeps the current
 * selection.
 */
package com.zaldetec.babyapp.ui.activites.signup

import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog

internal class EmptyDialogListener : SingleChoiceDialog.CancelListener {
    override fun onCancel() {
    }
}
