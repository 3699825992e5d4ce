/*
 * Passes Next button clicks, with the bound activity, to the activity's static onNextClicked.
 */
package com.zaldetec.babyapp.ui.activites.forgot_password

import android.view.View

class ForgotPasswordNextListener(val activity: ForgotPasswordActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        ForgotPasswordActivity.
            onNextClicked(activity)
    }

}
