/*
 * Forwards toolbar navigation clicks to the forgot-password activity's back handling.
 */
package com.zaldetec.babyapp.ui.activites.forgot_password

import android.view.View

class ForgotPasswordBackListener(val activity: ForgotPasswordActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
