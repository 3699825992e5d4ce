/*
 * Cancel listener for SingleChoiceDialog that ignores cancellation entirely.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog

class NoOpDialogListener internal constructor() : SingleChoiceDialog.CancelListener {
    override fun onCancel() {}
}
