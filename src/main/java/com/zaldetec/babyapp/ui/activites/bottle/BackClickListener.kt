/*
 * Sends a click on the back control to the activity's own back handling.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.view.View

class BackClickListener(private val activity: LogBottleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
