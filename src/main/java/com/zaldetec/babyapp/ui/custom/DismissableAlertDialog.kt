/*
 * Maps BaseAlertDialog's two button hooks to listeners stored in the companion; a hook with no
 * listener set does nothing before the dialog closes.
 */
package com.zaldetec.babyapp.ui.custom

/**
 * The app's standard alert (BaseActivity.showAlert): a title, a message and up to two buttons,
 * read from the arguments "title", "message", "positive_button" and "negative_button".
 *
 * The button actions are set on the companion before the dialog is shown, so they are shared by
 * every instance and the last setting wins. The positive button runs [OnActionConfirmed], the
 * negative one [OnActionCanceled]; either then closes the dialog. Whether a touch outside or Back
 * also closes it (without running an action) follows [isCancelable].
 */
class DismissableAlertDialog : BaseAlertDialog() {

    interface OnActionConfirmed {
        fun onAction()
    }

    interface OnActionCanceled {
        fun onAction()
    }

    override fun onPositive() {
        onActionConfirmed?.onAction()
    }

    override fun onNegative() {
        onActionCanceled?.onAction()
    }

    companion object {
        /**
         * Static, so a listener and everything it captures stay referenced after the dialog
         * closes, until the listener is replaced or set to null.
         */
        private var onActionConfirmed: OnActionConfirmed? = null
        private var onActionCanceled: OnActionCanceled? = null

        fun setOnActionConfirmed(listener: OnActionConfirmed?) {
            onActionConfirmed = listener
        }

        fun setOnActionCanceled(listener: OnActionCanceled?) {
            onActionCanceled = listener
        }

        /**
         * Return whichever listener is currently shared, or null.
         */
        fun getOnActionConfirmed(): OnActionConfirmed? = onActionConfirmed

        fun getOnActionCanceled(): OnActionCanceled? = onActionCanceled
    }
}
