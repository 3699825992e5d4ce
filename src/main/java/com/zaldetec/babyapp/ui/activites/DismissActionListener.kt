package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.ui.custom.NonDismissAlertDialog

/**
 * Adapts a Kotlin lambda to the non-dismissable dialog's action.
 */
class DismissActionListener(private val callback: () -> Unit) : NonDismissAlertDialog.OnDismissAction {
    override fun onAction() {
        callback.invoke()
    }
}
