/*
 * Forwards each click on its view to the log activity's onBackPressed.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View

class BackClickListener2(private val activity: LogBreastfeedActivity): View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
