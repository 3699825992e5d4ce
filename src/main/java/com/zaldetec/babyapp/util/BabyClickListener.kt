/*
 * A click handler for one row of the selector. The row index chosen at construction becomes the
 * selected type passed to onSelected, and the shared popup is closed afterwards.
 */
package com.zaldetec.babyapp.util

import android.view.View

/**
 * A row of the mother/baby selector ([BabySelectorPopup]), made with the row's index (0 for the
 * mother, 1 and 2 for the first and second baby): tapping it hands the caller's handler the
 * "selected_type" of that row (1 for the mother, 2 and 3 for the babies) and closes the popup.
 */
internal class BabyClickListener(
    private val index: Int,
    private val onSelected: (Int) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onSelected(index + 1)
        BabySelectorPopup.dismissSelector()
    }
}
