/*
 * A do-nothing action for the discard dialog's cancel button.
 */
package com.zaldetec.babyapp.ui.activites.reminders

internal object CancelDiscardCallback : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
