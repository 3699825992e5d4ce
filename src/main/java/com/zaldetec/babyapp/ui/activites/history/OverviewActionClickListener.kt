/*
 * Sends every click on its view to the held OverviewHistoryActivity's onActionClick, whichever
 * view fired it.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.view.View

internal class OverviewActionClickListener constructor(
    private val activity: OverviewHistoryActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onActionClick()
    }
}
