package com.zaldetec.babyapp.ui.activites.non_smartpump

import com.zaldetec.babyapp.ui.activites.BaseActivity

/** A question with its own button texts: [positiveText] runs [onPositive], [negativeText] only closes. */
internal fun BaseActivity.showConfirmDialog(
    message: String,
    negativeText: String,
    positiveText: String,
    onPositive: () -> Unit
) = showAlert(message = message, positive = positiveText, negative = negativeText, positiveFunc = onPositive)
