package com.zaldetec.babyapp.ui.activites.smartpump

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.api.Response
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.repository.OnAppSyncError
import com.zaldetec.babyapp.repository.OnAppSyncSuccess
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.units.Measurement

/*
 * The calls the pump screens make under names of their own, each handed to the shared helper that
 * does the work (BaseActivity's alert and navigation, the unit settings, the sync results).
 */

// ---- alerts (BaseActivity.showAlert: message, OK or a given positive text, optional negative) ----

/** The connection screen's alert: the OK button runs [positiveAction], [negativeText] runs [negativeAction]. */
internal fun BleConnectionActivity.showAlert(
    message: String,
    negativeText: String,
    negativeAction: () -> Unit,
    positiveAction: () -> Unit
) = showAlert(message = message, negative = negativeText, negativeFunc = negativeAction, positiveFunc = positiveAction)

/** The pump screen's alert: OK runs the positive listener, [negativeButton] the negative one. */
internal fun SmartPumpActivity.showAlert(
    message: String,
    negativeButton: String,
    onNegativeButtonClickListener: () -> Unit,
    onPositiveButtonClickListener: () -> Unit
) = showAlert(
    message = message,
    negative = negativeButton,
    negativeFunc = onNegativeButtonClickListener,
    positiveFunc = onPositiveButtonClickListener
)

/** A question: OK runs [onPositiveButtonClickListener], [negativeButton] only closes. */
internal fun SmartPumpActivity.showConfirm(
    message: String,
    negativeButton: String,
    onPositiveButtonClickListener: () -> Unit
) = showAlert(message = message, negative = negativeButton, positiveFunc = onPositiveButtonClickListener)

/** A question with its own button texts: [positiveText] runs [onPositive], [negativeText] only closes. */
internal fun ReviewPumpActivity.showConfirmDialog(
    message: String,
    positiveText: String,
    negativeText: String,
    onPositive: () -> Unit
) = showAlert(message = message, positive = positiveText, negative = negativeText, positiveFunc = onPositive)

/** A message about the session (a failed save or delete). */
internal fun BaseActivity.showNotification(message: String) =
    weChatAuthService.showToast(this, message)

// ---- navigation ----

/** Opens [activity] (with [data] as extras) the way the app moves forward. */
internal fun BaseActivity.launchActivity(activity: Class<*>, data: Bundle? = null) =
    startActivityFromLeft(activity, data)

/** Directions of the screen transitions. */
object Animation {
    const val SCREEN_TRANSITION_DIRECTION_LEFT = 0
    const val SCREEN_TRANSITION_DIRECTION_RIGHT = 1

    /** Time left for the closing screen's own transition before the next one starts. */
    const val SCREEN_TRANSITION_DELAY_MS = 300L
}

/** Starts [intent] after a short delay, with the transition of [direction], then closes this screen. */
internal fun BaseActivity.delayedStartActivity(intent: Intent, direction: Int) {
    Handler(Looper.getMainLooper()).postDelayed({
        startActivity(intent)
        if (direction == Animation.SCREEN_TRANSITION_DIRECTION_RIGHT) {
            overridePendingTransition(R.anim.screen_transition_right_start, R.anim.screen_transition_right_end)
        } else {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
        finish()
    }, Animation.SCREEN_TRANSITION_DELAY_MS)
}

/** Where an edited pump session (EditPumpSession.navigationFrom) was opened from. */
object NavigationType {
    const val DASHBOARD = "dashboard"
    const val OVERVIEW_EVENTS = "overview_events"
    const val TRENDS_PUMP = "trends_pump"
    const val TRENDS_TIMELINE = "trends_timeline"

    /** A session just pumped (BottleScaleActivity), not yet saved. */
    const val NEW_SESSION = "new_session"
}

/** Preference keys of the pump session. */
object PumpPreferenceKeys {
    /** Start of the smart pump session shown (epoch millis); 0 or absent when none runs. */
    const val smartPumpSession = "pump_time"
}

private var startedFromUserIntents = false

/**
 * Set when a session screen is opened by the user from inside the app (not from a notification or
 * a reminder).
 */
internal var ReviewPumpActivity.appStartedFromUserIntents: Boolean
    get() = startedFromUserIntents
    set(value) {
        startedFromUserIntents = value
    }

// ---- units (amounts are stored in millilitres and shown in the user's unit) ----

internal fun Measurement.getUnitLabelOf(context: Context): String = getUnitLabel(context)

/** A shown amount in millilitres, for storing. */
internal fun Measurement.toStoredAmount(displayAmount: Double): Double = toBaseUnit(displayAmount)

/** A stored amount (ml) in the user's unit. */
internal fun Measurement.toDisplayAmount(storedAmount: Double): Double = convert(storedAmount)

// ---- sync results ----

/** The call went through and the server reported no error. */
internal val SyncResult.isSuccess: Boolean
    get() = this is OnAppSyncSuccess<*> && (response as? Response<*>)?.hasErrors() != true

/** The call failed, or the server answered with errors. */
internal val SyncResult.isFailure: Boolean
    get() = this is OnAppSyncError || (this is OnAppSyncSuccess<*> && (response as? Response<*>)?.hasErrors() == true)

/** Why the call failed: the exception, or the server's first error message; null on success. */
internal fun SyncResult.exceptionOrNull(): Throwable? = when (this) {
    is OnAppSyncError -> error
    is OnAppSyncSuccess<*> -> (response as? Response<*>)?.takeIf { it.hasErrors() }
        ?.let { Exception(it.errors().firstOrNull()?.message()) }
    else -> null
}
