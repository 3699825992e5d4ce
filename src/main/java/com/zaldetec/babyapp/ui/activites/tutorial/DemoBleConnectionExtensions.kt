/*
 * Shows the failure message through BaseActivity.showAlert with its default buttons.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

/**
 * Tells the user that adding the pump failed; the screen itself offers to try again.
 */
internal fun DemoBleConnectionActivity.showErrorDialog(message: String) {
    showAlert(message)
}
