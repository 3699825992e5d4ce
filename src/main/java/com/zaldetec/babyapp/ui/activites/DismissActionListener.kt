package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.ui.custom.NonDismissAlertDialog

/**
 * Adapts a Kotlin lambda to the non-dismissable dialog's action.
 */
class DismissActionListener(private val callback: () -> Unit) : NonDismissAlertDialog.OnDismissAction {
    /** The button action of BaseActivity's alerts (a Java Function0). */
    constructor(action: ForwardingAction) : this({ action.invoke() })

    override fun onAction() {
        callback.invoke()
    }
}
