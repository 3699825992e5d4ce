/*
 * Replaces DialogFragment's default dialog with CustomAlertDialog; subclasses supply only the
 * content view through onCreateView.
 */
package com.zaldetec.babyapp.ui.custom

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments (pickers and alerts).
 *
 * The dialog is a [CustomAlertDialog]: it has no title bar, is centred, and wraps the fragment's
 * view in a frame with the dialog margins. A touch on that frame outside the view counts as a
 * touch outside the dialog, so it cancels the dialog only when the fragment is cancelable.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws if the fragment is not attached to a context.
        return CustomAlertDialog(requireContext())
    }
}
