/*
 * Makes a clicked view act as the back button of its TroubleshootActivity.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

import android.view.View

class BackClickListener(private val activity: TroubleshootActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
