package com.zaldetec.babyapp.ui.activites.breastfeeding

/**
 * Shared action for dialogs that need no work on their button.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
