package com.zaldetec.babyapp.ui.activites.signup

import com.zaldetec.babyapp.ui.activites.BaseActivity

/*
 * The names the sign-up screens use for what the screen's alerts offer under other names.
 */

/** An alert with two buttons; [listener] runs when [positiveButton] is pressed. */
internal fun BaseActivity.showAlert(
    message: String?,
    positiveButton: String?,
    listener: () -> Unit,
    cancelButton: String?
) = showAlert(message = message, positive = positiveButton, negative = cancelButton, positiveFunc = listener)
