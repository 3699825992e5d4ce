/*
 * Type aliases give LogWaterActivity's listener and observer classes local names without adding
 * new types. A factory function named like WaterActionClickListener passes the activity to its
 * constructor as Any. showAlertDialog maps its own parameter names onto BaseActivity.showAlert.
 */
package com.zaldetec.babyapp.ui.activites.water

import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

/*
 * The names LogWaterActivity uses for its listeners and observers, and for its alert.
 */

/** The toolbar's up arrow: the same back handling as the system back button. */
internal typealias NavigationClickListener = BackClickListener

/** The delete button: asks first, then deletes the intake being edited. */
internal typealias DeleteClickListener = DeleteEventClickListener

/** Keeps the screen's event time equal to the time header's. */
internal typealias TimeObserver = PumpTimestampObserver

/** The result of deleting the intake: back to a cleared home stack, or an error. */
internal typealias DeleteEventObserver<T> = LogWaterResultObserver<T>

/** The result of saving the intake: the congratulations screen, or an error. */
internal typealias WaterIntakeObserver<T> = CreateWaterResultObserver<T>

/**
 * The click listener of the container rows, their remove icons and Save; [component] is the
 * action id WaterActionClickListener switches on.
 */
internal fun WaterActionClickListener(component: Int, activity: LogWaterActivity): WaterActionClickListener =
    WaterActionClickListener(component, activity as Any)

/**
 * The alert LogWaterActivity shows before discarding an entry: [title] is its text, the positive
 * button ([positiveAction]) runs [actionPositive], the negative one ([negativeAction]) closes it.
 */
internal fun BaseActivity.showAlertDialog(
    title: String?,
    negativeAction: String?,
    positiveAction: String?,
    actionPositive: () -> Unit
) {
    // A null positive text falls back to the OK string; a null negative text is passed on
    // unchanged.
    showAlert(
        message = title,
        positive = positiveAction ?: getString(R.string.alert_ok),
        negative = negativeAction,
        positiveFunc = actionPositive
    )
}
