/*
 * Session state that sendCommand sends as the left-resume action.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

object LeftResumeState : SessionState()
