package com.zaldetec.babyapp.ui.activites.settings

import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.ui.activites.BaseActivity

/*
 * BaseActivity.showAlert under the argument names the settings screen gives it.
 */

/**
 * An alert whose [positive] button (OK by default) runs [positiveAction], with a [negativeText]
 * button that only closes it if given.
 */
fun BaseActivity.showAlert(
    message: String? = null,
    title: String? = null,
    positive: String? = getString(R.string.alert_ok),
    negativeText: String? = null,
    positiveAction: () -> Any?
) = showAlert(message, title, positive, negativeText, {}, { positiveAction() })

/** An alert with an OK button that runs [noCallback]. */
fun BaseActivity.showAlert(message: String?, noCallback: () -> Any?) =
    showAlert(message, null, getString(R.string.alert_ok), null, {}, { noCallback() })

/** The response's data, as the observers of the settings screen read it. */
val <T> Response<T>.data: T?
    get() = data()
