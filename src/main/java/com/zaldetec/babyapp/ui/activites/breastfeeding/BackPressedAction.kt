/*
 * Callback that runs the breastfeed activity's onBackPressed on every invocation.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

class BackPressedAction(private val activity: BreastfeedActivity) : Function0<Unit> {

    override fun invoke() {
        activity.onBackPressed()
    }
}
