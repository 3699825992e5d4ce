/*
 * Adapts a no-argument lambda to MultiCustomAlertFragment.OnCancelListener and runs it each time
 * onCancel is called.
 */
package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.ui.custom.MultiCustomAlertFragment

class SimpleActionListener(private val callback: () -> Unit) : MultiCustomAlertFragment.OnCancelListener {
    override fun onCancel() {
        callback.invoke()
    }
}
