/*
 * Forwards each click to the email screen's validateAndProceed and ignores which view was clicked.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.view.View

class EmailSubmitClickListener(private val activity: SignUpEmailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.validateAndProceed()
    }

}
