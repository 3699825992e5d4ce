package com.zaldetec.babyapp.ui.activites.common

import com.zaldetec.babyapp.ui.activites.BaseActivity

/**
 * [BaseActivity.showAlert] under the argument names the verification observers use: the message,
 * the texts of the two buttons and the action of the positive one (the negative one only closes
 * the alert).
 */
internal fun BaseActivity.showAlert(
    message: String?,
    title: String? = null,
    positiveText: String?,
    negativeText: String? = null,
    positiveListener: () -> Unit
) = showAlert(
    message = message,
    title = title,
    positive = positiveText,
    negative = negativeText,
    positiveFunc = positiveListener
)
