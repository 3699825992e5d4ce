package com.zaldetec.babyapp.ui.activites.breastfeeding

/**
 * Marks a session with no timer running; ResetSessionAction sends it to stop the service.
 */
object IdleState2 : SessionState()
