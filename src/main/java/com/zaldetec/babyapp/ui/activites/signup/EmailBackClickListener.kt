/*
 * Sends every click on its view to the email screen's back handling.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.view.View

class EmailBackClickListener(private val activity: SignUpEmailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
