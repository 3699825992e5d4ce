/*
 * Each helper is a thin forwarder. The growth screen calls these names, and the arguments are
 * renamed, defaulted or merged before they reach the target method. Any change in behavior
 * therefore belongs in the target classes, not here.
 */
package com.zaldetec.babyapp.ui.activites.growth

import android.content.Context
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment
import com.zaldetec.babyapp.units.Measurement

/*
 * The names the growth screen and its listeners call, on the classes that do the work.
 */

/**
 * The growth screen's alert: the positive button ([positiveText], else OK) runs [onPositive] or
 * [positiveListener]; a negative button shows when [negativeText] is given.
 */
internal fun BaseActivity.showAlertDialog(
    message: String?,
    positiveText: String? = null,
    negativeText: String? = null,
    onPositive: (() -> Unit)? = null,
    positiveListener: (() -> Unit)? = null
) {
    // onPositive wins when both callbacks are given. With neither, an empty action is passed, so
    // the button does nothing beyond what showAlert itself does.
    showAlert(
        message = message,
        positive = positiveText ?: getString(R.string.alert_ok),
        negative = negativeText,
        positiveFunc = onPositive ?: positiveListener ?: {}
    )
}

/**
 * The date step of the growth screen's date-then-time picker: a measurement cannot lie in the
 * future, so later days are not offered.
 */
internal fun DatePickerFragment.Companion.newInstance(
    day: Int,
    month: Int,
    year: Int,
    isThreeStepPicker: Boolean
): DatePickerFragment = newInstance(day, month, year, restrictFutureDate = isThreeStepPicker)

/** Looks the baby up on the server; the result is getBabyProfileResult(). */
internal fun BabyViewModel.sync(babyId: String) {
    fetchBaby(babyId)
}

/** The choices of the small weight unit (ounces or grams) that follow the large one. */
internal fun Measurement.getWeightFractionValues(context: Context): List<String> = getOunceValues(context)
