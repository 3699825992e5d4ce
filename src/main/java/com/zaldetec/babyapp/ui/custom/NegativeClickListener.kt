/*
 * Cancel button handler: it notifies the cancel listener stored in MultiCustomAlertFragment's
 * companion, if one is set, then dismisses the dialog.
 */
package com.zaldetec.babyapp.ui.custom

import android.view.View

class NegativeClickListener(
        private val fragment: MultiCustomAlertFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MultiCustomAlertFragment.getCancelListener()?.onCancel()
        fragment.dismiss()
    }

}
