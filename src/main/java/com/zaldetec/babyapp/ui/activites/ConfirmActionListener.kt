package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.ui.custom.DismissableAlertDialog

/**
 * Adapts a Kotlin lambda to the dialog's confirm callback.
 */
class ConfirmActionListener(private val callback: () -> Unit) : DismissableAlertDialog.OnActionConfirmed {
    /** The button action of BaseActivity's alerts (a Java Function0). */
    constructor(action: ChainedForwardingAction) : this({ action.invoke() })

    override fun onAction() {
        callback.invoke()
    }
}
