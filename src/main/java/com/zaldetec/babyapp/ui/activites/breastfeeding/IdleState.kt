/*
 * Declares IdleState as a stateless singleton value of SessionState.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

object IdleState : SessionState()
