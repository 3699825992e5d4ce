package com.zaldetec.babyapp.ui.activites.settings

/**
 * Callback that does nothing, for dialogs needing no follow-up action.
 */
internal object EmptyAction: () -> Unit {
    override fun invoke() {

    }

    /** The object itself, as the settings screen names it. */
    val INSTANCE: EmptyAction
        get() = this
}
