/*
 * Forwards a click on any view to the log-water activity's back handling.
 */
package com.zaldetec.babyapp.ui.activites.water

import android.view.View

class BackClickListener(private val activity: LogWaterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
