package com.zaldetec.babyapp.ui.activites.breastfeeding

/**
 * Marker for resuming the right side; sendCommand maps it to the right resume action.
 */
object ActiveState : SessionState()
