/*
 * Forwards the switch state from MultiCustomAlertFragment's option selection straight to the given
 * Boolean lambda.
 */
package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.ui.custom.MultiCustomAlertFragment

class ToggleChangeListener(private val callback: (Boolean) -> Unit) : MultiCustomAlertFragment.OnOptionSelectedListener {
    override fun onOptionSelected(switchState: Boolean) {
        callback.invoke(switchState)
    }
}
