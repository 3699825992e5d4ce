/*
 * Click handler that routes a view click to the reset-password activity's back navigation.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.view.View

class BackClickListener(private val activity: ResetPasswordActivity): View.OnClickListener {
    override fun onClick(view: View?) = activity.onBackPressed()
}
