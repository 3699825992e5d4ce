/*
 * Wrappers under the pump setup screens' own names for BaseActivity's showAlert and
 * startActivityFromLeft, and for openAppOnPlayStore. OpenPlayStoreAction wraps the Play Store call
 * as a function object that can be handed over as a button action.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.os.Bundle
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.openAppOnPlayStore

/*
 * The calls the pump setup screens make under names of their own, each handed to BaseActivity's
 * alert and navigation.
 */

/**
 * An alert: [positiveText] (OK when not given) runs [btnClickAction]; a [negativeText] button, when
 * given, runs [negativeBtnAction].
 */
internal fun BaseActivity.showDialog(
    message: String,
    positiveText: String? = null,
    negativeText: String? = null,
    negativeBtnAction: () -> Unit = {},
    btnClickAction: () -> Unit = {}
) = if (positiveText != null) {
    showAlert(message = message, positive = positiveText, negative = negativeText,
        negativeFunc = negativeBtnAction, positiveFunc = btnClickAction)
} else {
    // With no positiveText, the positive argument is left out altogether, so showAlert's own
    // default button text applies instead of a null being passed.
    showAlert(message = message, negative = negativeText,
        negativeFunc = negativeBtnAction, positiveFunc = btnClickAction)
}

/** Opens [activity] with [extras], moving forward. */
internal fun BaseActivity.openActivity(activity: Class<*>, extras: Bundle? = null) =
    startActivityFromLeft(activity, extras)

/** Opens the app's page in the Play Store. */
class OpenPlayStoreAction(private val activity: BaseActivity) : () -> Unit {
    // Runs only when invoked, so building the object opens nothing.
    override fun invoke() = openAppOnPlayStore(activity)
}
