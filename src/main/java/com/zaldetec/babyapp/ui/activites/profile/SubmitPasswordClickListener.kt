/*
 * Forwards a view click to the change-password activity's submit handler.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.view.View

internal class SubmitPasswordClickListener(private val activity: ChangePasswordActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.submitPassword()
    }
}
