/*
 * Sealed root of the session states, which carry no data here.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

sealed class SessionState
