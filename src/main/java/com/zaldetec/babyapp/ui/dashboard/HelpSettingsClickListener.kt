/*
 * Opens SettingsActivity through the tutorial fragment's host BaseActivity, clearing the back
 * stack, whenever the attached view is clicked.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.view.View
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity

class HelpSettingsClickListener(private val fragment: TutorialFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as BaseActivity).launchActivityWithClearStack(
            SettingsActivity::class.java
        )

    }
}
