package com.zaldetec.babyapp.ui.activites.settings

/**
 * Stands in for an action parameter that has to do nothing.
 */
internal object NoOpAction : Function0<Unit> {
    override operator fun invoke() = Unit

    /** The object itself, as the settings screen names it. */
    val INSTANCE: NoOpAction
        get() = this
}
