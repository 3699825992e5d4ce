/*
 * Opens SettingsActivity with a cleared back stack through GraphMenuFragment's host activity,
 * which must be a BaseActivity, whenever its view is clicked.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.view.View
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

class SettingsClickListener(private val fragment: GraphMenuFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as BaseActivity).launchActivityWithClearStack(
            SettingsActivity::class.java
        )

    }

}
