/*
 * Click listener that first closes the enclosing ActionBottomSheet, when the fragment sits in one,
 * and then runs the given callback.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.view.View
import com.zaldetec.babyapp.ui.custom.ActionBottomSheet

internal class SheetItemClickListener(private val fragment: WomanActionsFragment, private val callback: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        (fragment.parentFragment as? ActionBottomSheet)?.dismissSheet()
        this.callback.invoke()
    }
}
