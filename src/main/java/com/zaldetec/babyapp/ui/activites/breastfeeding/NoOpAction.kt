package com.zaldetec.babyapp.ui.activites.breastfeeding

/**
 * Shared action for dialogs that need no work on their button.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }

    /** The shared instance, as the callers written against a Java-style singleton name it. */
    val instance: NoOpAction
        get() = this
}
