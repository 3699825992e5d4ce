/*
 * Cancel listener for the single-choice dialog that takes no action on dismiss.
 */
package com.zaldetec.babyapp.ui.activites.profile

import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog

class EmptyCancelListener: SingleChoiceDialog.CancelListener {
    override fun onDismiss() {
        //Purposely empty do nothing
    }
}
