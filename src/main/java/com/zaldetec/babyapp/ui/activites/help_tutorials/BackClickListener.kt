/*
 * Sends any click on the view it is set on to the activity's onBackPressed.
 */
package com.zaldetec.babyapp.ui.activites.help_tutorials

import android.view.View

class BackClickListener(private val activity: HelpTutorialActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
