/*
 * Confirm button handler: it passes the current deleteAll choice, which it shares with
 * RadioCheckedListener, to the stored option listener, then dismisses the dialog.
 */
package com.zaldetec.babyapp.ui.custom

import android.view.View
import kotlin.jvm.internal.Ref

class PositiveClickListener(
        private val fragment: MultiCustomAlertFragment,
        private val deleteAll: Ref.BooleanRef,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MultiCustomAlertFragment.getOptionListener()?.onOptionSelected(deleteAll.element)
        fragment.dismiss()
    }

}
