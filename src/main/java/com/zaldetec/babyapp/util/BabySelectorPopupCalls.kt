package com.zaldetec.babyapp.util

import android.content.Context
import android.view.View

/**
 * [BabySelectorPopup.showBabySelector] for callers that name the handler `selectionHandler`; it
 * receives 0 for the mother and 1 or 2 for the first or second baby.
 */
fun BabySelectorPopup.showBabySelector(
    anchorView: View,
    context: Context,
    selectedType: Int,
    selectionHandler: (Int) -> Unit
) = showBabySelector(anchorView, context, selectedType, func = selectionHandler)
