package com.zaldetec.babyapp.ui.activites.login

import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.ui.activites.BaseActivity

/*
 * The names the login screens use for what the response, the result and the screen's alerts offer
 * under other names.
 */

/** The response's data, read as a property. */
internal val <T> Response<T>.data: T?
    get() = data()

/** The value a successful result carries. */
internal val SuccessResult<*>.result: Any?
    get() = body

/** An error alert with the OK button only. */
internal fun BaseActivity.showErrorDialog(message: String?) = showAlert(message = message)

/** An alert with two buttons; [positiveAction] runs when the first is pressed. */
internal fun BaseActivity.showAlert(
    message: String?,
    positiveText: String?,
    negativeText: String?,
    positiveAction: () -> Unit
) = showAlert(message = message, positive = positiveText, negative = negativeText, positiveFunc = positiveAction)
