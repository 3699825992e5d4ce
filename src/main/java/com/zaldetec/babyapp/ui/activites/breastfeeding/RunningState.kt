/*
 * Singleton SessionState variant with no data of its own.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

object RunningState : SessionState()
