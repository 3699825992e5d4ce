/*
 * One of the session states, a singleton with no members of its own.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

object ActiveState : SessionState()
