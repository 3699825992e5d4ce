/*
 * Sends every click on its view to the held GraphActivity's onActionClick, whichever view fired
 * it.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.view.View

internal class GraphActivityClickListener constructor(private val activity: GraphActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onActionClick()
    }
}
