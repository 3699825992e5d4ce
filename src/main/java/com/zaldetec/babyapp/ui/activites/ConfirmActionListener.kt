package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.ui.custom.DismissableAlertDialog

/**
 * Adapts a Kotlin lambda to the dialog's confirm callback.
 */
class ConfirmActionListener(private val callback: () -> Unit) : DismissableAlertDialog.OnActionConfirmed {
    override fun onAction() {
        callback.invoke()
    }
}
