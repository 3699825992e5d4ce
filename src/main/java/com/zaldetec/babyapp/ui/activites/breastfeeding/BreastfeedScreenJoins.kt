/*
 * Bridges the breastfeeding screens' calls to the preferences, analytics, view model, alert and
 * date picker helpers that do the work. Most functions forward one to one. showAlert is the only
 * one with logic: for each group of alternative argument names it passes on the first non-null
 * value to BaseActivity's single alert call. The view-model functions only start a request, so a
 * screen must read the named result to learn the outcome.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.SharedPreferences
import app.baby.BreastfeedEvent
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences

/*
 * The names the breastfeeding screens call, on the classes that do the work under other names.
 */

/** Applies one of the session edits of BreastfeedPreferenceEditor to the preferences. */
internal fun AppPreferences.edit(editor: BreastfeedPreferenceEditor) {
    // The editor's result is cast with as, so an editor that returns anything but a
    // SharedPreferences.Editor throws ClassCastException here.
    edit { editor.invoke(this) as SharedPreferences.Editor }
}

/** Logs the end-of-session event of [logger] (BreastfeedAnalyticsLogger.MOM_END or BABY_END). */
internal fun AnalyticsHelper.withFirebaseAnalytics(logger: BreastfeedAnalyticsLogger) {
    // Passes the FirebaseAnalytics instance to logger, which logs its own event.
    withFirebaseAnalytics { logger.invoke(this) }
}

/** Saves a breastfeeding session for [babyId]; the result is getBreastFeedResult(). */
internal fun BabyViewModel.saveBreastfeedEvent(babyId: String, breastfeedEvent: BreastfeedEvent.Builder) {
    setBreastFeedInput(babyId, breastfeedEvent)
}

/**
 * Deletes a breastfeeding event given "event_builder" (an EventDeletion builder) and "baby_id";
 * the result is getDeleteBabyEventResult().
 */
internal fun BabyViewModel.updateBreastfeedEvent(deleteEvent: Map<String, Any?>) {
    // The map is passed on unchanged; a missing "event_builder" or "baby_id" key is left for
    // deleteEvent to deal with.
    deleteEvent(deleteEvent)
}

/**
 * The alert the breastfeeding screens show with their own argument names (calls that fit
 * BaseActivity.showAlert use that one). The positive button gets the first text given of
 * positiveButtonText, positiveButtonMsg and okText (else OK) and runs the first action given of
 * onOkClick, positiveActionListener and listener; the negative button shows only when a negative
 * text is given. onNoClick runs on whichever button closes an alert that has no other action.
 */
internal fun BaseActivity.showAlert(
    message: String?,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    onOkClick: (() -> Unit)? = null,
    positiveButtonMsg: String? = null,
    negativeButtonMsg: String? = null,
    positiveActionListener: (() -> Unit)? = null,
    okText: String? = null,
    cancelText: String? = null,
    listener: Function0<*>? = null,
    onNoClick: (() -> Unit)? = null
) {
    // Example: okText = "Yes", cancelText = "No" and listener = f give a Yes button that runs f
    // and a No button that runs nothing. With only onNoClick = g given, the OK button runs g, and
    // no negative button shows.
    val positiveAction: () -> Unit = onOkClick ?: positiveActionListener ?: listener?.let { { it.invoke(); Unit } }
        ?: onNoClick ?: {}
    // Resolves to BaseActivity's member showAlert and not to this extension, because members take
    // precedence over extensions and the names positive and positiveFunc exist only there.
    showAlert(
        message = message,
        positive = positiveButtonText ?: positiveButtonMsg ?: okText ?: getString(cn.zaldetec.babyapp.R.string.alert_ok),
        negative = negativeButtonText ?: negativeButtonMsg ?: cancelText,
        negativeFunc = onNoClick ?: {},
        positiveFunc = positiveAction
    )
}

/** A one-button alert (OK). */
internal fun BaseActivity.showConfirmDialog(msg: String?) {
    // Calls BaseActivity's showAlert with only a message, so the buttons come from that function's
    // defaults.
    showAlert(message = msg)
}

/** A two-button alert; [onYes] runs on the positive button. */
internal fun BaseActivity.showConfirmDialog(msg: String?, yesText: String?, noText: String?, onYes: () -> Unit) {
    showAlert(message = msg, positive = yesText, negative = noText, positiveFunc = onYes)
}

/** A two-button alert; [action] runs on the positive button. */
internal fun BaseActivity.showAlertDialog(alert: String?, negativeBtn: String?, positiveBtn: String?, action: () -> Unit) {
    // The parameter order here is negativeBtn, then positiveBtn, the reverse of
    // showConfirmDialog's yes-then-no.
    showAlert(message = alert, positive = positiveBtn, negative = negativeBtn, positiveFunc = action)
}

/** Whether the device has a connection that reaches the internet. */
internal val BreastfeedReviewActivity.isNetworkAvailable: Boolean
    get() = isNetworkAvailable()

/** The screen's BabyViewModel. */
internal val BreastfeedReviewActivity.networkViewModel: BabyViewModel
    get() = mNetworkViewModel

/** The manual-log screen's time header view model. */
internal val LogBreastfeedActivity.dateTimeViewModel
    get() = getDateTimeViewModel()

/** The position of the selected baby in babyNames. */
internal var LogBreastfeedActivity.selectedBabyIndex: Int
    get() = getSelectedBabyIndex()
    set(value) = setSelectedBabyIndex(value)

/** The id of the baby the session is logged for. */
internal var LogBreastfeedActivity.babyId: String
    get() = getBabyId()
    set(value) = setBabyId(value)

/**
 * The review's start-date picker: a finished session lies in the past, so later days are not
 * offered (the screen also refuses a later time of day).
 */
internal fun com.zaldetec.babyapp.ui.dashboard.DatePickerFragment.Companion.newInstance(
    day: Int,
    month: Int,
    year: Int,
    showNextArrow: Boolean
): com.zaldetec.babyapp.ui.dashboard.DatePickerFragment = newInstance(day, month, year, restrictFutureDate = showNextArrow)
