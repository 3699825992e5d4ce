/*
 * A SessionState singleton without data, which TotalTimeObserver sends to BreastfeedingService.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

object NoneState : SessionState()
