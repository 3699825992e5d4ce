/*
 * A click listener that makes any clicked view trigger the settings activity's back press.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.view.View

class BackButtonListener(private val activity: SettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
