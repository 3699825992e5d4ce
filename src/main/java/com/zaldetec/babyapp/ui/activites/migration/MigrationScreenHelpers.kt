package com.zaldetec.babyapp.ui.activites.migration

import com.zaldetec.babyapp.ui.activites.BaseActivity

/*
 * The names the migration screens use for what the progress screen and the screens' alerts offer
 * under other names.
 */

/** Set while the progress screen's no-connection alert is up, so a later check adds no second one. */
internal var MigrationProgressActivity.migrationInProgress: Boolean
    get() = MigrationProgressActivity.isMigrationInProgress(this)
    set(value) = MigrationProgressActivity.setMigrationInProgress(this, value)

/** The highlighted icons the progress row cycles through. */
internal val MigrationProgressActivity.highlightedIcons: Array<Int>
    get() = getHighlightedIcons()

/** An alert asking to confirm; [positiveAction] runs when [positiveText] is pressed. */
internal fun BaseActivity.showConfirmationDialog(
    message: String?,
    positiveText: String?,
    negativeText: String?,
    positiveAction: () -> Unit
) = showAlert(message = message, positive = positiveText, negative = negativeText, positiveFunc = positiveAction)

/** An alert with the OK button; [positiveAction] runs when it is pressed. */
internal fun BaseActivity.showAlert(message: String?, positiveAction: () -> Unit) =
    showAlert(message = message, positiveFunc = positiveAction)

/**
 * An alert with the OK button only, which dismisses it; [negativeAction] runs on that dismissal
 * (the alert offers no other way out).
 */
internal fun BaseActivity.showAlertDialog(message: String?, negativeAction: () -> Unit) =
    showAlert(message = message, positiveFunc = negativeAction)
