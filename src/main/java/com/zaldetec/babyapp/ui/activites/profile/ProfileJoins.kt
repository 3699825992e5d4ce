package com.zaldetec.babyapp.ui.activites.profile

import android.content.SharedPreferences
import app.baby.BabySex
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.BabyPreferences

/*
 * The names the profile and password screens call, joined to the helpers that do the work.
 */

/**
 * An alert whose [positiveText] button (OK by default) runs [positiveAction], with a
 * [negativeText] button that only closes it if given.
 */
fun BaseActivity.showAlert(
    message: String?,
    positiveText: String? = getString(R.string.alert_ok),
    negativeText: String? = null,
    positiveAction: () -> Any?
) = showAlert(message, null, positiveText, negativeText, {}, { positiveAction() })

/** An alert with one button, [okButtonTitle], that runs [okButtonAction]. */
fun BaseActivity.showAlert(message: String?, okButtonTitle: String?, okButtonAction: () -> Any?) =
    showAlert(message, null, okButtonTitle, null, {}, { okButtonAction() })

/** An alert with an OK button that runs [onPositive]. */
fun BaseActivity.showAlertDialog(message: String?, onPositive: () -> Unit) =
    showAlert(message, null, getString(R.string.alert_ok), null, {}, onPositive)

/** The response's data, as the profile observers read it. */
val <T> Response<T>.data: T?
    get() = data()

/** Stores one baby's name, dates and gender under the profile screen's argument names. */
fun BabyPreferences.saveBabyInfo(babyId: String, name: String, expected: String, birth: String, gender: BabySex) =
    saveBabyInfo(babyId, name, expected, birth, gender)

/** Forgets the stored next reminder time, so it is worked out again (ClearNextReminderEditor). */
fun SharedPreferences.Editor.clearNextReminder(): SharedPreferences.Editor = ClearNextReminderEditor(this)

/** Looks the baby up on the server (BabyViewModel.setBabyId) under the profile screen's argument name. */
fun BabyViewModel.setBabyId(babyId: String) = setBabyId(id = babyId)
