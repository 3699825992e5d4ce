/*
 * Routes BaseAlertDialog's two button hooks to actions stored in the companion, and switches
 * cancelability off when the fragment is created.
 */
package com.zaldetec.babyapp.ui.custom

import android.os.Bundle

/**
 * An alert that only its buttons can close (BaseActivity.showNonDismissAlert): Back and touches
 * outside never close it, whatever the caller set. Title, message and button texts come from the
 * arguments "title", "message", "positive_button" and "negative_button".
 *
 * The actions are set on the companion before showing, shared by every instance. The dismiss hook
 * ([setOnDismissAction]) runs on the positive button, the one that closes the alert as the user
 * agrees; the cancel hook ([setOnCancelAction]) runs on the negative button. Either button then
 * closes the dialog.
 */
class NonDismissAlertDialog : BaseAlertDialog() {

    /** An action run by one of the alert's buttons. */
    interface Action {
        fun onAction()
    }

    /**
     * Both marker interfaces extend Action and the setters take any Action, so either type, or a
     * plain Action, fits either slot.
     */
    interface OnDismissAction : Action

    interface OnCancelAction : Action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so it overrides any value the caller set before showing.
        isCancelable = false
    }

    override fun onPositive() {
        dismissAction?.onAction()
    }

    override fun onNegative() {
        cancelAction?.onAction()
    }

    companion object {
        /**
         * Static, so the actions and what they capture stay referenced until they are replaced or
         * set to null.
         */
        private var dismissAction: Action? = null
        private var cancelAction: Action? = null

        /** The action of the positive button. */
        fun setOnDismissAction(action: Action?) {
            dismissAction = action
        }

        /** The action of the negative button. */
        fun setOnCancelAction(action: Action?) {
            cancelAction = action
        }
    }
}
