/*
 * Session state that sendCommand sends as the left-start action, and that the service posts after
 * a left start or resume.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

object LeftStartState : SessionState()
