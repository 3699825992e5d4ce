/*
 * Click handler that makes a view click submit the password change on the reset-password activity.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.view.View

internal class ResetPasswordClickListener(private val activity: ResetPasswordActivity) : View.OnClickListener {
    override fun onClick(view: View?) = activity.submitPasswordChange()
}
