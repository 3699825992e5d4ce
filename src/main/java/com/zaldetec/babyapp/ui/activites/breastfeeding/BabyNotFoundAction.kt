/*
 * A function object that leaves the breastfeeding screen through the activity's plain back
 * handling.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

/**
 * Run when the baby the screen was opened for is not known to the app: leaves the screen without
 * the question about the running session.
 */
class BabyNotFoundAction(private val activity: BreastfeedActivity) : () -> Unit {
    override fun invoke() {
        activity.invokeSuperBackPressed()
    }
}
