/*
 * Forwards the bottle-feed screen's alert and navigation calls to BaseActivity under the names its
 * listeners use.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

/*
 * The names the bottle-feed screen's listeners call, on BaseActivity's alerts and navigation.
 */

/**
 * An alert with a positive button ([positiveButtonText], else OK) that runs [positiveButtonAction],
 * and a negative button when [negativeButtonText] is given.
 */
internal fun BaseActivity.showAlertDialog(
    message: String?,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    positiveButtonAction: () -> Unit = {}
) {
    // Example: showAlertDialog("Saved") shows one OK button that runs nothing, since the negative
    // text stays null. positiveButtonText replaces the OK string whenever it is non-null, even
    // when it is empty.
    showAlert(
        message = message,
        positive = positiveButtonText ?: getString(R.string.alert_ok),
        negative = negativeButtonText,
        positiveFunc = positiveButtonAction
    )
}

/** Opens [activity] as the only screen of the task (back does not return here). */
internal fun BaseActivity.launchActivity(activity: Class<*>) {
    launchActivityWithClearStack(activity)
}
