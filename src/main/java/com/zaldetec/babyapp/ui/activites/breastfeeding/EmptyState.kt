/*
 * A SessionState singleton that carries no data.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

object EmptyState : SessionState()
