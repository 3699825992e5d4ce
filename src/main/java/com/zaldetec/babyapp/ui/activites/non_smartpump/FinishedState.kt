package com.zaldetec.babyapp.ui.activites.non_smartpump

/**
 * A singleton, so state checks can compare by identity.
 */
object FinishedState : SessionState() {
    /** The state itself, for callers that reach it as FinishedState.INSTANCE. */
    val INSTANCE: FinishedState
        get() = this
}
