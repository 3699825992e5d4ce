/*
 * Makes any click on its view act like back by calling onBackPressed on the held
 * GrowthHistoryActivity.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.view.View

internal class GrowthHistoryBackClickListener constructor(private val activity: GrowthHistoryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
