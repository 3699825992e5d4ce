package com.zaldetec.babyapp.ui.activites.breastfeeding

/**
 * Marks a session with no timer running; ResetSessionAction sends it to stop the service.
 */
object IdleState2 : SessionState() {
    /** The shared instance, as the callers written against a Java-style singleton name it. */
    val instance: IdleState2
        get() = this
}
