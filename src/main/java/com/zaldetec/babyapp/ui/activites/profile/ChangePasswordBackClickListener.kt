/*
 * Forwards a view click to the change-password activity's back-press handling.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.view.View

class ChangePasswordBackClickListener(private val activity: ChangePasswordActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
