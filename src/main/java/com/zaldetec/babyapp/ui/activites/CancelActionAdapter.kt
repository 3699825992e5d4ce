package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.ui.custom.NonDismissAlertDialog

/**
 * Adapts a Kotlin lambda to the dialog's cancel action.
 */
class CancelActionAdapter(private val callback: () -> Unit) :
    NonDismissAlertDialog.OnCancelAction {
    override fun onAction() {
        callback.invoke()
    }
}
