/*
 * Sealed root shared by the idle, active and finished session-state singletons.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

sealed class SessionState
