/*
 * Gives the home screen member-style calls that forward to its companion's helpers with the screen
 * as the first argument. It also forwards calls for the breastfeeding state, analytics and a
 * two-button alert.
 */
package com.zaldetec.babyapp.ui.activites

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService
import com.zaldetec.babyapp.util.AnalyticsHelper

/*
 * The names the home screen and its listeners call, on the helpers that do the work under other
 * names (mostly HomeActivity's companion, which takes the screen as its first argument).
 */

fun HomeActivity.handlePumpSerial(pumpSerialAddress: String) = HomeActivity.handlePumpSerial(this, pumpSerialAddress)

/**
 * Each of these only forwards; the work, and any state it changes, belong to HomeActivity's
 * companion.
 */
fun HomeActivity.setPermissionGranted(granted: Boolean) = HomeActivity.setPermissionGranted(this, granted)

fun HomeActivity.setBackPressed(pressed: Boolean) = HomeActivity.setBackPressed(this, pressed)

/**
 * The screen is the only argument, so what gets cleared is decided entirely by the companion.
 */
fun HomeActivity.signOut() = HomeActivity.signOut(this)

fun HomeActivity.checkBluetoothPermission() = HomeActivity.checkBluetoothPermission(this)

/**
 * Returns the screen's existing appUpdateManager property under a method name, for callers written
 * against a getter.
 */
fun HomeActivity.getAppUpdateManager(): AppUpdateManager = appUpdateManager

/** The breastfeeding session state (the service's stateLive). */
fun BreastfeedingService.Companion.getStateLive() = stateLive

/** Logs through the app's FirebaseAnalytics (AnalyticsHelper.withFirebaseAnalytics). */
fun AnalyticsHelper.track(func: FirebaseAnalytics.() -> Unit) = withFirebaseAnalytics(func)

/**
 * A two-button alert whose positive button runs [listener]; the negative one only closes it.
 */
fun BaseActivity.showActionDialog(
    message: String?,
    positiveBtnText: String?,
    negativeBtnText: String?,
    listener: () -> Unit
) = showAlert(message = message, positive = positiveBtnText, negative = negativeBtnText, positiveFunc = listener)
